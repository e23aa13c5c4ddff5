/*
 * Builds and runs a sort-and-filter screen for sale products. The screen has fixed checkboxes,
 * collapsible sections whose checkboxes come from search facets, and clear and apply buttons. It
 * shares ShopSalesProductViewModel with the host activity. Each productResultsState value goes
 * through applySearchResults, which turns facet entries into FilterType values and FilterCheckbox
 * views off the main thread, then adds them to their sections and ticks the saved selection on the
 * main thread. Each filterChanges value makes updateFilterCount recount the ticked boxes and
 * rewrite the clear button label. Injection in onAttach must run before viewModel is first read.
 */
package com.welvozo.squishedpea.shop.view

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentAllSalesSortFilterConfigurationBinding
import com.welvozo.squishedpea.listing.view.FilterCheckbox
import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsState
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment whose checkboxes report filter choices through SortFilterCheckedListener and whose
 * facet sections are rebuilt from each search result.
 */
@ExperimentalCoroutinesApi
class AllSalesSortFilterConfigurationFragment :
    BaseFragment<FragmentAllSalesSortFilterConfigurationBinding>(FragmentAllSalesSortFilterConfigurationBinding::inflate) {
    /**
     * Filled by the Dagger component in onAttach. The viewModel delegate reads it on first access,
     * so viewModel must not be touched before onAttach has run.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to the activity, so the filter configuration and search results are the same view
     * model instance that other fragments of that activity get.
     */
    val viewModel: ShopSalesProductViewModel by activityViewModels { viewModelFactory }

    internal val navArgs: AllSalesSortFilterConfigurationFragmentArgs by navArgs()

    internal val filterViews = mutableListOf<String>()

    /**
     * Holds the coroutine that collects sortFilterConfiguration. applySearchResults cancels it
     * before starting a new one, so at most one collector runs at a time.
     */
    private var restoreFiltersJob: Job? = null

    companion object {
        /**
         * Index given to the toolbar close listener; the clear and apply buttons pass 1 and 2 to
         * the same listener class.
         */
        private const val defaultIndex = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.shopComponent().create().inject(this)
    }

    /**
     * Listeners and transitions are set up before the observers. Both observers are tied to
     * viewLifecycleOwner, so they stop when the view is destroyed even while the fragment itself
     * lives on.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is read through the nullable _binding, so each block here is skipped rather
        // than failing when there is no binding.
        _binding?.includeToolbar?.let {
            it.closeButton.setOnClickListener(SortFilterClickListener(this, defaultIndex))
            it.title.text = getString(R.string.filter_sort)
        }
        _binding?.apply {

            // Lets the scroll view animate its own size changes when a section expands or
            // collapses. If it has no LayoutTransition, nothing is animated.
            mainScrollView.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
            filerSortCheckboxGroup.apply {

                // Only the specials button is hidden; the specials checkbox below stays wired.
                btnSpecials.visibility = View.GONE
                // Each fixed checkbox gets its own index: 1 to 4 here, 5 for nutritional
                // preferences and 6 for sustainability. The shipping checkboxes get 7 and 8 in
                // applySearchResults, and every facet checkbox gets 0.
                checkboxNew.setOnCheckedChangeListener(SortFilterCheckedListener(this@AllSalesSortFilterConfigurationFragment, 1))
                checkboxPurchases.setOnCheckedChangeListener(SortFilterCheckedListener(this@AllSalesSortFilterConfigurationFragment, 2))
                checkboxSpecials.setOnCheckedChangeListener(SortFilterCheckedListener(this@AllSalesSortFilterConfigurationFragment, 3))
                checkboxSnapEligible.setOnCheckedChangeListener(SortFilterCheckedListener(this@AllSalesSortFilterConfigurationFragment, 4))

            }
            nutritionalPreferences.apply {

                checkBox.setOnCheckedChangeListener(SortFilterCheckedListener(this@AllSalesSortFilterConfigurationFragment, 5))
            }


            // Appearing and changing views still animate, but hidden or removed views vanish at
            // once. Collapsing a section or replacing facet checkboxes therefore leaves no fading
            // views behind.
            val defaultTransition = LayoutTransition().apply {
                disableTransitionType(LayoutTransition.DISAPPEARING)
                disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            }

            mainLinearLayout.layoutTransition = defaultTransition


            // The tooltip buttons for nutritional preferences, sustainability and ship-to-me use
            // indices 0, 1 and 2 with the same binding.
            nutritionalPreferences.button.setOnClickListener(TooltipClickListener(this, this@AllSalesSortFilterConfigurationFragment, 0))
            sustainability.checkBox.setOnCheckedChangeListener(SortFilterCheckedListener(this@AllSalesSortFilterConfigurationFragment, 6))
            sustainability.button.setOnClickListener(TooltipClickListener(this, this@AllSalesSortFilterConfigurationFragment, 1))
            llShippingType.availableForShip2me.button.setOnClickListener(TooltipClickListener(this, this@AllSalesSortFilterConfigurationFragment, 2))

            // Each section header passes its own code together with that section's binding, so one
            // listener class serves all five sections.
            llBrand.header.setOnClickListener(DispatchingClickListener(29, llBrand, this@AllSalesSortFilterConfigurationFragment))
            llNutrition.header.setOnClickListener(DispatchingClickListener(25, llNutrition, this@AllSalesSortFilterConfigurationFragment))
            llCategories.header.setOnClickListener(DispatchingClickListener(26, llCategories, this@AllSalesSortFilterConfigurationFragment))
            llShippingType.header.setOnClickListener(DispatchingClickListener(27, llShippingType, this@AllSalesSortFilterConfigurationFragment))
            llSustainability.header.setOnClickListener(
                DispatchingClickListener(
                    28,
                    llSustainability,
                    this@AllSalesSortFilterConfigurationFragment
                )
            )

            // Clear and apply use the same listener class as the toolbar close button and are told
            // apart only by index.
            btnCancel.setOnClickListener(
                SortFilterClickListener(
                    this@AllSalesSortFilterConfigurationFragment, 1
                )
            )

            btnApply.setOnClickListener(
                SortFilterClickListener(
                    this@AllSalesSortFilterConfigurationFragment, 2
                )
            )
        }

        // Built once per view and later assigned to every facet checkbox through
        // createFilterCheckbox. Only the right margin is set, so checkboxes fill the width and
        // keep a gap on the right.
        val horizontalMargin =
            resources.getDimensionPixelSize(com.welvozo.squishedpea.R.dimen.sort_filter_config_spacing_20dp)
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.rightMargin = horizontalMargin

        // The emitted value is ignored; any change just triggers a full recount from the current
        // checkbox states.
        viewModel.filterChanges.observe(viewLifecycleOwner) {
            updateFilterCount()
        }

        _binding?.apply {
            // Every new results state rebuilds the facet sections, so checkboxes from the previous
            // state are replaced rather than added to.
            viewModel.productResultsState.observe(viewLifecycleOwner) {
                applySearchResults(
                    binding = this,
                    marginParams = layoutParams,
                    state = it
                )
            }
        }
    }

    /**
     * Collapses each expanded section, animating from its header and resetting its arrow to the
     * down icon. Sections already collapsed are left alone, so no transition starts for them.
     */
    fun hideFilterLists() {
        _binding?.apply {
            if (llBrand.linearLayoutBrandFilters.isVisible) {
                TransitionManager.beginDelayedTransition(
                    llBrand.header,
                    AutoTransition()
                )
                llBrand.linearLayoutBrandFilters.isVisible = false
                llBrand.arrow.setImageResource(R.drawable.ic_arrow_down_accordion)
            }
            if (llNutrition.linearLayoutNutritionFilters.isVisible) {
                TransitionManager.beginDelayedTransition(
                    llNutrition.header,
                    AutoTransition()
                )
                llNutrition.linearLayoutNutritionFilters.isVisible = false
                llNutrition.arrow.setImageResource(R.drawable.ic_arrow_down_accordion)
            }
            if (llCategories.linearLayoutCategoriesFilters.isVisible) {
                TransitionManager.beginDelayedTransition(
                    llCategories.header,
                    AutoTransition()
                )
                llCategories.linearLayoutCategoriesFilters.isVisible = false
                llCategories.arrow.setImageResource(R.drawable.ic_arrow_down_accordion)
            }
            if (llSustainability.linearLayoutSustainabilityFilters.isVisible) {
                TransitionManager.beginDelayedTransition(
                    llSustainability.header,
                    AutoTransition()
                )
                llSustainability.linearLayoutSustainabilityFilters.isVisible = false
                llSustainability.arrow.setImageResource(R.drawable.ic_arrow_down_accordion)
            }
            if (llShippingType.linearLayoutPickupAndShippingFilters.isVisible) {
                TransitionManager.beginDelayedTransition(
                    llShippingType.header,
                    AutoTransition()
                )
                llShippingType.linearLayoutPickupAndShippingFilters.isVisible = false
                llShippingType.arrow.setImageResource(R.drawable.ic_arrow_down_accordion)
            }
        }
    }

    fun createFilterCheckbox(
        filterName: String,
        name: String,
        marginParams: ViewGroup.MarginLayoutParams
    ): FilterCheckbox? {
        // Returns null when the fragment is not added or either string is empty, so requireContext
        // below never runs without a host. createFilterViews drops these nulls, so a facet with an
        // empty id or name gets no checkbox.
        return if (!isAdded || filterName.isEmpty() || name.isEmpty()) {
            null
        } else {
            val context = requireContext()
            val checkbox = FilterCheckbox(context)
            // filterName holds the facet id, which checkSelectedFilters compares with a saved
            // filter value; the text shows the facet name.
            checkbox.filterName = filterName
            checkbox.text = name
            // Every facet checkbox shares index 0, unlike the fixed checkboxes.
            checkbox.setOnCheckedChangeListener(
                SortFilterCheckedListener(
                    this@AllSalesSortFilterConfigurationFragment,
                    0
                )
            )
            // The same params object is handed to every facet checkbox built for a view.
            checkbox.layoutParams = marginParams
            checkbox
        }
    }

    /**
     * Recomputes the ticked-filter count from the views themselves, so the label follows whatever
     * checkboxes exist after a rebuild.
     */
    fun updateFilterCount() {
        _binding?.apply {
            var count = 0
            filerSortCheckboxGroup.apply {
                if (checkboxNew.isChecked) {
                    count++
                }
                if (checkboxPurchases.isChecked) {
                    count++
                }
                if (checkboxSpecials.isChecked) {
                    count++
                }
                if (checkboxSnapEligible.isChecked) {
                    count++
                }
            }
            if (nutritionalPreferences.checkBox.isChecked) {
                count++
            }
            if (sustainability.checkBox.isChecked) {
                count++
            }
            // Only CheckBox children are counted, so other views kept in a section container by
            // addFilterViews are skipped.
            val brandLinearLayout = llBrand.linearLayoutBrandFilters
            for (i in 0 until brandLinearLayout.childCount) {
                val view = brandLinearLayout.getChildAt(i)
                if (view is CheckBox && view.isChecked) {
                    count++
                }
            }
            val nutritionLinearLayout = llNutrition.linearLayoutNutritionFilters
            for (i in 0 until nutritionLinearLayout.childCount) {
                val view = nutritionLinearLayout.getChildAt(i)
                if (view is CheckBox && view.isChecked) {
                    count++
                }
            }
            val categoriesLinearLayout = llCategories.linearLayoutCategoriesFilters
            for (i in 0 until categoriesLinearLayout.childCount) {
                val view = categoriesLinearLayout.getChildAt(i)
                if (view is CheckBox && view.isChecked) {
                    count++
                }
            }
            val sustainabilityLinearLayout = llSustainability.linearLayoutSustainabilityFilters
            for (i in 0 until sustainabilityLinearLayout.childCount) {
                val view = sustainabilityLinearLayout.getChildAt(i)
                if (view is CheckBox && view.isChecked) {
                    count++
                }
            }
            // Pickup and ship-to-me are counted only when a child with their id is found in the
            // container, once for each such child.
            llShippingType.apply {
                for (i in 0 until linearLayoutPickupAndShippingFilters.childCount) {
                    val view = linearLayoutPickupAndShippingFilters.getChildAt(i)
                    if (view.id == R.id.availableForPickup && availableForPickup.checkBox.isChecked) {
                        count++
                    }
                    if (view.id == R.id.availableForShip2me && availableForShip2me.checkBox.isChecked) {
                        count++
                    }
                }
            }
            // Example: New plus two brand boxes ticked gives count 3, shown as the clear-all
            // string followed by " (3)". With nothing ticked, the plain string is shown with no
            // suffix.
            if (count == 0) {
                btnCancel.text = context?.getString(R.string.clear_all_modal_title_filters)
            } else {
                // With no context, the label keeps its previous text even though the count is
                // above zero.
                context?.let {
                    val colorSecondary =
                        ContextCompat.getColor(it, R.color.eds_gray_secondary_theme)


                    btnCancel.text = SpannableStringBuilder().apply {
                        append(context?.getString(R.string.clear_all_modal_title_filters))
                        // start is the length before the suffix, so only the " (3)" part is drawn
                        // in the secondary gray. INCLUSIVE_EXCLUSIVE means text inserted at start
                        // would take the color, but text appended at the end would not.
                        val start = length
                        append(
                            " (${count})"
                        )
                        setSpan(
                            ForegroundColorSpan(colorSecondary),
                            start,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * Sorts by name in String order, which is case-sensitive: "Zeta" comes before "apple" because
     * uppercase letters compare lower. Every subtype is turned into a checkbox the same way, and
     * mapNotNull drops the nulls, so the result can be shorter than the input.
     */
    private fun createFilterViews(
        filterItems: List<FilterType>,
        layoutParams: ViewGroup.MarginLayoutParams
    ): List<FilterCheckbox> {
        // The when is an exhaustive expression over the sealed class, so a new FilterType subtype
        // will not compile until it gets a branch here.
        return filterItems.sortedBy { it.name }.mapNotNull { item ->
            when (item) {
                is FilterType.Brand -> createFilterCheckbox(
                    filterName = item.id,
                    name = item.name,
                    marginParams = layoutParams
                )

                is FilterType.Nutrition -> createFilterCheckbox(
                    filterName = item.id,
                    name = item.name,
                    marginParams = layoutParams
                )

                is FilterType.Category -> createFilterCheckbox(
                    filterName = item.id,
                    name = item.name,
                    marginParams = layoutParams
                )

                is FilterType.Sustainability -> createFilterCheckbox(
                    filterName = item.id,
                    name = item.name,
                    marginParams = layoutParams
                )
            }
        }
    }

    /**
     * Appends the views in the given order. Filter checkboxes already in the container are
     * replaced; other views are kept.
     */
    private fun addFilterViews(container: LinearLayout, views: List<View>) {
        // Walks from the last child down so that removing one does not shift the index of a child
        // not yet visited. Counting up would skip the child that follows each removal.
        for (i in container.childCount - 1 downTo 0) {
            if (container.getChildAt(i) is FilterCheckbox) {
                container.removeViewAt(i)
            }
        }
        // New views are appended after any kept children, in the already sorted order they arrive
        // in.
        views.forEach { view ->
            container.addView(view)
        }
    }

    /**
     * id becomes the checkbox filterName used to match saved selections, and name is both the
     * label and the sort key. The four subtypes are handled alike, and the section they land in
     * depends only on which list they were built into.
     */
    sealed class FilterType {
        abstract val name: String

        data class Brand(val id: String, override val name: String) : FilterType()
        data class Nutrition(val id: String, override val name: String) : FilterType()
        data class Category(val id: String, override val name: String) : FilterType()
        data class Sustainability(val id: String, override val name: String) : FilterType()
    }

    /**
     * Only a SearchResults state rebuilds anything. Any other state leaves the sections as they
     * are, though the selection collector at the end is still restarted.
     */
    fun applySearchResults(
        binding: FragmentAllSalesSortFilterConfigurationBinding,
        marginParams: ViewGroup.MarginLayoutParams,
        state: ProductResultsState
    ) {
        when (state) {
            is ProductResultsState.SearchResults -> {
                val searchResultsWithFacets = state.resultsWithFacets


                // If facets is null, every list below becomes empty, and addFilterViews then
                // removes all existing facet checkboxes from the four sections.
                val facets = searchResultsWithFacets.facets


                // Build the filter views in the background

                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {

                    // Entries that are null or lack an id or a name are dropped. Example: [{id
                    // "b1", name "Acme"}, null, {id "b2", name null}] yields one Brand. The same
                    // rule applies to the other three lists.
                    val brandFilters = facets?.brands?.mapNotNull { brandModel ->
                        val itemId = brandModel?.id
                        val itemName = brandModel?.name
                        if (itemId != null && itemName != null) {
                            FilterType.Brand(id = itemId, name = itemName)
                        } else null
                    } ?: emptyList()

                    // Runs on Dispatchers.Default, so the checkboxes are created here but only
                    // attached to a container later, on the main thread.
                    val filterViewsFromBrand =
                        createFilterViews(filterItems = brandFilters, layoutParams = marginParams)

                    // Process nutrition filters
                    val nutritionFilters = facets?.nutrition?.mapNotNull { nutritionModel ->
                        val itemId = nutritionModel?.id
                        val itemName = nutritionModel?.name
                        if (itemId != null && itemName != null) {
                            FilterType.Nutrition(id = itemId, name = itemName)
                        } else null
                    } ?: emptyList()

                    val filterViewsFromNutrition =
                        createFilterViews(filterItems = nutritionFilters, layoutParams = marginParams)

                    val categoryFilters = facets?.categories?.mapNotNull { categoryModel ->
                        val itemId = categoryModel?.id
                        val itemName = categoryModel?.name
                        if (itemId != null && itemName != null) {
                            FilterType.Category(id = itemId, name = itemName)
                        } else null
                    } ?: emptyList()


                    val filterViewsFromCategory =
                        createFilterViews(filterItems = categoryFilters, layoutParams = marginParams)
                    // Process sustainability filters
                    val sustainabilityFilters = facets?.sustainability?.mapNotNull { sustainableModel ->
                        val itemId = sustainableModel?.id
                        val itemName = sustainableModel?.name
                        if (itemId != null && itemName != null) {
                            FilterType.Sustainability(id = itemId, name = itemName)
                        } else null
                    } ?: emptyList()

                    val filterViewsFromSustainability =
                        createFilterViews(filterItems = sustainabilityFilters, layoutParams = marginParams)

                    // The containers are filled before the selection is read.
                    // checkSelectedFilters can only tick dynamic checkboxes that are already
                    // children of a container, so reversing these steps would leave saved brand,
                    // nutrition, category and sustainability selections unticked.
                    withContext(Dispatchers.Main) {
                        // UI manipulation on the main thread
                        val categoryLayout = binding.llBrand.linearLayoutBrandFilters
                        addFilterViews(categoryLayout, filterViewsFromBrand)

                        val nutritionLayout = binding.llNutrition.linearLayoutNutritionFilters
                        addFilterViews(nutritionLayout, filterViewsFromNutrition)

                        val categoryLayoutFilter = binding.llCategories.linearLayoutCategoriesFilters
                        addFilterViews(categoryLayoutFilter, filterViewsFromCategory)

                        val sustainabilityLayout = binding.llSustainability.linearLayoutSustainabilityFilters
                        addFilterViews(sustainabilityLayout, filterViewsFromSustainability)

                        // Reads the configuration value at this moment instead of relying on the
                        // collector, which may already have handled that value before these
                        // checkboxes existed.
                        checkSelectedFilters(viewModel.sortFilterConfiguration.value.filters)
                    }

                }
                // Does not wait for the background block. The listeners are set again on each
                // SearchResults state, replacing the earlier ones, and only when a child with the
                // matching id is in the container.
                binding.llShippingType.apply {

                    for (i in 0 until linearLayoutPickupAndShippingFilters.childCount) {
                        val view = linearLayoutPickupAndShippingFilters.getChildAt(i)
                        if (view.id == R.id.availableForPickup) {
                            availableForPickup.checkBox.setOnCheckedChangeListener(
                                SortFilterCheckedListener(
                                    this@AllSalesSortFilterConfigurationFragment,
                                    7
                                )
                            )
                        }
                        if (view.id == R.id.availableForShip2me) {
                            availableForShip2me.checkBox.setOnCheckedChangeListener(
                                SortFilterCheckedListener(
                                    this@AllSalesSortFilterConfigurationFragment,
                                    8
                                )
                            )
                        }
                    }
                }
            }

            else -> Unit
        }
        // Cancelling first keeps repeated result states from piling up collectors that all tick
        // the same checkboxes.
        restoreFiltersJob?.cancel()
        // lifecycleScope runs on the main dispatcher, so checkSelectedFilters touches views on the
        // main thread, and the job ends with the view lifecycle.
        restoreFiltersJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sortFilterConfiguration.collect {
                // Each emitted configuration reapplies its filters. Facet checkboxes not yet added
                // are missed here and are covered by the call made after the containers are
                // filled.
                checkSelectedFilters(it.filters)
            }
        }

    }

    /**
     * Only ever ticks checkboxes and never unticks them, so a checkbox whose filter has left the
     * set stays ticked. Ticking a box that was unticked fires its SortFilterCheckedListener.
     * Filter values with no matching view are ignored.
     */
    private fun checkSelectedFilters(
        appliedSearchFilters: Set<FilterSearchResults>
    ) {
        appliedSearchFilters.forEach { filter ->

            val binding = _binding
            // The binding is read again for each filter, and the filter is skipped when the view
            // is gone.
            if (binding != null) {
                if (filter == FilterSearchResults.PastPurchases) {
                    binding.filerSortCheckboxGroup.checkboxPurchases.isChecked = true
                } else if (filter == FilterSearchResults.StoreBrand) {
                    binding.filerSortCheckboxGroup.checkboxSpecials.isChecked = true
                } else if (filter == FilterSearchResults.New) {
                    binding.filerSortCheckboxGroup.checkboxNew.isChecked = true
                } else if (filter == FilterSearchResults.SnapEligible) {
                    binding.filerSortCheckboxGroup.checkboxSnapEligible.isChecked = true
                } else if (filter == FilterSearchResults.SustainableProducts) {
                    binding.sustainability.checkBox.isChecked = true
                } else if (filter is FilterSearchResults.Nutrition) {

                    // The value "GUIDING_STARS" belongs to the fixed nutritional preferences
                    // checkbox. Any other nutrition value is looked up among the facet checkboxes
                    // by filterName.
                    if (filter.value == "GUIDING_STARS") {
                        binding.nutritionalPreferences.checkBox.isChecked = true
                    } else {

                        // Searches the nutrition container by filterName and ticks every match, so
                        // duplicate filterName values tick more than one box.
                        val brandLinearLayout = binding.llNutrition.linearLayoutNutritionFilters
                        for (i in 0 until brandLinearLayout.childCount) {
                            val view = brandLinearLayout.getChildAt(i)
                            if (view is FilterCheckbox) {
                                if (view.filterName == filter.value) {
                                    view.isChecked = true
                                }

                            }
                        }
                    }
                } else if (filter is FilterSearchResults.Sustainability) {
                    // Sustainability, brand and category values use the same lookup by filterName,
                    // each in its own container.
                    val sustainabilityLinearLayout = binding.llSustainability.linearLayoutSustainabilityFilters
                    for (i in 0 until sustainabilityLinearLayout.childCount) {
                        val view = sustainabilityLinearLayout.getChildAt(i)
                        if (view is FilterCheckbox) {
                            if (view.filterName == filter.value) {
                                view.isChecked = true
                            }

                        }
                    }
                } else if (filter is FilterSearchResults.Brand) {
                    val brandLinearLayout = binding.llBrand.linearLayoutBrandFilters
                    for (i in 0 until brandLinearLayout.childCount) {
                        val view = brandLinearLayout.getChildAt(i)
                        if (view is FilterCheckbox) {
                            if (view.filterName == filter.value) {
                                view.isChecked = true
                            }

                        }
                    }
                } else if (filter is FilterSearchResults.Category) {
                    val categoryLinearLayout = binding.llCategories.linearLayoutCategoriesFilters
                    for (i in 0 until categoryLinearLayout.childCount) {
                        val view = categoryLinearLayout.getChildAt(i)
                        if (view is FilterCheckbox) {
                            if (view.filterName == filter.value) {
                                view.isChecked = true
                            }

                        }
                    }
                } else if (filter is FilterSearchResults.Shipping) {
                    // Shipping values are compared with equals against the tag of each fixed
                    // shipping checkbox, not against a filterName.
                    binding.llShippingType.apply {

                        for (i in 0 until linearLayoutPickupAndShippingFilters.childCount) {
                            val view = linearLayoutPickupAndShippingFilters.getChildAt(i)
                            if (view.id == R.id.availableForPickup) {
                                if (availableForPickup.checkBox.tag == filter.value) {
                                    availableForPickup.checkBox.isChecked = true
                                }
                            }
                            if (view.id == R.id.availableForShip2me) {
                                if (availableForShip2me.checkBox.tag == filter.value) {
                                    availableForShip2me.checkBox.isChecked = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
