/*
 * Shows a gas savings balance in a bottom sheet. onAttach injects the remote config through the
 * rewards component, and onCreateView inflates and keeps the binding. onViewCreated fills in the
 * title, amount and points and wires three buttons, and onDestroyView drops the binding.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.GasSavingsDetailsBottomSheetBinding
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import javax.inject.Inject

/**
 * The gas savings balance's details, in a bottom sheet: what the balance is worth and its points.
 * [hasDetails] is false when the balance could not be read; the sheet then shows no amounts.
 */
class GasSavingsDetailsBottomSheetDialogFragment(
    private val details: GetRewardsInfoQuery.Balance?,
    private val hasDetails: Boolean,
) : BottomSheetDialogFragment() {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    var binding: GasSavingsDetailsBottomSheetBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GasSavingsDetailsBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Falls back to the balance's name when it has no program title; the title is null
            // when details is null.
            it.tvTitle.text = details?.rewardsProgramTitle ?: details?.name
            it.tvAmount.text = if (hasDetails) RewardsUtils.formatCurrency(details?.availableDollarAmount) else ""
            // While hasDetails is true, missing details or a missing balance show 0. When
            // hasDetails is false, both the amount and the points stay blank.
            it.tvPoints.text = if (hasDetails) (details?.balance?.toInt() ?: 0).toString() else ""
            // All three buttons share one listener type, told apart by the index 0, 1 or 2 it is
            // built with.
            it.btnCustomerSupport.setOnClickListener(GasSavingsDetailsClickListener(this, 0))
            it.btnFuelRewardsWebsite.setOnClickListener(GasSavingsDetailsClickListener(this, 1))
            it.btnClose.setOnClickListener(GasSavingsDetailsClickListener(this, 2))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views be released while the fragment lives on; a later
        // binding?.let then does nothing.
        binding = null
    }
}
