package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentGasSavingsBinding
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.viewmodel.GasSavingsViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject

/**
 * Redeeming points for gas savings: the user picks an amount their points allow, confirms it in a
 * dialog, and goes on to the success screen (or is told why it failed). [GasSavingsObserver] shows
 * the view model's streams; the gas panel's button ([GasSavingsClickListener]) opens the store
 * locator.
 */
class GasSavingsFragment : BaseFragment<FragmentGasSavingsBinding>(FragmentGasSavingsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var siteConfig: SiteConfig

    val viewModel: GasSavingsViewModel by viewModels { viewModelFactory }

    /** The same view model, under the name the confirmation dialog reads it by. */
    val gasSavingsViewModel: GasSavingsViewModel
        get() = viewModel

    /** The same view model, as [GasSavingsObserver] reads it. */
    fun viewModel(): GasSavingsViewModel = viewModel

    val navArgs = navArgs<GasSavingsFragmentArgs>()

    var spinnerItems: List<SpinnerItem> = emptyList()

    /** The spinner's labels, in the order of [spinnerItems]. */
    val itemsDropdownSpinner = ArrayList<String>()

    lateinit var adapterSpinner: ArrayAdapter<String>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.toolbar.tvTitle.text = getString(R.string.redeem_points)
        binding.toolbar.btnClose.setOnClickListener(ViewClickHandler(11, this))
        binding.layout.button.setOnClickListener(GasSavingsClickListener(this, binding.layout))
        GasSavingsObserver(this, 3).invoke(siteConfig.brand.rewardsGasSavingsTitle)

        adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, itemsDropdownSpinner)
        binding.spinner.adapter = adapterSpinner
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.selectedReward = spinnerItems.getOrNull(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        viewModel.spinnerItems.observe(viewLifecycleOwner, Observer { items ->
            GasSavingsObserver(this, 0).invoke(items)
            binding.btnRedeem.isEnabled = items.isNotEmpty()
        })
        viewModel.totalPoints.observe(viewLifecycleOwner, Observer(GasSavingsObserver(this, 1)))
        viewModel.remainingPoints.observe(viewLifecycleOwner, Observer(GasSavingsObserver(this, 2)))
        viewModel.maxSavings.observe(viewLifecycleOwner, Observer(GasSavingsObserver(this, 4)))
        viewModel.selectedItem.observe(viewLifecycleOwner, Observer { item -> item?.let { GasSavingsObserver(this, 5).invoke(it) } })
        viewModel.redeemStatus.observe(viewLifecycleOwner, Observer(GasSavingsObserver(this, 6)))

        if (!viewModel.redeemed) viewModel.updatePoints(navArgs.value.points)
        binding.btnRedeem.setOnClickListener(DispatchingClickListener(12, this, binding))
    }

    /** Reports how the redemption ended ("success" or "fail") with the chosen points and amount. */
    fun logRedeemResult(result: String) {
        RewardsAnalyticsHelper.trackRedeemPointsEvent(
            action = getString(R.string.rewards_anlytics_redeem),
            category = getString(R.string.rewards_analytics_category),
            points = viewModel.selectedReward?.points?.toString().orEmpty(),
            reward = viewModel.selectedReward?.label.orEmpty(),
            result = result,
            siteLocation = "Rewards - Redeem Points - " + _binding?.toolbar?.tvTitle?.text,
        )
    }

    /** A refused redemption: [title] and [message] by the server's [code], with the server's own words when it sent some. */
    fun showError(code: String, title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(viewModel.redeemError?.takeIf { code.isNotEmpty() }?.let { "$message\n$it" } ?: message)
            .setPositiveButton(R.string.ok, null)
            .show()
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
}
