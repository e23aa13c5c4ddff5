/*
 * Shows the special offers in a RecyclerView, wires offer clicks and fragment results to handlers,
 * and reports to analytics which offers the user has seen. Injection in onAttach must finish
 * before onViewCreated, because the view model and the adapter depend on the injected fields.
 * Scrolling drives reporting: when the list comes to rest, trackVisibleOffers gathers the visible
 * rows not yet reported and logs them as one item-list event. The set of reported positions lives
 * in the view model, which is scoped to the rewards navigation graph, so a row is reported at most
 * once while that graph stays on the back stack.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentSpecialOfferBinding
import com.welvozo.squishedpea.rewards.SpecialOffersAnalyticsHelper
import com.welvozo.squishedpea.rewards.view.adapter.SpecialOffersAdapter
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOffersViewModel
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import unnamed.EndlessRecyclerViewScrollListener

@ExperimentalCoroutinesApi
class SpecialOfferFragment : BaseFragment<FragmentSpecialOfferBinding>(
    inflate = FragmentSpecialOfferBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var specialOffersAdapter: SpecialOffersAdapter

    /**
     * The factory is read lazily on first access, after onAttach has injected it; accessing
     * viewModel before then would hit an uninitialized lateinit.
     */
    val viewModel: SpecialOffersViewModel by navGraphViewModels(R.id.rewards_nav_graph) { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((activity?.application as MainApplication).component)
            .rewardsComponent()
            .create()
            .inject(this)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs the screen view again.
        AnalyticsHelper.logScreenView(
            getString(R.string.storeInfo_weeklySpecials),
            fragmentName
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host is MainActivity; its shared appBarConfiguration decides whether the
        // toolbar shows an up arrow here.
        val appBarConfig = (activity as MainActivity).appBarConfiguration
        get_binding()?.toolbarBinding?.toolBar?.apply {
            setupWithNavController(findNavController(), appBarConfig)
            title = getString(R.string.special_offers_label)
        }

        get_binding()?.specialOffersRv?.adapter = specialOffersAdapter

        get_binding()?.specialOffersRv?.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // Visible offers are reported only when scrolling stops, so rows that merely fly past
            // during a fling are not counted.
            addOnScrollListener(
                object : EndlessRecyclerViewScrollListener(
                    layoutManager as LinearLayoutManager
                ) {
                    override fun onScrollDirectionChanged(view: RecyclerView, isScrollingUp: Boolean) {}

                    override fun onStateChanged(newState: Int, view: RecyclerView) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE)
                            trackVisibleOffers(this@SpecialOfferFragment,view)
                    }

                    // A load-more that arrives mid-scroll is skipped here; the later switch to
                    // SCROLL_STATE_IDLE reports those rows instead.
                    override fun onLoadMore(page: Int, view: RecyclerView) {
                        if (view.scrollState==RecyclerView.SCROLL_STATE_IDLE)
                            trackVisibleOffers(this@SpecialOfferFragment,view)
                    }
                }
            )
        }

        specialOffersAdapter.onOfferClicked = SpecialOfferActionHandler(this, 0)

        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not added twice after the view is recreated.
        viewModel.fetchAvailablePoints()
        viewModel.availablePoints.observe(
            viewLifecycleOwner,
            SpecialOfferStateObserver(this, 1)
        )
        viewModel.fetchSpecialOffers()
        viewModel.specialOffers.observe(
            viewLifecycleOwner,
            SpecialOfferStateObserver(this, 0)
        )

        // Results sent under this key are passed to a second handler instance built with a
        // different argument.
        setFragmentResultListener(
            "SPECIAL_OFFERS_ACTIVATION_KEY"
        ) { key, bundle ->
            SpecialOfferActionHandler(this, 1).invoke(key, bundle)
        }
    }

    companion object {
        const val initialPosition = 0

        // Collects the newly visible offers and reports them as an item list view
        private fun trackVisibleOffers(fragment: SpecialOfferFragment, view: RecyclerView){
            // Example: visible rows 2..5 with position 3 already tracked puts positions 2, 4 and 5
            // into offerItems and marks them as tracked.
            val firstVisiblePosition =
                (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisiblePosition =
                (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Cleared first so that only rows new in this pass are reported, not those collected
            // in earlier passes.
            fragment.viewModel.offerItems.clear()
            // Both finders return NO_POSITION (-1) when nothing is laid out; the guard skips the
            // loop in that case.
            if (firstVisiblePosition != RecyclerView.NO_POSITION && firstVisiblePosition <= lastVisiblePosition) {
                for (position in firstVisiblePosition..lastVisiblePosition) {
                    val item = fragment.specialOffersAdapter.currentList[position]
                    if (item != null && !fragment.viewModel.trackedPositions.contains(
                            position
                        )
                    ) {
                        // offerItems is keyed by the offer itself, so two equal offers at
                        // different positions keep only the later position, although both
                        // positions are marked as tracked.
                        fragment.viewModel.offerItems[item] = position
                        fragment.viewModel.trackedPositions.add(position)
                    }
                }
            }
            if (fragment.viewModel.offerItems.isNotEmpty()) {
                val viewModel = fragment.viewModel
                val title = fragment.get_binding()?.toolbarBinding?.toolBar?.title
                // With a toolbar title of "Deals", the id becomes "Rewards - Redeem Points-Deals".
                val itemId = "Rewards - Redeem Points-" + title.toSafeString()
                val listName = fragment.getString(R.string.special_offers_item_list_name)
                val contentType = fragment.getString(R.string.special_offers_content_type)
                val offerItems = viewModel.offerItems
                val storeId =
                    viewModel.serviceLocationRepository.storeId.toSafeString()
                val items = ArrayList<Bundle>()
                items.addAll(
                    offerItems.map { (offer, position) ->
                        SpecialOffersAnalyticsHelper.createOfferItemBundle(
                            offer,
                            position,
                            itemId,
                            listName,
                            storeId,
                            contentType
                        )
                    }
                )
                // All newly seen offers go out in a single view_item_list event rather than one
                // event per offer.
                AnalyticsHelper.logEvent(
                    mapOf(
                        "items" to items.toTypedArray(),
                        "content_type" to contentType,
                        "site_location" to itemId
                    ),
                    emptyList(),
                    "view_item_list"
                )
            }

        }
    }
}
