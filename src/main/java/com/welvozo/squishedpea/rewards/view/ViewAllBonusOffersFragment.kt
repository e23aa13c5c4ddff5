/*
 * A screen that lists every bonus offer. onAttach injects the view model factory and site config.
 * onViewCreated wires the toolbar and list, observes the view model's bonusOffers stream, and only
 * then asks for a fetch, so the first state arrives through the observer. Each state both toggles
 * the progress bar and resubmits the list. Any state other than a success therefore empties the
 * list.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentViewAllBonusOffersBinding
import com.welvozo.squishedpea.rewards.utils.BonusOfferNavigation
import com.welvozo.squishedpea.rewards.view.adapter.LoyaltyOffersAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject

/** Every bonus offer of the user's card, in one list, with how many there are. */
class ViewAllBonusOffersFragment :
    BaseFragment<FragmentViewAllBonusOffersBinding>(FragmentViewAllBonusOffersBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var siteConfig: SiteConfig

    /**
     * The viewModels delegate is lazy, so the factory is first read when the view model is used,
     * after onAttach has injected it.
     */
    val viewModel: RewardsViewModel by viewModels { viewModelFactory }

    /**
     * The adapter belongs to the fragment, not the view, so it outlives view recreation and is
     * reattached to the new RecyclerView each time.
     */
    val viewAllBonusOffersAdapter = LoyaltyOffersAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let { binding ->
            binding.toolbar.tvTitle.text = getString(R.string.view_bonus_offers)
            binding.toolbar.btnClose.setOnClickListener { findNavController().navigateUp() }
            binding.recyclerView.adapter = viewAllBonusOffersAdapter
            viewAllBonusOffersAdapter.onItemClick = { item, position -> onLoyaltyOfferClick(item, position, viewModel) }
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The safe
        // calls on _binding cover states that arrive without a view.
        viewModel.bonusOffers.observe(viewLifecycleOwner) { state ->
            _binding?.progressBar?.progressBar?.isVisible = state is BonusOfferNavigation.Loading
            // For example, a success with 4 offers shows the count as "4". An error state hides
            // the progress bar and shows the count as "0" over an empty list.
            val offers = (state as? BonusOfferNavigation.BonusSuccess)?.bonusOffers.orEmpty()
            viewAllBonusOffersAdapter.submitList(offers)
            _binding?.tvBonusDescription?.apply {
                isVisible = state !is BonusOfferNavigation.Loading
                text = getString(R.string.offer_dash_tv_count, offers.size.toString(), siteConfig.brand.rewardsOffersDashboardDesc)
            }
        }
        // The fetch comes after observe, so the states it produces reach the observer.
        viewModel.fetchLoyaltyOffers()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
