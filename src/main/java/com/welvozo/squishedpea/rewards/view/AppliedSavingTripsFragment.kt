package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentAppliedSavingTripsBinding
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.type.TripsPeriod
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The trips this year's savings were applied on, which a tap on the savings history's summary or on one of its trips
 * opens (action_savingsHistoryFragment_to_appliedSavingTripsFragment): the year's total, then each trip that saved
 * something, with what it saved on sales, coupons and rewards.
 */
@ExperimentalCoroutinesApi
class AppliedSavingTripsFragment :
    BaseFragment<FragmentAppliedSavingTripsBinding>(FragmentAppliedSavingTripsBinding::inflate) {

    private val viewModel by viewModels<RewardsViewModel> { (requireActivity() as MainActivity).viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.toolbar.toolbar.apply {
            setupWithNavController(findNavController(), (activity as MainActivity).appBarConfiguration)
            title = getString(R.string.applied_saving_trips_title)
        }
        viewModel.savingsHistoryState.observe(viewLifecycleOwner) { state ->
            val items = (state as? RewardsViewModel.SavingsHistoryState.SavingsHistoryLoaded)?.savingsList.orEmpty()
            val trips = items.filterIsInstance<RewardsViewModel.DataItem.SavingsHistoryItem>()
                .map { it.savingsHistoryDetails }.filter { (it.savings ?: 0.0) > 0.0 }
            val total = items.filterIsInstance<RewardsViewModel.DataItem.SavingsSummaryHeader>().firstOrNull()?.summary?.total
            binding.tvAppliedSavingsTotal.text =
                getString(R.string.applied_saving_trips_total, RewardsUtils.formatCurrency(total), trips.size)
            binding.lvAppliedSavingTrips.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, trips.map {
                getString(
                    R.string.applied_saving_trip_row,
                    DateTimeFormatter.getDateForSavingsHistoryFormat(it.startDate.orEmpty()),
                    RewardsUtils.formatCurrency(it.savings), RewardsUtils.formatCurrency(it.ssSavings),
                    RewardsUtils.formatCurrency(it.couponSavings), RewardsUtils.formatCurrency(it.rewardSavings)
                )
            })
        }
        // Every page of the year's trips, one after another: the screen lists and counts them all.
        viewModel.fetchSavingsHistory(TripsPeriod.YEAR_TO_DATE, allPages = true)
    }
}
