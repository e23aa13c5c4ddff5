/*
 * Runs a sort-and-filter screen for product results and keeps its chips, checkboxes and sort radio
 * buttons in step with the activity-scoped ProductResultsViewModel. Dagger injection in onAttach
 * supplies the factory that the view model needs, so it has to run before the view model is first
 * read. onViewCreated hands each control a small listener object that calls back into this
 * fragment, then observes uiState and filterData for the lifetime of the view. Saved
 * configurations arrive through collectFilterConfiguration, whose collector ticks the matching
 * controls and then selects the sort option. updateFilterCount turns whatever is checked into the
 * count shown on the filter button.
 */
package com.welvozo.squishedpea.listing.view

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.callbacks.CheckedChangeHandler
import app.click.ClickHandler
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentProductSortFilterConfigurationBinding
import com.welvozo.squishedpea.databinding.LayoutPickupAndShippingFilterBinding
import com.welvozo.squishedpea.home.ui.MultiActionClickListener
import com.welvozo.squishedpea.listing.view.FilterSearchResults.Brand
import com.welvozo.squishedpea.listing.view.FilterSearchResults.Category
import com.welvozo.squishedpea.listing.view.FilterSearchResults.New
import com.welvozo.squishedpea.listing.view.FilterSearchResults.Nutrition
import com.welvozo.squishedpea.listing.view.FilterSearchResults.PastPurchases
import com.welvozo.squishedpea.listing.view.FilterSearchResults.Shipping
import com.welvozo.squishedpea.listing.view.FilterSearchResults.SnapEligible
import com.welvozo.squishedpea.listing.view.FilterSearchResults.Specials
import com.welvozo.squishedpea.listing.view.FilterSearchResults.StoreBrand
import com.welvozo.squishedpea.listing.view.FilterSearchResults.Sustainability
import com.welvozo.squishedpea.listing.view.FilterSearchResults.SustainableProducts
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@ExperimentalCoroutinesApi
class SortFilterConfigurationFragment :
    BaseFragment<FragmentProductSortFilterConfigurationBinding>(FragmentProductSortFilterConfigurationBinding::inflate) {
    /**
     * Scoped to the activity, so every fragment in that activity that asks for
     * ProductResultsViewModel gets this same instance. The factory lambda reads viewModelFactory
     * only on first access, so injection in onAttach must already have happened.
     */
    internal val viewModel by activityViewModels<ProductResultsViewModel> { viewModelFactory }
    internal val args: ProductResultsFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    internal val pendingFilters = ArrayList<String>()

    /**
     * Injects viewModelFactory and remoteConfig before any view exists. The application must be a
     * MainApplication; with no activity attached, the non-null cast throws instead of skipping
     * injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication)
            .component
            .productListingComponent()
            .create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each block below goes through _binding?.let, so nothing is wired when the binding is
        // absent.
        _binding?.let { binding ->
            binding.toolbar?.let { toolbar ->
                toolbar.closeButton.setOnClickListener(SortFilterClickListener(this, 0))
                toolbar.title.text = getString(R.string.sort_title)
            }
        }

        // LayoutTransition leaves CHANGING disabled by default; enabling it lets filterList
        // animate size changes of its children, such as sections opening, and not only additions
        // and removals.
        _binding?.let { binding ->
            binding.filterList.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
            // The five chips each get their own FilterCheckedListener, with indexes 0 to 4; the
            // Guiding Stars and sustainable-products checkboxes below continue with 5 and 6.
            binding.productFilterChips.apply {
                chipSpecials.setOnCheckedChangeListener(FilterCheckedListener(this@SortFilterConfigurationFragment, 0))
                chipNew.setOnCheckedChangeListener(FilterCheckedListener(this@SortFilterConfigurationFragment, 1))
                chipPastPurchases.setOnCheckedChangeListener(FilterCheckedListener(this@SortFilterConfigurationFragment, 2))
                chipStoreBrand.setOnCheckedChangeListener(FilterCheckedListener(this@SortFilterConfigurationFragment, 3))
                chipSnapEligible.setOnCheckedChangeListener(FilterCheckedListener(this@SortFilterConfigurationFragment, 4))
            }

            binding.layoutSortBy.apply {
                sortHeader.setOnClickListener(ClickHandler(12, this, binding, this@SortFilterConfigurationFragment))
                // Only direct RadioButton children are handled, and any other child view is
                // skipped. The button that is checked in the inflated layout copies its label into
                // tvCurrentSortOption, so the collapsed header shows a selection before any
                // configuration arrives.
                for (i in 0 until rgSortBy.childCount) {
                    val optionButton = rgSortBy.getChildAt(i)
                    if (optionButton is RadioButton) {
                        if (optionButton.isChecked) {
                            tvCurrentSortOption.text = optionButton.text
                        }
                        // Every radio button, checked or not, gets a listener, so later changes,
                        // including those made by rgSortBy.check in selectSortOption, reach the
                        // handler.
                        optionButton.setOnCheckedChangeListener(CheckedChangeHandler(8, this))
                    }
                }
            }

            binding.guidingStarsNutrition.apply {
                checkBox.setOnCheckedChangeListener(FilterCheckedListener(this@SortFilterConfigurationFragment, 5))
                // This replaces the transition on filterLayout, not on the nutrition row. Rows
                // that disappear, and the siblings moving into their space, change at once, while
                // appearing rows still animate.
                binding.filterLayout.layoutTransition = LayoutTransition().apply {
                    disableTransitionType(LayoutTransition.DISAPPEARING)
                    disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                }
                button.setOnClickListener(SortFilterActionClickListener(binding, this@SortFilterConfigurationFragment, 3))
            }

            binding.sustainableProducts.apply {
                checkBox.setOnCheckedChangeListener(FilterCheckedListener(this@SortFilterConfigurationFragment, 6))
                button.setOnClickListener(SortFilterActionClickListener(binding, this@SortFilterConfigurationFragment, 0))
            }

            binding.pickupAndShippingFilter.apply {
                binding.pickupAndShippingFilter.availableForShip2me.button.setOnClickListener(
                    SortFilterActionClickListener(
                        binding,
                        this@SortFilterConfigurationFragment, 1
                    )
                )
            }

            // Each section header gets a MultiActionClickListener with its own code (10 to 14) and
            // the binding of the section it controls.
            binding.brandFilters.header.setOnClickListener(MultiActionClickListener(10, binding.brandFilters, this))
            binding.nutritionFilters.header.setOnClickListener(
                MultiActionClickListener(
                    11,
                    binding.nutritionFilters,
                    this
                )
            )
            binding.categoriesFilters.header.setOnClickListener(
                MultiActionClickListener(
                    12,
                    binding.categoriesFilters,
                    this
                )
            )

            binding.border.root.apply {
                // The border is shown only when remoteConfig.ship2me is on.
                if (remoteConfig.ship2me) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            binding.pickupAndShippingFilter.header.apply {
                // Only the header follows the flag. The pickup and ship2me rows stay in the
                // layout, and countCheckBoxGroups still counts any of them that are checked.
                if (!remoteConfig.ship2me) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
                // The click listener is attached even while the header is hidden.
                setOnClickListener(MultiActionClickListener(13, binding.pickupAndShippingFilter, this@SortFilterConfigurationFragment))
            }

            binding.sustainabilityFilters.header.setOnClickListener(MultiActionClickListener(14, binding.sustainabilityFilters, this))

            binding.filterButton.setOnClickListener(SortFilterActionClickListener(binding, this, 2))

            binding.resetButton.setOnClickListener(SortFilterClickListener(this, 1))
        }

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, with a small right margin. The
        // params are built once per view creation and passed to the filterData observer.
        val categoryParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
            rightMargin = resources.getDimensionPixelSize(R.dimen.spacing_xs)
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and don't outlive the binding they update.
        viewModel.uiState.observe(viewLifecycleOwner, SortFilterUiStateObserver(this))

        viewModel.filterData.observe(viewLifecycleOwner, ObserverCallback(5, this, categoryParams))
    }

    /**
     * Suspends the calling coroutine for as long as sortFilterConfiguration keeps emitting. Each
     * value is applied to the current views by FilterConfigurationCollector.
     */
    internal suspend fun collectFilterConfiguration() {
        viewModel.sortFilterConfiguration.collect(FilterConfigurationCollector())
    }

    /**
     * Adds up the checked chips, the two standalone checkboxes and the checked boxes in the five
     * groups. For example, two chips plus Guiding Stars plus one brand gives 4, and the button
     * reads the label followed by " (4)" in brand_red.
     */
    internal fun updateFilterCount() {
        _binding?.let { binding ->
            val filterCount = binding.productFilterChips.run {
                listOf(
                    chipNew,
                    chipPastPurchases,
                    chipSpecials,
                    chipStoreBrand,
                    chipSnapEligible
                )
            }.count { it.isChecked } + listOf(
                binding.guidingStarsNutrition.checkBox,
                binding.sustainableProducts.checkBox
            ).count { it.isChecked } + countCheckBoxGroups(binding)

            binding.filterButton.apply {
                when (filterCount) {
                    // At zero the button shows the plain label with no count.
                    0 -> text = this@SortFilterConfigurationFragment.context?.getString(R.string.search_results_no_active_filters)
                    else -> {
                        // With no context, color is null and the button text is left as it was.
                        val color = this@SortFilterConfigurationFragment.context?.let { ContextCompat.getColor(it, R.color.brand_red) }
                        color?.let {
                            text = SpannableStringBuilder()
                                .append(this@SortFilterConfigurationFragment.context?.getString(R.string.search_results_no_active_filters))
                                .color(it) { append(" ($filterCount)") }
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups one to four contribute their direct CheckBox children. The pickup group contributes
     * only rows found in its container, through getShipAndPickupFilterCheckBoxes.
     */
    private fun countCheckBoxGroups(binding: FragmentProductSortFilterConfigurationBinding): Int {
        val filterCheckBoxGroups = arrayOf(
            getFilterCheckBoxes(binding.brandFilters.linearLayoutBrandFilters),
            getFilterCheckBoxes(binding.nutritionFilters.linearLayoutNutritionFilters),
            getFilterCheckBoxes(binding.categoriesFilters.linearLayoutCategoriesFilters),
            getFilterCheckBoxes(binding.sustainabilityFilters.linearLayoutSustainabilityFilters),
            getShipAndPickupFilterCheckBoxes(binding.pickupAndShippingFilter)
        )

        // Counts checked boxes across every group; for example, 2 brands, 0 nutrition, 1 category,
        // 0 sustainability and 1 shipping give 4.
        return filterCheckBoxGroups.sumOf { it.count { checkBox -> checkBox.isChecked } }
    }

    /**
     * children lists direct children only, so checkboxes nested inside another layout in the
     * container are not counted.
     */
    private fun getFilterCheckBoxes(container: ViewGroup): List<CheckBox> =
        container.children.filterIsInstance<CheckBox>().map { it }.toList()

    /**
     * Maps each pickup or ship2me row present in linearLayoutPickupAndShippingFilters to its checkbox. Other children are
     * dropped, so a row missing from the container contributes nothing.
     */
    private fun getShipAndPickupFilterCheckBoxes(pickup: LayoutPickupAndShippingFilterBinding): List<CheckBox> =
        pickup.linearLayoutPickupAndShippingFilters.children.toList()
            .mapNotNull {
                // Rows are recognised by view id, but the checkbox returned comes from the
                // binding, not from the child view itself.
                when (it.id) {
                    R.id.availableForPickup -> pickup.availableForPickup.checkBox
                    R.id.availableForShip2me -> pickup.availableForShip2me.checkBox
                    else -> null
                }
            }


    /**
     * Checks the radio button for sortOption and copies its label to the collapsed summary. Sort
     * values without a case here change nothing.
     */
    internal fun selectSortOption(sortOption: SortSearchResults) {
        _binding?.let { binding ->
            binding.layoutSortBy?.let { sortBy ->
                val tvCurrentSortOption = sortBy.tvCurrentSortOption
                val rgSortBy = sortBy.rgSortBy

                when (sortOption) {
                    SortSearchResults.BEST_MATCH -> {
                        sortBy.bestMatchOption.apply {
                            // RadioGroup.check unchecks the previous button and sets this one,
                            // which fires the buttons' CheckedChangeHandler listeners.
                            rgSortBy.check(id)
                            tvCurrentSortOption.text = text
                        }
                    }

                    SortSearchResults.MOST_POPULAR -> {
                        sortBy.mostPopularOption.apply {
                            rgSortBy.check(id)
                            tvCurrentSortOption.text = text
                        }
                    }

                    SortSearchResults.UNIT_PRICE -> {
                        sortBy.unitPriceOption.apply {
                            rgSortBy.check(id)
                            tvCurrentSortOption.text = text
                        }
                    }

                    SortSearchResults.PRICE_ASC -> {
                        sortBy.priceAscOption.apply {
                            rgSortBy.check(id)
                            tvCurrentSortOption.text = text
                        }
                    }

                    SortSearchResults.PRICE_DESC -> {
                        sortBy.priceDescOption.apply {
                            rgSortBy.check(id)
                            tvCurrentSortOption.text = text
                        }
                    }

                    SortSearchResults.AISLE_A_TO_Z -> {
                        sortBy.aisleOption.apply {
                            rgSortBy.check(id)
                            tvCurrentSortOption.text = text
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Applies one SortFilterConfiguration: first each filter, then the sort option.
     */
    private inner class FilterConfigurationCollector : FlowCollector<SortFilterConfiguration> {
        override suspend fun emit(value: SortFilterConfiguration) {
            val filters = value.filters

            // Filters only ever set checkboxes to true. Controls that are already checked but
            // missing from this configuration stay checked, and setting a box that is already
            // checked fires no listener.
            filters.forEach { filter ->
                _binding?.let { binding ->
                    binding.productFilterChips.apply {
                        when (filter) {
                            PastPurchases -> chipPastPurchases.isChecked = true
                            Specials -> chipSpecials.isChecked = true
                            StoreBrand -> chipStoreBrand.isChecked = true
                            New -> chipNew.isChecked = true
                            SnapEligible -> chipSnapEligible.isChecked = true
                            SustainableProducts -> binding.sustainableProducts.checkBox.isChecked = true
                            is Nutrition -> {
                                // The nutrition value "GUIDING_STARS" maps to the dedicated
                                // checkbox rather than to a row in the nutrition list.
                                if (filter.value == "GUIDING_STARS") {
                                    binding.guidingStarsNutrition.checkBox.isChecked = true
                                } else {
                                    // Matches by filterName against the FilterCheckbox rows
                                    // present at this moment. If filterData has not filled the
                                    // list yet, nothing is checked and the filter is not applied
                                    // later.
                                    binding.nutritionFilters.linearLayoutNutritionFilters.children
                                        .filterIsInstance<FilterCheckbox>().map { it }
                                        .filter { it.filterName == filter.value }
                                        .forEach { it.isChecked = true }
                                }
                            }

                            is Sustainability -> {
                                binding.sustainabilityFilters.linearLayoutSustainabilityFilters.children
                                    .filterIsInstance<FilterCheckbox>().map { it }
                                    .filter { it.filterName == filter.value }
                                    .forEach { it.isChecked = true }
                            }

                            is Brand -> {
                                binding.brandFilters.linearLayoutBrandFilters.children
                                    .filterIsInstance<FilterCheckbox>().map { it }
                                    .filter { it.filterName == filter.value }
                                    .forEach { it.isChecked = true }
                            }

                            is Category -> {
                                binding.categoriesFilters.linearLayoutCategoriesFilters.children
                                    .filterIsInstance<FilterCheckbox>().map { it }
                                    .filter { it.filterName == filter.value }
                                    .forEach { it.isChecked = true }
                            }

                            is Shipping -> {
                                // Shipping filters are matched against the tag on the pickup or
                                // ship2me checkbox. They are applied only when that row is inside
                                // linearLayoutPickupAndShippingFilters.
                                binding.pickupAndShippingFilter.apply {
                                    // The tag is compared with equals, so it must equal
                                    // filter.value exactly.
                                    linearLayoutPickupAndShippingFilters.children.forEach { pickupFilter ->
                                        if (pickupFilter.id == R.id.availableForPickup && availableForPickup.checkBox.tag == filter.value) {
                                            availableForPickup.checkBox.isChecked = true
                                        }
                                        if (pickupFilter.id == R.id.availableForShip2me && availableForShip2me.checkBox.tag == filter.value) {
                                            availableForShip2me.checkBox.isChecked = true
                                        }
                                    }
                                }
                            }


                            else -> {
                                /** Do Nothing */
                            }
                        }
                    }
                }
            }
            // Runs even when _binding is null; selectSortOption does its own null check.
            selectSortOption(value.sortOption)
        }
    }

    /**
     * Maps a sort radio button id to its sort order. A null or unknown id falls back to
     * BEST_MATCH.
     */
    internal fun sortResultForViewId(id: Int?): SortSearchResults {
        return when (id) {
            R.id.best_match -> SortSearchResults.BEST_MATCH
            R.id.most_popular -> SortSearchResults.MOST_POPULAR
            R.id.price_low_to_high -> SortSearchResults.PRICE_ASC
            R.id.price_high_to_low -> SortSearchResults.PRICE_DESC
            R.id.unit_price_low_to_high -> SortSearchResults.UNIT_PRICE
            R.id.aisle -> SortSearchResults.AISLE_A_TO_Z
            else -> SortSearchResults.BEST_MATCH
        }
    }


    /**
     * Closes every section whose content is showing: it hides the content, switches its arrow to
     * chevron_down and animates from its header. Sections that are already closed are left alone,
     * so calling this twice is harmless.
     */
    fun collapseFilterSections() {
        val binding: FragmentProductSortFilterConfigurationBinding? = _binding
        if (binding != null) {
            var isCollapsed: Boolean

            // collapsing Sort Section
            isCollapsed = binding.layoutSortBy!!.rgSortBy.visibility == View.VISIBLE
            // The check is true while the content is VISIBLE; only then does the section need
            // closing.
            if (isCollapsed) {
                // The transition must start before the visibility changes so that AutoTransition
                // records the starting layout.
                TransitionManager.beginDelayedTransition(binding.layoutSortBy!!.sortHeader, AutoTransition())
                // When the sort section closes, the summary text takes its place so the current
                // choice stays visible.
                binding.layoutSortBy!!.tvCurrentSortOption.visibility = View.VISIBLE
                binding.layoutSortBy!!.rgSortBy.visibility = View.GONE
                binding.layoutSortBy!!.ivSortByArrow.setImageResource(R.drawable.chevron_down)
            }

            // collapsing Filter section
            isCollapsed = binding.brandFilters!!.linearLayoutBrandFilters.visibility == View.VISIBLE
            if (isCollapsed) {
                TransitionManager.beginDelayedTransition(binding.brandFilters!!.header, AutoTransition())
                binding.brandFilters!!.linearLayoutBrandFilters.visibility = View.GONE
                binding.brandFilters!!.arrow.setImageResource(R.drawable.chevron_down)
            }

            isCollapsed = binding.nutritionFilters!!.linearLayoutNutritionFilters.visibility == View.VISIBLE
            if (isCollapsed) {
                TransitionManager.beginDelayedTransition(binding.nutritionFilters!!.header, AutoTransition())
                binding.nutritionFilters!!.linearLayoutNutritionFilters.visibility = View.GONE
                binding.nutritionFilters!!.arrow.setImageResource(R.drawable.chevron_down)
            }

            isCollapsed = binding.categoriesFilters!!.linearLayoutCategoriesFilters.visibility == View.VISIBLE
            if (isCollapsed) {
                TransitionManager.beginDelayedTransition(binding.categoriesFilters!!.header, AutoTransition())
                binding.categoriesFilters!!.linearLayoutCategoriesFilters.visibility = View.GONE
                binding.categoriesFilters!!.arrow.setImageResource(R.drawable.chevron_down)
            }

            isCollapsed = binding.sustainabilityFilters!!.linearLayoutSustainabilityFilters.visibility == View.VISIBLE
            if (isCollapsed) {
                TransitionManager.beginDelayedTransition(binding.sustainabilityFilters!!.header, AutoTransition())
                binding.sustainabilityFilters!!.linearLayoutSustainabilityFilters.visibility = View.GONE
                binding.sustainabilityFilters!!.arrow.setImageResource(R.drawable.chevron_down)
            }
            isCollapsed = binding.pickupAndShippingFilter!!.linearLayoutPickupAndShippingFilters.visibility == View.VISIBLE
            if (isCollapsed) {
                TransitionManager.beginDelayedTransition(binding.pickupAndShippingFilter!!.header, AutoTransition())
                binding.pickupAndShippingFilter!!.linearLayoutPickupAndShippingFilters.visibility = View.GONE
                binding.pickupAndShippingFilter!!.arrow.setImageResource(R.drawable.chevron_down)
            }
        }
    }
}
