/*
 * Builds FragmentPastPurchasesSortFilterConfigurationBinding by hand for the sort and filter
 * screen, as a lambda of shape (LayoutInflater, ViewGroup?, Boolean) that
 * SortFilterConfigurationFragment passes to BaseFragment. It inflates the layout, optionally
 * attaches it, then finds each required view by ID below the root and wraps the included sections
 * with their generated bind calls. The filter-chip and sort-by sections are instead assembled from
 * children searched under those sections' own roots. Any missing view stops the build with a
 * NullPointerException carrying the resource name in package:type/entry form, so a binding is
 * returned only when every lookup and cast succeeds.
 */
package com.welvozo.squishedpea.shop.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentPastPurchasesSortFilterConfigurationBinding
import com.welvozo.squishedpea.databinding.LayoutBrandFilterBinding
import com.welvozo.squishedpea.databinding.LayoutCategoriesFilterBinding
import com.welvozo.squishedpea.databinding.LayoutGuidingStarsNutritionBinding
import com.welvozo.squishedpea.databinding.LayoutGuidingStarsTooltipBinding
import com.welvozo.squishedpea.databinding.LayoutNutritionFilterBinding
import com.welvozo.squishedpea.databinding.LayoutPastPurchasesFilterChipsBinding
import com.welvozo.squishedpea.databinding.LayoutPastPurchasesSortByBinding
import com.welvozo.squishedpea.databinding.LayoutPickupAndShippingFilterBinding
import com.welvozo.squishedpea.databinding.LayoutShip2meTooltipBinding
import com.welvozo.squishedpea.databinding.LayoutSustainabilityFilterBinding
import com.welvozo.squishedpea.databinding.LayoutSustainableProductsBinding
import com.welvozo.squishedpea.databinding.LayoutSustainableProductsTooltipBinding
import com.welvozo.squishedpea.databinding.ToolbarDialogBinding

/**
 * The value of the final constructor call is the lambda's result. Lookups run in source order, so
 * the first absent ID is the one reported, and findChildViewById searches under the given view but
 * never matches that view itself. The filterRoot2 and filterScrollView lookups keep no result and
 * only require those views to exist. Only sort options 1, 2, 5 and 6 are looked up. The casts of
 * the root, chip section and sort section throw ClassCastException unless those views are
 * ConstraintLayouts. The final constructor takes its arguments by position, and root fills both
 * the first slot and the slot after toolbar.
 */
