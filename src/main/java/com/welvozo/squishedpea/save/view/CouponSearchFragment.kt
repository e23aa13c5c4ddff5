/*
 * Lets the user start a coupon search, either by typing a query or by tapping a category, and
 * hands the choice back to the previous navigation destination. onAttach injects the view model
 * factory and both adapters from the application component. onViewCreated, which needs those
 * injected values, loads recent searches, wires the search bar and both lists, and observes the
 * view model's categories twice. Every selection ends in returnSearchResult, which stores a bundle
 * under "SEARCH_RESULT" in the previous back stack entry and then leaves this screen.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentCouponSearchBinding
import com.welvozo.squishedpea.listing.view.adapter.SimpleSearchWordAdapter
import com.welvozo.squishedpea.save.view.adapter.CouponCategoryAdapter
import com.welvozo.squishedpea.save.viewmodel.CategoryState
import com.welvozo.squishedpea.save.viewmodel.CouponSearchViewModel
import com.welvozo.squishedpea.save.viewmodel.ParentCouponViewModel
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.BaseDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CouponSearchFragment : BaseDialogFragment<FragmentCouponSearchBinding>(FragmentCouponSearchBinding::inflate) {

    /**
     * Filled in onAttach. Because it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * The delegate is lazy and reads viewModelFactory only on first access, so that first access
     * must come after onAttach has injected it.
     */
    val couponSearchViewModel: CouponSearchViewModel by viewModels {
        viewModelFactory
    }

    /**
     * viewModels scopes this instance to this fragment, not to the activity.
     */
    private val parentCouponViewModel: ParentCouponViewModel by viewModels {
        viewModelFactory
    }

    /**
     * searchKey may be null or empty, and the code checks for both before using it.
     */
    private val navArgs by navArgs<CouponSearchFragmentArgs>()

    @Inject
    lateinit var searchHistoryAdapter: SimpleSearchWordAdapter

    @Inject
    lateinit var couponCategoryAdapter: CouponCategoryAdapter

    /**
     * Injection runs after super.onAttach and before onViewCreated, which reads the injected
     * adapters and the factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).let {
            it.component.saveComponent().create().inject(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        couponSearchViewModel.safeGetRecentCouponSearch()
        with(binding) {
            // Prefills the bar with the key this screen was opened with.
            this.searchBar.setSearchText(navArgs.searchKey)
            searchBar.setOnViewClickListener {
                // The back button pops this screen.
                onBackClicked = { findNavController().popBackStack() }
            }

            searchBar.setSearchListener {
                // A typed query goes back as SEARCH_KEY_CLICK with its text. The category id stays
                // DEFAULT_VALUE and the category name stays empty.
                onQueryTextSubmit = { searchKey ->
                    returnSearchResult(SEARCH_KEY_CLICK, searchKey)
                }
            }

            val layoutManager = LinearLayoutManager(requireActivity())
            searchHistoryList.layoutManager = layoutManager
            searchHistoryList.adapter = searchHistoryAdapter
            searchHistoryAdapter.onWordClick = CouponSearchObserver(this@CouponSearchFragment, 4)

            listViewCouponCards.adapter = couponCategoryAdapter
            // The callback's second argument is ignored; only the category's id and name go back.
            couponCategoryAdapter.onCategoryClick = { category, _ ->
                returnSearchResult(
                    CAT_CLICK,
                    categoryId = category.categoryId,
                    categoryName = category.categoryName
                )
            }


            // Called with a fixed type string before the observers below are registered.
            parentCouponViewModel.selectCouponType("ALLCOUPON")
            // Observers use viewLifecycleOwner so they are removed with the view and not
            // registered twice when the view is recreated.
            // The history and its title show only while there is one (CouponSearchObserver 0).
            couponSearchViewModel.recentSearches.observe(viewLifecycleOwner, CouponSearchObserver(this@CouponSearchFragment, 0)::invoke)

            // hideCouponContent runs on every emission, so each branch starts with the coupon area
            // hidden and only the data branch shows it again. A null value instead requests
            // coupons for the opening key, but only when that key holds text.
            couponSearchViewModel.categories.observe(viewLifecycleOwner) {
                hideCouponContent()
                if (it != null) {
                    it.data?.run {
                            binding.txtViewSearchHistoryTitle.visibility = View.GONE
                            binding.searchHistoryList.visibility = View.GONE
                            couponCategoryAdapter.submitList(this)
                            binding.txtViewCouponTitle.visibility = View.VISIBLE
                            binding.listViewCouponCards.visibility = View.VISIBLE
                    }
                } else {
                    if (!navArgs.searchKey.isNullOrEmpty()) {
                        couponSearchViewModel.getCoupons(navArgs.searchKey!!)
                    }
                    binding.txtViewSearchHistoryTitle.visibility = View.GONE
                    binding.searchHistoryList.visibility = View.GONE
                }
            }
            // This second observer on the same data only ever hides the history. It does so for a
            // Success with at least one item, or when the screen was opened without a key. Any
            // other result with a key leaves the history's visibility as it was.
            couponSearchViewModel.categories.observe(viewLifecycleOwner) { categories ->
                if (categories is CategoryState.Success && categories.items.isNotEmpty()) {
                    binding.txtViewSearchHistoryTitle.visibility = View.GONE
                    binding.searchHistoryList.visibility = View.GONE
                } else {
                    if (navArgs.searchKey.isNullOrEmpty()) {
                        binding.txtViewSearchHistoryTitle.visibility = View.GONE
                        binding.searchHistoryList.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Example: tapping category 12 named "Dairy" gives SEARCH_TYPE "SEARCH_CATEGORY", SEARCH_KEY
     * "", CATEGORY_ID 12 and CATEGORY_NAME "Dairy". These bundle keys must match what the
     * receiving screen reads.
     */
    fun returnSearchResult(
        searchType: String,
        searchKey: String = "",
        categoryId: Int = DEFAULT_VALUE,
        categoryName: String = ""
    ) {
        val arg = bundleOf(
            "SEARCH_TYPE" to searchType,
            "SEARCH_KEY" to searchKey,
            "CATEGORY_ID" to categoryId,
            "CATEGORY_NAME" to categoryName
        )
        with(findNavController()) {
            // The result is stored on the previous entry before popping, while that entry still
            // exists, so the screen finds it in its SavedStateHandle. With no previous entry
            // nothing is stored, but the pop still happens.
            previousBackStackEntry?.savedStateHandle?.set(
                "SEARCH_RESULT", arg
            )
            popBackStackToDefault()
        }
    }

    /**
     * Hides the coupon title, list and progress bar together.
     */
    fun hideCouponContent() {
        with(binding) {
            txtViewCouponTitle.visibility = View.GONE
            listViewCouponCards.visibility = View.GONE
            couponAisleProgressbar.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Category id sent back when no category was chosen.
         */
        const val DEFAULT_VALUE = 0

        /** The SEARCH_TYPE values the coupon lists read back from SEARCH_RESULT. */
        const val SEARCH_KEY_CLICK = "SEARCH_KEY"
        const val CAT_CLICK = "SEARCH_CATEGORY"
        const val BARCODE_CLICK = "SEARCH_BARCODE"

        /** What the search bar reports when its back button is tapped. */
        const val CLICK_BACK_BUTTON = "CLICK_BACK_BUTTON"
    }
}
