/*
 * Drives a product search screen that shows recently viewed products, past search words and live
 * suggestions, with a loading overlay on top. Dependencies are injected in onAttach, before
 * anything reads the view model, whose factory is one of them. onViewCreated wires the three lists
 * and sends Initialize to the view model. It then collects the view model's state, switching
 * visibility and feeding the adapters on each emission, while a second collector forwards
 * navigation directions. List clicks reach the view model as ProductListingIntent values passed to
 * processIntent, and back presses and search bar events go through ProductSearchCallbacks.
 */
package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentProductSearchBinding
import com.welvozo.squishedpea.listing.view.adapter.RecentlyViewedAdapter
import com.welvozo.squishedpea.listing.view.adapter.SearchSuggestionAdapter
import com.welvozo.squishedpea.listing.view.adapter.SimpleSearchWordAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListingIntent
import com.welvozo.squishedpea.listing.viewmodel.ProductListingState
import com.welvozo.squishedpea.listing.viewmodel.ProductSearchViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Search Screen
 */
@ExperimentalCoroutinesApi
class ProductSearchFragment :
    BaseFragment<FragmentProductSearchBinding>(FragmentProductSearchBinding::inflate) {

    /**
     * Used by the viewModels delegate below; it is lateinit, so reading viewModel before onAttach
     * has run the injection throws.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var recentlyViewedAdapter: RecentlyViewedAdapter

    @Inject
    lateinit var searchHistoryAdapter: SimpleSearchWordAdapter

    @Inject
    lateinit var searchSuggestionAdapter: SearchSuggestionAdapter

    private val navArgs: ProductSearchFragmentArgs by navArgs()

    /**
     * Holds the observer last registered on the recently viewed adapter, so the next Idle state
     * can unregister it before adding a new one.
     */
    private var recentlyViewedObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Same role for the search history adapter.
     */
    private var searchHistoryObserver: RecyclerView.AdapterDataObserver? = null

    internal val viewModel: ProductSearchViewModel by viewModels { viewModelFactory }

    /**
     * super.onAttach runs first, then the listing component injects the four fields; this must
     * finish before viewModel is first read in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.productListingComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not just on first creation.
        AnalyticsHelper.logScreenView(
            getString(R.string.search_product_listing),
            fragmentName
        )
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let { binding ->

            val simpleItemVertical =
                LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            // The recently viewed products scroll horizontally; a click on one sends
            // ProductClicked together with the source passed in the navigation arguments.
            binding.listRecentlyViewed.apply {
                layoutManager = simpleItemVertical
                recentlyViewedAdapter.onItemClick = { product ->
                    viewModel.processIntent(ProductListingIntent.ProductClicked(product, navArgs.source))
                }
                adapter = recentlyViewedAdapter
            }

            val recentItemVertical =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            binding.listSearchHistoryCards.apply {
                layoutManager = recentItemVertical
                adapter = searchHistoryAdapter
            }

            val searchSuggestionVertical =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            binding.lvSearchList.apply {
                layoutManager = searchSuggestionVertical
                adapter = searchSuggestionAdapter
            }

            // A tapped history word starts a search for that word through the view model.
            searchHistoryAdapter.onWordClick = { word ->
                viewModel.processIntent(ProductListingIntent.SearchText(word))
            }

        }

        // Back goes through the search callbacks (branch 0), which leave the screen. The callback is bound
        // to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ProductSearchCallbacks(this, 0))

        // Sent before the state collector below is launched.
        viewModel.processIntent(ProductListingIntent.Initialize)

        // The state collector runs in the view lifecycle scope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is ProductListingState.Idle -> {

                        hideLoadingView()

                        // Each section's title and list share one visibility rule: an empty list
                        // hides both. For example, no recently viewed products and three history
                        // words hide the recently viewed title and row, while the history title
                        // and cards stay visible.
                        _binding?.apply {
                            txtRecentlyViewedTitle.visibility =
                                if (state.recentlyViewed.isNotEmpty()) View.VISIBLE else View.GONE
                            txtSearchHistoryTitle.visibility =
                                if (state.searchHistory.isNotEmpty()) View.VISIBLE else View.GONE
                            listRecentlyViewed.visibility =
                                if (state.recentlyViewed.isNotEmpty()) View.VISIBLE else View.GONE
                            listSearchHistoryCards.visibility =
                                if (state.searchHistory.isNotEmpty()) View.VISIBLE else View.GONE

                            recentlyViewedAdapter.submitList(state.recentlyViewed)
                            // The previous observer is removed before a new one is registered, so
                            // repeated Idle states leave one observer per adapter instead of
                            // piling them up and scrolling the list once per stale observer.
                            recentlyViewedObserver?.let { recentlyViewedAdapter.unregisterAdapterDataObserver(it) }
                            // Any change, insertion or removal in the recently viewed data scrolls
                            // the row back to its first item, keeping the front of the list in
                            // view after updates.
                            recentlyViewedObserver = object :
                                RecyclerView.AdapterDataObserver() {
                                override fun onItemRangeChanged(
                                    positionStart: Int,
                                    itemCount: Int,
                                ) {
                                    listRecentlyViewed.layoutManager?.scrollToPosition(0)
                                }

                                override fun onItemRangeInserted(
                                    positionStart: Int, itemCount: Int,
                                ) {
                                    listRecentlyViewed.layoutManager?.scrollToPosition(0)
                                }

                                override fun onItemRangeRemoved(
                                    positionStart: Int,
                                    itemCount: Int,
                                ) {
                                    listRecentlyViewed.layoutManager?.scrollToPosition(0)
                                }
                            }.also { recentlyViewedAdapter.registerAdapterDataObserver(it) }

                            searchHistoryAdapter.submitList(state.searchHistory)
                            // Same unregister-then-register step for the search history list,
                            // which also returns to its first card on any change.
                            searchHistoryObserver?.let { searchHistoryAdapter.unregisterAdapterDataObserver(it) }
                            searchHistoryObserver = object :
                                RecyclerView.AdapterDataObserver() {
                                override fun onItemRangeChanged(
                                    positionStart: Int,
                                    itemCount: Int,
                                ) {
                                    listSearchHistoryCards.layoutManager?.scrollToPosition(0)
                                }

                                override fun onItemRangeInserted(
                                    positionStart: Int, itemCount: Int,
                                ) {
                                    listSearchHistoryCards.layoutManager?.scrollToPosition(0)
                                }

                                override fun onItemRangeRemoved(
                                    positionStart: Int,
                                    itemCount: Int,
                                ) {
                                    listSearchHistoryCards.layoutManager?.scrollToPosition(0)
                                }
                            }.also { searchHistoryAdapter.registerAdapterDataObserver(it) }
                        }
                    }
                    is ProductListingState.Loading -> {
                        // Loading only shows the overlay; the lists keep whatever they showed
                        // before.
                        showLoadingView()
                    }
                    is ProductListingState.Searching -> {
                        hideLoadingView()
                        // showSuggestions picks between the two views: true shows the suggestion
                        // list and hands it the new suggestions, false hides it and shows the
                        // recent items block instead.
                        if (state.showSuggestions) {
                            showSearchList()
                            searchSuggestionAdapter.submitList(state.suggestions)
                        } else {
                            showRecentItems()
                        }
                    }
                    is ProductListingState.Error -> {
                        // An error only clears the overlay; nothing else on screen changes here.
                        hideLoadingView()
                    }
                }
            }
        }

        // Navigation is collected in the fragment's own lifecycle scope, not the view's.
        // Directions are acted on only while this fragment is the current destination, so an
        // emission arriving while another screen is on top does not navigate from the wrong place.
        lifecycleScope.launch {
            viewModel.navigation.collect { directions ->
                if (findNavController().currentDestination?.id == R.id.productSearchFragment) {
                    navigateWithDirections(directions)
                }
            }
        }

        _binding?.searchBar?.apply {
            setOnViewClickListener {
                onBackClicked = { viewModel.processIntent(ProductListingIntent.NavigateUp) }
            }
            // Search bar events go through the same callbacks class as back presses, using branch
            // 1.
            setSearchListener(ProductSearchCallbacks(this@ProductSearchFragment, 1))
        }


        _binding?.apply {
            // The recent items block starts scrolled to its top.
            lyRecentItem.smoothScrollTo(0, 0)
            val searchText = navArgs.searchText
            searchBar.setSearchText(searchText)

            // Initial content comes from the search text in the navigation arguments, which was
            // already put in the search bar: an empty text shows the recent items, while any other
            // text is sent as SearchingInProgress.
            if (searchText.isEmpty()) {
                showRecentItems()
            } else {
                viewModel.processIntent(ProductListingIntent.SearchingInProgress(searchText))
            }
        }
    }

    /** The screen's view model, as its callbacks reach it. */
    @JvmName("getSearchViewModel")
    internal fun getViewModel(): ProductSearchViewModel = viewModel

    /**
     * Shows the suggestion list and hides the recent items block, the reverse of showRecentItems;
     * it returns the binding, or null when the view is gone.
     */
    internal fun showSearchList() = _binding?.apply {
        lvSearchList.visibility = View.VISIBLE
        lyRecentItem.visibility = View.GONE
    }

    /**
     * Recent items visible, suggestions hidden; also a no-op returning null once the binding is
     * cleared.
     */
    internal fun showRecentItems() = _binding?.apply {
        lvSearchList.visibility = View.GONE
        lyRecentItem.visibility = View.VISIBLE
    }

    // Overlay
    private fun hideLoadingView() {
        // The overlay is toggled by visibility only; with no binding the call does nothing.
        _binding?.loadingView?.visibility = View.GONE
    }

    private fun showLoadingView() {
        _binding?.loadingView?.visibility = View.VISIBLE
    }

}
