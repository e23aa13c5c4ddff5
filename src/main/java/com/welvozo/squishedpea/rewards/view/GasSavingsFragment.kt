package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentGasSavingsBinding
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.viewmodel.GasSavingsViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject

/**
 * Redeeming points for gas savings: the user picks an amount their points allow, confirms it in a
 * dialog, and sees how the redemption ended.
 */
class GasSavingsFragment : BaseFragment<FragmentGasSavingsBinding>(FragmentGasSavingsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val viewModel: GasSavingsViewModel by viewModels { viewModelFactory }

    /** The same view model, under the name the confirmation dialog reads it by. */
    val gasSavingsViewModel: GasSavingsViewModel
        get() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.toolbar.tvTitle.text = getString(R.string.redeem_points)
        binding.toolbar.btnClose.setOnClickListener(ViewClickHandler(11, this))

        viewModel.updatePoints(arguments?.getInt(ARG_POINTS) ?: viewModel.balancePoints)
        binding.tvAvailablePoints.text = getString(R.string.redeem_points, viewModel.balancePoints.toString())

        viewModel.spinnerItems.observe(viewLifecycleOwner) { items ->
            binding.spinner.adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items)
            binding.btnRedeem.isEnabled = items.isNotEmpty()
            if (items.isNotEmpty()) binding.spinner.setSelection(items.size - 1)
        }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.selectedReward = parent?.getItemAtPosition(position) as? SpinnerItem
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.btnRedeem.setOnClickListener(DispatchingClickListener(12, this, binding))

        viewModel.redeemStatus.observe(viewLifecycleOwner) { status ->
            binding.progressBar.progressBar.isVisible = status == GasSavingsViewModel.ResponseRedeemStatus.InProgress
            val reward = viewModel.selectedReward
            when (status) {
                GasSavingsViewModel.ResponseRedeemStatus.Success ->
                    showAlertDialog("success", reward?.points?.toString().orEmpty(), reward?.label.orEmpty())
                GasSavingsViewModel.ResponseRedeemStatus.Failure ->
                    showAlertDialog("fail", reward?.points?.toString().orEmpty(), reward?.label.orEmpty())
                else -> {}
            }
        }
    }

    /**
     * Tells the user how the redemption ended ("success" or "fail") and reports it with the
     * points and amount redeemed.
     */
    fun showAlertDialog(result: String, points: String, amount: String) {
        RewardsAnalyticsHelper.trackRedeemPointsEvent(
            action = getString(R.string.rewards_anlytics_redeem),
            category = getString(R.string.rewards_analytics_category),
            points = points,
            reward = amount,
            result = result,
            siteLocation = "Rewards - Redeem Points - " + _binding?.toolbar?.tvTitle?.text,
        )
        val message = if (result == "success") {
            getString(R.string.redeem_success_spend_points_earned, amount)
        } else {
            viewModel.redeemError ?: getString(R.string.redeem_points_error_msg)
        }
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    companion object {
        /** The key the rewards screens pass the user's points under. */
        const val ARG_POINTS = "points"
    }
}
