/*
 * Shows reward details by injecting a view model factory from the application's rewards component
 * in onAttach, then, in onViewCreated, asking the rewards view model to load rewards and
 * year-to-date trips and attaching three observers to its LiveData. Both view models come from
 * that one factory, so injection must run before either is first read. The expiring-rewards list
 * gets its adapter before the observers are registered. A screen view is logged on each resume.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentRewardsDetailsBinding
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.rewards.view.adapter.RewardsExpiringAdapter
import com.welvozo.squishedpea.rewards.viewmodel.DonationHistoryViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.type.TripsPeriod
import com.welvozo.squishedpea.view.BaseFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import javax.inject.Inject

@ExperimentalCoroutinesApi
class RewardDetailsFragment :
    BaseFragment<FragmentRewardsDetailsBinding>(FragmentRewardsDetailsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * The factory lambda runs only on first access, in onViewCreated, after onAttach has set
     * viewModelFactory; an earlier read would throw for an uninitialized lateinit.
     */
    private val rewardsViewModelDelegate: RewardsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Each read returns the one fragment-scoped instance, so rewardsViewModel and viewModel are
     * the same object.
     */
    val rewardsViewModel: RewardsViewModel get() = rewardsViewModelDelegate

    /** The same view model, under the name the details' observers read it by. */
    val viewModel: RewardsViewModel get() = rewardsViewModelDelegate

    private val donationHistoryViewModelDelegate: DonationHistoryViewModel by viewModels {
        viewModelFactory
    }
    private val rewardsExpiringAdapter =
        RewardsExpiringAdapter(RewardsExpiringAdapter.RewardsExpiringDiffUtil())

    /** The same adapter, under the name the details' observers fill it by. */
    val expiringRewardsAdapter: RewardsExpiringAdapter get() = rewardsExpiringAdapter

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(
            getString(R.string.analytics_screen_rewards_details),
            fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts on every view creation, including when the view is rebuilt after
        // returning from the back stack.
        rewardsViewModel.loadRewards()
        rewardsViewModel.loadTrips(TripsPeriod.YEAR_TO_DATE)
        // If the binding is null, no adapter or observer is set up.
        _binding?.let { binding ->

            binding.rvExpiringRewards.adapter = rewardsExpiringAdapter
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a rebuilt view does not get duplicates.
            rewardsViewModel.rewardsData.observe(
                viewLifecycleOwner,
                Observer(ObserverCallback(15, binding, this))
            )

            donationHistoryViewModelDelegate.donationHistory.observe(
                viewLifecycleOwner,
                Observer(RewardsDetailsObserver(binding, 0))
            )
            rewardsViewModel.rewardsEvent.observe(
                viewLifecycleOwner,
                Observer(RewardsDetailsObserver(binding, 1))
            )
        }
    }
}
