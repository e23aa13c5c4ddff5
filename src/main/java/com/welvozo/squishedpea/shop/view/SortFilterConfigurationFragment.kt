/*
 * Shows the past-purchases sort and filter sheet as collapsible sections of chips, checkboxes and
 * radio buttons, over a binding built by SortFilterConfigurationBindingInflater and held as
 * _binding. It shares PastPurchasesViewModel with its activity, so onAttach must inject
 * viewModelFactory before the viewModel delegate is first read. onViewCreated wires section
 * toggles, tooltips and count listeners, then observes the ViewModel state to add one checkbox per
 * facet and, when the period matches the navigation argument, collects the saved filter
 * configuration to re-check controls and the sort option. Every filter change funnels into
 * updateFilterCount, and each header tap goes through collapseFilterSections, leaving at most that
 * header's section open.
 */
package com.welvozo.squishedpea.shop.view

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentPastPurchasesSortFilterConfigurationBinding
import com.welvozo.squishedpea.listing.view.FilterCheckbox
import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.listing.view.SortSearchResults
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesState
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesViewModel
import com.welvozo.squishedpea.type.PurchasePeriod
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class SortFilterConfigurationFragment : BaseFragment<FragmentPastPurchasesSortFilterConfigurationBinding>(
    SortFilterConfigurationBindingInflater
) {
    /**
     * Filled by the shop subcomponent in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its state.
     * The factory lambda runs on first access, which therefore has to come after onAttach.
     */
    val viewModel by activityViewModels<PastPurchasesViewModel> { viewModelFactory }
    /**
     * Reads the fragment arguments lazily; only period is used, to decide whether the saved
     * configuration applies to this screen.
     */
    internal val navArgs by navArgs<SortFilterConfigurationFragmentArgs>()

    val filterCheckboxes = ArrayList<FilterCheckbox>()

    /**
     * Holds the running filterConfiguration collection so that each state emission can cancel the
     * previous collection before starting a new one.
     */
    private var filterConfigurationJob: Job? = null

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach so that the activity, and through it the
        // application, is available; the cast fails if the application is not a MainApplication.
        super.onAttach(context)

        (activity?.application as MainApplication).component.shopComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is null-checked throughout because it can be cleared; if it is null, every
        // wiring step in that block is skipped.
        _binding?.toolbar?.apply {
            closeButton.setOnClickListener {
                findNavController().navigateUp()
            }
            title.text = getString(R.string.filter_facets)
        }

        _binding?.apply {
            // layoutTransition is null unless the layout provides one, in which case nothing
            // happens here; CHANGING adds animation for size changes that are not caused by adding
            // or removing children.
            filterRoot.layoutTransition?.apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }

            filterChips.run {
                // Chip changes only trigger a recount; the chosen filters are never stored in this
                // class and are always read back from the views.
                chipSpecials.setOnCheckedChangeListener { _, _ -> updateFilterCount() }
                chipNew.setOnCheckedChangeListener { _, _ -> updateFilterCount() }
                chipStoreBrand.setOnCheckedChangeListener { _, _ -> updateFilterCount() }
                chipSnapEligible.setOnCheckedChangeListener { _, _ -> updateFilterCount() }
            }

            sortBy.apply {
                // A tapped header collapses every section and expands its own one if it was closed
                header.setOnClickListener {
                    // expand has to be read before collapseFilterSections hides the group, or it
                    // would always be true. Example: group open, tap, expand is false, the
                    // collapse closes it and it stays closed; group closed, tap, expand is true,
                    // other sections close and this one opens.
                    val expand = rgSortBy.visibility != View.VISIBLE
                    collapseFilterSections()
                    if (expand) {
                        // Animates the label and radio-group visibility swap on the next layout
                        // pass.
                        TransitionManager.beginDelayedTransition(header, AutoTransition())
                        tvCurrentSortOption.visibility = View.GONE
                        rgSortBy.visibility = View.VISIBLE
                    }
                }

                // Seeds the collapsed label from whichever button starts checked in the layout; if
                // none is, the label keeps its layout text until a button becomes checked.
                rgSortBy.children.forEach { child ->
                    if (child is RadioButton) {
                        if (child.isChecked) {
                            tvCurrentSortOption.text = child.text
                        }

                        // This listener also fires when selectSortOption calls check, so the label
                        // follows both user taps and restored sort options.
                        child.setOnCheckedChangeListener { button, isChecked ->
                            if (isChecked) {
                                tvCurrentSortOption.text = button.text
                            }
                        }
                    }
                }
            }

            guidingStars.apply {
                checkBox.setOnCheckedChangeListener { _, _ -> updateFilterCount() }

                // Replaces any transition from XML with one that still animates appearing views
                // and the layout changes they cause.
                contentContainer.layoutTransition = LayoutTransition().apply {
                    // We don't want to animate the "disappearing" state
                    disableTransitionType(LayoutTransition.DISAPPEARING)
                    // nor the layout changes caused by a disappearing child
                    disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                }

                // The info buttons here and below only reveal their tooltip; nothing in this class
                // sets a tooltip back to hidden.
                button.setOnClickListener {
                    guidingStarsTooltip.root.visibility = View.VISIBLE
                }
            }

            sustainableProducts.apply {
                checkBox.setOnCheckedChangeListener { _, _ -> updateFilterCount() }
                button.setOnClickListener {
                    sustainableProductsTooltip.root.visibility = View.VISIBLE
                }
            }

            pickupAndShippingFilters.availableForShip2me.button.setOnClickListener {
                shipToMeTooltip.root.visibility = View.VISIBLE
            }

            // Same toggle as the sort header: expand is sampled before collapsing, so a second tap
            // on an open section closes it.
            brandFilters.header.setOnClickListener {
                val expand = brandFilters.linearLayoutBrandFilters.visibility != View.VISIBLE
                collapseFilterSections()
                if (expand) {
                    TransitionManager.beginDelayedTransition(brandFilters.header, AutoTransition())
                    brandFilters.linearLayoutBrandFilters.visibility = View.VISIBLE
                }
            }
            nutritionFilters.header.setOnClickListener {
                val expand = nutritionFilters.linearLayoutNutritionFilters.visibility != View.VISIBLE
                collapseFilterSections()
                if (expand) {
                    TransitionManager.beginDelayedTransition(nutritionFilters.header, AutoTransition())
                    nutritionFilters.linearLayoutNutritionFilters.visibility = View.VISIBLE
                }
            }
            categoriesFilters.header.setOnClickListener {
                val expand = categoriesFilters.linearLayoutCategoriesFilters.visibility != View.VISIBLE
                collapseFilterSections()
                if (expand) {
                    TransitionManager.beginDelayedTransition(categoriesFilters.header, AutoTransition())
                    categoriesFilters.linearLayoutCategoriesFilters.visibility = View.VISIBLE
                }
            }
            pickupAndShippingFilters.header.setOnClickListener {
                val expand = pickupAndShippingFilters.linearLayoutPickupAndShippingFilters.visibility != View.VISIBLE
                collapseFilterSections()
                if (expand) {
                    TransitionManager.beginDelayedTransition(pickupAndShippingFilters.header, AutoTransition())
                    pickupAndShippingFilters.linearLayoutPickupAndShippingFilters.visibility = View.VISIBLE
                }
            }
            sustainabilityFilters.header.setOnClickListener {
                val expand = sustainabilityFilters.linearLayoutSustainabilityFilters.visibility != View.VISIBLE
                collapseFilterSections()
                if (expand) {
                    TransitionManager.beginDelayedTransition(sustainabilityFilters.header, AutoTransition())
                    sustainabilityFilters.linearLayoutSustainabilityFilters.visibility = View.VISIBLE
                }
            }
            // Setting isChecked fires a listener only when the value actually changes, so this
            // final recount is what refreshes the label when every control was already clear;
            // otherwise each changed box with a listener triggers a recount of its own first.
            btnClearAllFilters.setOnClickListener {
                filterChips.chipNew.isChecked = false
                filterChips.chipSpecials.isChecked = false
                filterChips.chipStoreBrand.isChecked = false
                filterChips.chipSnapEligible.isChecked = false
                guidingStars.checkBox.isChecked = false
                sustainableProducts.checkBox.isChecked = false
                pickupAndShippingFilters.availableForPickup.checkBox.isChecked = false
                pickupAndShippingFilters.availableForShip2me.checkBox.isChecked = false
                // Only direct children that are CheckBox instances are cleared in these lists.
                brandFilters.linearLayoutBrandFilters.children.forEach { if (it is CheckBox) it.isChecked = false }
                nutritionFilters.linearLayoutNutritionFilters.children.forEach { if (it is CheckBox) it.isChecked = false }
                categoriesFilters.linearLayoutCategoriesFilters.children.forEach { if (it is CheckBox) it.isChecked = false }
                sustainabilityFilters.linearLayoutSustainabilityFilters.children.forEach { if (it is CheckBox) it.isChecked = false }
                updateFilterCount()
            }

            applyButton.setOnClickListener {
                // Apply and the toolbar close button both just navigate up; this class writes no
                // selection back to the ViewModel.
                findNavController().navigateUp()
            }
        }

        // One MarginLayoutParams instance is passed to every added facet checkbox: full width,
        // wrap-content height and a right margin of sq_spacing_normal pixels.
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            rightMargin = resources.getDimensionPixelSize(R.dimen.sq_spacing_normal)
        }

        _binding?.apply {
            // Bound to viewLifecycleOwner, so observation stops when the view is destroyed and
            // receives the current value again when a new view starts observing.
            viewModel.state.observe(viewLifecycleOwner) {
                when (it) {
                    is PastPurchasesState.SearchResults -> {
                        // facets can be null; then every facet list is skipped and only the pickup
                        // and shipping listeners are set.
                        val results = (viewModel.state.value as PastPurchasesState.SearchResults).results.facets

                        // Brand
                        results?.brands?.sortedBy { it?.label }?.forEach { brand ->
                            brandFilters.linearLayoutBrandFilters.apply {
                                // sortedBy uses natural order with null labels first, so labels
                                // Oat, null and Corn are added as null, Corn, Oat, each appended
                                // after the list's existing children.
                                addView(
                                    FilterCheckbox(requireContext()).apply {
                                        // filterName keeps the facet key, which the configuration
                                        // collector matches against filter values; the label is
                                        // display text only.
                                        filterName = brand?.key ?: ""
                                        text = brand?.label
                                        setOnCheckedChangeListener { _, _ -> updateFilterCount() }
                                    },
                                    lp
                                )
                            }
                        }

                        // Nutrition
                        results?.nutritions?.sortedBy { it?.label }?.forEach { filter ->
                            nutritionFilters.linearLayoutNutritionFilters.apply {
                                addView(
                                    FilterCheckbox(requireContext()).apply {
                                        filterName = filter?.key ?: ""
                                        text = filter?.label
                                        setOnCheckedChangeListener { _, _ -> updateFilterCount() }
                                    },
                                    lp
                                )
                            }
                        }

                        // Categories
                        results?.categories?.sortedBy { it?.label }?.forEach { category ->
                            categoriesFilters.linearLayoutCategoriesFilters.apply {
                                addView(
                                    FilterCheckbox(requireContext()).apply {
                                        filterName = category?.key ?: ""
                                        text = category?.label
                                        setOnCheckedChangeListener { _, _ -> updateFilterCount() }
                                    },
                                    lp
                                )
                            }
                        }

                        // Sustainability
                        results?.sustainabilities?.sortedBy { it?.label }?.forEach {
                            sustainabilityFilters.linearLayoutSustainabilityFilters.apply {
                                addView(
                                    FilterCheckbox(requireContext()).apply {
                                        filterName = it?.key ?: ""
                                        text = it?.label
                                        setOnCheckedChangeListener { _, _ -> updateFilterCount() }
                                    },
                                    lp
                                )
                            }
                        }

                        // Pickup and Shipping
                        pickupAndShippingFilters.linearLayoutPickupAndShippingFilters.apply {
                            // Listeners are attached only when a row with the matching ID is a
                            // direct child of this list; the checkbox itself is taken from the
                            // binding, not from the child.
                            for (child in children) {
                                if (child.id == R.id.availableForPickup) {
                                    // A view holds one checked-change listener, so repeated
                                    // emissions replace it rather than stacking more.
                                    pickupAndShippingFilters.availableForPickup.checkBox.setOnCheckedChangeListener { _, _ ->
                                        updateFilterCount()
                                    }
                                }

                                if (child.id == R.id.availableForShip2me) {
                                    pickupAndShippingFilters.availableForShip2me.checkBox.setOnCheckedChangeListener { _, _ ->
                                        updateFilterCount()
                                    }
                                }
                            }
                        }
                    }
                    else -> {/*NOP*/}
                }

                // Saved selections are restored only when the ViewModel's period equals the period
                // from the navigation arguments; otherwise only the ViewModel's current sort
                // option is shown, and no boxes are checked here.
                if (viewModel.period == PurchasePeriod.fromRawValue(navArgs.period)) {
                    // This collection lives as long as the view's lifecycleScope and replaces any
                    // earlier one. Each emission only checks boxes and sets the sort; it never unchecks a
                    // control that is absent from the configuration.
                    filterConfigurationJob?.cancel()
                    // Runs until it is cancelled here or the view lifecycle is destroyed.
                    filterConfigurationJob = viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.filterConfiguration.collect {
                            // Each emitted configuration is applied in full: first its filters, in
                            // list order, then its sort option.
                            it.filters.forEach {
                                // Re-read for each filter because the binding can be cleared.
                                // When _binding is null, the filter is skipped.
                                _binding?.run {
                                    when {
                                        // Flag filters are compared by equality; value filters are
                                        // matched by type and then by their value against each
                                        // FilterCheckbox's filterName.
                                        it == FilterSearchResults.Specials -> filterChips.chipSpecials.isChecked = true
                                        it == FilterSearchResults.StoreBrand -> filterChips.chipStoreBrand.isChecked = true
                                        it == FilterSearchResults.New -> filterChips.chipNew.isChecked = true
                                        it == FilterSearchResults.SnapEligible -> filterChips.chipSnapEligible.isChecked = true
                                        it == FilterSearchResults.SustainableProducts -> sustainableProducts.checkBox.isChecked = true
                                        it is FilterSearchResults.Nutrition -> {
                                            // The GUIDING_STARS nutrition value maps to the
                                            // dedicated guiding-stars checkbox instead of an entry
                                            // in the nutrition list.
                                            if (it.value == "GUIDING_STARS") {
                                                guidingStars.checkBox.isChecked = true
                                            } else {
                                                // Every matching box is checked, so boxes sharing a
                                                // key all become checked together.
                                                nutritionFilters.linearLayoutNutritionFilters.children.forEach { view ->
                                                    if (view is FilterCheckbox && view.filterName == it.value) {
                                                        view.isChecked = true
                                                    }
                                                }
                                            }
                                        }
                                        it is FilterSearchResults.Sustainability -> {
                                            sustainabilityFilters.linearLayoutSustainabilityFilters.children.forEach { view ->
                                                if (view is FilterCheckbox && view.filterName == it.value) {
                                                    view.isChecked = true
                                                }
                                            }
                                        }
                                        it is FilterSearchResults.Brand -> {
                                            brandFilters.linearLayoutBrandFilters.children.forEach { view ->
                                                if (view is FilterCheckbox && view.filterName == it.value) {
                                                    view.isChecked = true
                                                }
                                            }
                                        }
                                        it is FilterSearchResults.Category -> {
                                            categoriesFilters.linearLayoutCategoriesFilters.children.forEach { view ->
                                                if (view is FilterCheckbox && view.filterName == it.value) {
                                                    view.isChecked = true
                                                }
                                            }
                                        }
                                        // A shipping value checks the box whose tag equals it, and
                                        // only when its row is a direct child of the list.
                                        it is FilterSearchResults.Shipping -> {
                                            pickupAndShippingFilters.linearLayoutPickupAndShippingFilters.children.forEach { child ->
                                                if (child.id == R.id.availableForPickup && pickupAndShippingFilters.availableForPickup.checkBox.tag == it.value) {
                                                    pickupAndShippingFilters.availableForPickup.checkBox.isChecked = true
                                                }

                                                if (child.id == R.id.availableForShip2me && pickupAndShippingFilters.availableForShip2me.checkBox.tag == it.value) {
                                                    pickupAndShippingFilters.availableForShip2me.checkBox.isChecked = true
                                                }
                                            }
                                        }
                                        else -> {/*NOP*/}
                                    }
                                }
                            }

                            selectSortOption(it.sortOption)
                        }
                    }
                } else {
                    selectSortOption(viewModel.sortOption)
                }
            }
        }
    }

    companion object {
        /**
         * The filter count at which the clear button shows its plain label without a suffix.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Maps four sort values onto options 1, 2, 5 and 6; any other value leaves the group and label
     * unchanged. check also fires the button listener, which sets the same label text as the
     * assignment here.
     */
    fun selectSortOption(sort: SortSearchResults) {
        _binding?.sortBy?.let {
            when (sort) {
                SortSearchResults.ALPHABETICALLY_AZ -> {
                    it.rgSortBy.check(it.rbOption1.id)
                    it.tvCurrentSortOption.text = it.rbOption1.text
                }
                SortSearchResults.ALPHABETICALLY_ZA -> {
                    it.rgSortBy.check(it.rbOption2.id)
                    it.tvCurrentSortOption.text = it.rbOption2.text
                }
                SortSearchResults.NUTRITION_SCORE_ASC -> {
                    it.rgSortBy.check(it.rbOption5.id)
                    it.tvCurrentSortOption.text = it.rbOption5.text
                }
                SortSearchResults.NUTRITION_SCORE_DESC -> {
                    it.rgSortBy.check(it.rbOption6.id)
                    it.tvCurrentSortOption.text = it.rbOption6.text
                }
                else -> {}
            }
        }
    }

    /**
     * Closes each open section, animating within its header and resetting its arrow to the right
     * chevron; closed sections are untouched, so a second call changes nothing.
     */
    fun collapseFilterSections() {
        _binding?.run {
            sortBy.apply {
                if (rgSortBy.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(header, AutoTransition())
                    tvCurrentSortOption.visibility = View.VISIBLE
                    rgSortBy.visibility = View.GONE
                    arrow.setImageResource(R.drawable.ic_chevron_right)
                }
            }

            brandFilters.apply {
                if (linearLayoutBrandFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(header, AutoTransition())
                    linearLayoutBrandFilters.visibility = View.GONE
                    arrow.setImageResource(R.drawable.ic_chevron_right)
                }
            }

            nutritionFilters.apply {
                if (linearLayoutNutritionFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(header, AutoTransition())
                    linearLayoutNutritionFilters.visibility = View.GONE
                    arrow.setImageResource(R.drawable.ic_chevron_right)
                }
            }

            categoriesFilters.apply {
                if (linearLayoutCategoriesFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(header, AutoTransition())
                    linearLayoutCategoriesFilters.visibility = View.GONE
                    arrow.setImageResource(R.drawable.ic_chevron_right)
                }
            }

            sustainabilityFilters.apply {
                if (linearLayoutSustainabilityFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(header, AutoTransition())
                    linearLayoutSustainabilityFilters.visibility = View.GONE
                    arrow.setImageResource(R.drawable.ic_chevron_right)
                }
            }

            pickupAndShippingFilters.apply {
                if (linearLayoutPickupAndShippingFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(header, AutoTransition())
                    linearLayoutPickupAndShippingFilters.visibility = View.GONE
                    arrow.setImageResource(R.drawable.ic_chevron_right)
                }
            }
        }
    }

    /**
     * Recounts from the views every time rather than keeping a running total, so the number stays
     * right however many listeners fire. Example: the New chip, guiding stars and two brand boxes
     * checked give 4, and the label becomes the clear_filters text followed by a coloured " (4)".
     */
    fun updateFilterCount() {
        _binding?.run {
            var count = 0

            filterChips.run {
                if (chipNew.isChecked) count++
                if (chipSpecials.isChecked) count++
                if (chipStoreBrand.isChecked) count++
                if (chipSnapEligible.isChecked) count++
            }

            if (guidingStars.checkBox.isChecked) count++

            if (sustainableProducts.checkBox.isChecked) count++

            // Brand
            brandFilters.linearLayoutBrandFilters.children.forEach {
                if (it is CheckBox && it.isChecked) {
                    count++
                }
            }

            // Nutrition
            nutritionFilters.linearLayoutNutritionFilters.children.forEach {
                if (it is CheckBox && it.isChecked) {
                    count++
                }
            }

            // Categories
            categoriesFilters.linearLayoutCategoriesFilters.children.forEach {
                if (it is CheckBox && it.isChecked) {
                    count++
                }
            }

            // Sustainability
            sustainabilityFilters.linearLayoutSustainabilityFilters.children.forEach {
                if (it is CheckBox && it.isChecked) {
                    count++
                }
            }

            // Pickup and Shipping
            pickupAndShippingFilters.linearLayoutPickupAndShippingFilters.apply {
                // Pickup and ship-to-me count only when their rows are direct children of the
                // list.
                children.forEach { child ->
                    if (child.id == R.id.availableForPickup) {
                        if (pickupAndShippingFilters.availableForPickup.checkBox.isChecked) {
                            count++
                        }
                    }

                    if (child.id == R.id.availableForShip2me) {
                        if (pickupAndShippingFilters.availableForShip2me.checkBox.isChecked) {
                            count++
                        }
                    }
                }
            }

            // A count of zero restores the plain label.
            if (count == DEFAULT_VALUE) {
                btnClearAllFilters.text = context?.getString(R.string.clear_filters)
            } else {
                // Without a context the label is left unchanged for a non-zero count.
                context?.let {
                    val spannableString = SpannableStringBuilder()
                        .append(context?.getString(R.string.clear_filters))
                        .color(ContextCompat.getColor(it, R.color.dark_sea_green_600)) {
                            // Only the count suffix receives the dark_sea_green_600 colour.
                            append(" (${count})")
                        }
                    btnClearAllFilters.text = spannableString
                }
            }
        }
    }
}