val SortFilterConfigurationBindingInflater = {
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean ->
    val rootView = layoutInflater.inflate(
        R.layout.fragment_past_purchases_sort_filter_configuration, viewGroup, false
    )
    if (attachToParent) {
        // The inflate call above passes the parent with attachToRoot false, so the parent still
        // supplies layout params but does not adopt the view; adding it here is the actual attach
        // step. With attachToParent true the parent must be non-null, or the non-null assertion
        // throws before any child lookup runs.
        viewGroup!!.addView(rootView)
    }

    val applyButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.applyButton)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.applyButton)}")
    val btnClearAllFilters = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnClearAllFilters)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnClearAllFilters)}")
    val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.contentContainer)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.contentContainer)}")
    val brandFilters = LayoutBrandFilterBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.brandFilters)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.brandFilters)}")
    )
    val categoriesFilters = LayoutCategoriesFilterBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.categoriesFilters)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.categoriesFilters)}")
    )
    val guidingStars = LayoutGuidingStarsNutritionBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.guidingStars)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.guidingStars)}")
    )
    val guidingStarsTooltip = LayoutGuidingStarsTooltipBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.guidingStarsTooltip)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.guidingStarsTooltip)}")
    )
    val nutritionFilters = LayoutNutritionFilterBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.nutritionFilters)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.nutritionFilters)}")
    )

    val filterChipsView = ViewBindings.findChildViewById<View>(rootView, R.id.filterChips)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.filterChips)}")
    val chipNew = ViewBindings.findChildViewById<Chip>(filterChipsView, R.id.chipNew)
        ?: throw NullPointerException("Missing required view with ID: ${filterChipsView.resources.getResourceName(R.id.chipNew)}")
    val chipSnapEligible = ViewBindings.findChildViewById<Chip>(filterChipsView, R.id.chipSnapEligible)
        ?: throw NullPointerException("Missing required view with ID: ${filterChipsView.resources.getResourceName(R.id.chipSnapEligible)}")
    val chipSpecials = ViewBindings.findChildViewById<Chip>(filterChipsView, R.id.chipSpecials)
        ?: throw NullPointerException("Missing required view with ID: ${filterChipsView.resources.getResourceName(R.id.chipSpecials)}")
    val chipStoreBrand = ViewBindings.findChildViewById<Chip>(filterChipsView, R.id.chipStoreBrand)
        ?: throw NullPointerException("Missing required view with ID: ${filterChipsView.resources.getResourceName(R.id.chipStoreBrand)}")
    val filterChips = LayoutPastPurchasesFilterChipsBinding(
        filterChipsView as ConstraintLayout,
        chipNew,
        chipSnapEligible,
        chipSpecials,
        chipStoreBrand
    )

    val pickupAndShippingFilters = LayoutPickupAndShippingFilterBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.pickupAndShippingFilters)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.pickupAndShippingFilters)}")
    )
    val shipToMeTooltip = LayoutShip2meTooltipBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.shipToMeTooltip)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.shipToMeTooltip)}")
    )

    val sortByView = ViewBindings.findChildViewById<View>(rootView, R.id.sortBy)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.sortBy)}")
    val arrow = ViewBindings.findChildViewById<ImageView>(sortByView, R.id.arrow)
        ?: throw NullPointerException("Missing required view with ID: ${sortByView.resources.getResourceName(R.id.arrow)}")
    val sortByRoot = sortByView as ConstraintLayout
    val rbOption6 = ViewBindings.findChildViewById<RadioButton>(sortByView, R.id.rbOption6)
        ?: throw NullPointerException("Missing required view with ID: ${sortByView.resources.getResourceName(R.id.rbOption6)}")
    val rbOption5 = ViewBindings.findChildViewById<RadioButton>(sortByView, R.id.rbOption5)
        ?: throw NullPointerException("Missing required view with ID: ${sortByView.resources.getResourceName(R.id.rbOption5)}")
    val rbOption2 = ViewBindings.findChildViewById<RadioButton>(sortByView, R.id.rbOption2)
        ?: throw NullPointerException("Missing required view with ID: ${sortByView.resources.getResourceName(R.id.rbOption2)}")
    val rbOption1 = ViewBindings.findChildViewById<RadioButton>(sortByView, R.id.rbOption1)
        ?: throw NullPointerException("Missing required view with ID: ${sortByView.resources.getResourceName(R.id.rbOption1)}")
    val rgSortBy = ViewBindings.findChildViewById<RadioGroup>(sortByView, R.id.rgSortBy)
        ?: throw NullPointerException("Missing required view with ID: ${sortByView.resources.getResourceName(R.id.rgSortBy)}")
    val tvCurrentSortOption = ViewBindings.findChildViewById<TextView>(sortByView, R.id.tvCurrentSortOption)
        ?: throw NullPointerException("Missing required view with ID: ${sortByView.resources.getResourceName(R.id.tvCurrentSortOption)}")
    // The sort-by root layout doubles as its clickable header
    val sortBy = LayoutPastPurchasesSortByBinding(
        sortByRoot,
        arrow,
        sortByRoot,
        rbOption6,
        rbOption5,
        rbOption2,
        rbOption1,
        rgSortBy,
        tvCurrentSortOption
    )

    val sustainabilityFilters = LayoutSustainabilityFilterBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.sustainabilityFilters)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.sustainabilityFilters)}")
    )
    val sustainableProducts = LayoutSustainableProductsBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.sustainableProducts)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.sustainableProducts)}")
    )
    val sustainableProductsTooltip = LayoutSustainableProductsTooltipBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.sustainableProductsTooltip)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.sustainableProductsTooltip)}")
    )
    val toolbar = ToolbarDialogBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
    )
    val root = rootView as ConstraintLayout
    ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.filterRoot2)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.filterRoot2)}")
    val filterRoot = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.filterRoot)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.filterRoot)}")
    val filterFrame = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.filterFrame)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.filterFrame)}")
    ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.filterScrollView)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.filterScrollView)}")

    FragmentPastPurchasesSortFilterConfigurationBinding(
        root,
        applyButton,
        btnClearAllFilters,
        contentContainer,
        brandFilters,
        categoriesFilters,
        guidingStars,
        guidingStarsTooltip,
        nutritionFilters,
        filterChips,
        pickupAndShippingFilters,
        shipToMeTooltip,
        sortBy,
        sustainabilityFilters,
        sustainableProducts,
        sustainableProductsTooltip,
        toolbar,
        root,
        filterRoot,
        filterFrame
    )
}
