/*
 * Binds the product sort-and-filter layout under a ConstraintLayout root: an optional toolbar
 * include, the sort, chip and filter section includes, the reset and filter Buttons, and a tooltip
 * container with three tooltip includes. bind looks up each view in a fixed order and wraps every
 * include in its own binding. It breaks out to a NullPointerException at the first required view
 * that is missing. The root is stored twice, as rootView and as layoutProductSortFilter. inflate
 * builds the layout and passes its root to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The sort-and-filter screen: the toolbar, the sort section, the filter chips and sections, the reset and apply buttons, and the tooltips' layer.
 */
public final class FragmentProductSortFilterConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind takes this from the root itself, not from a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutProductSortFilter;

  /**
   * Null when the layout has no view with the toolbar id; each other field is non-null after bind.
   */
  @Nullable
  public final SortFilterToolbarBinding toolbar;

  /**
   * filterList and filterLayout are plain LinearLayouts found directly; the sections listed
   * between and after them are includes wrapped in bindings.
   */
  @NonNull
  public final LinearLayout filterList;

  @NonNull
  public final LayoutProductSortByBinding layoutSortBy;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ProductFilterChipsBinding productFilterChips;

  @NonNull
  public final LayoutGuidingStarsNutritionBinding guidingStarsNutrition;

  @NonNull
  public final LayoutSustainableProductsBinding sustainableProducts;

  /**
   * Found under the id border and wrapped as FilterBorderBinding, like the other sections.
   */
  @NonNull
  public final FilterBorderBinding border;

  @NonNull
  public final LayoutPickupAndShippingFilterBinding pickupAndShippingFilter;

  /**
   * This field and the next three are separate section bindings, bound in the order brand,
   * nutrition, categories, sustainability. That is the order in which a missing one is reported.
   */
  @NonNull
  public final LayoutBrandFilterBinding brandFilters;

  @NonNull
  public final LayoutNutritionFilterBinding nutritionFilters;

  @NonNull
  public final LayoutCategoriesFilterBinding categoriesFilters;

  @NonNull
  public final LayoutSustainabilityFilterBinding sustainabilityFilters;

  /**
   * resetButton and filterButton are plain Buttons found by id; a view of another class under
   * either id makes bind throw ClassCastException.
   */
  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button filterButton;

  /**
   * Container found by its own id. The three tooltip bindings after it are found by their own ids,
   * searched from the root and not from this container.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutTooltips;

  @NonNull
  public final LayoutSustainableProductsTooltipBinding sustainableProductsTooltip;

  @NonNull
  public final LayoutShip2meTooltipBinding ship2meTooltip;

  @NonNull
  public final LayoutGuidingStarsTooltipBinding guidingStarsTooltip;

  /**
   * Private: only bind creates instances, with every non-null argument already checked.
   */
  private FragmentProductSortFilterConfigurationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutProductSortFilter, @Nullable SortFilterToolbarBinding toolbar, @NonNull LinearLayout filterList, @NonNull LayoutProductSortByBinding layoutSortBy, @NonNull TextView textFilter, @NonNull LinearLayout filterLayout, @NonNull ProductFilterChipsBinding productFilterChips, @NonNull LayoutGuidingStarsNutritionBinding guidingStarsNutrition, @NonNull LayoutSustainableProductsBinding sustainableProducts, @NonNull FilterBorderBinding border, @NonNull LayoutPickupAndShippingFilterBinding pickupAndShippingFilter, @NonNull LayoutBrandFilterBinding brandFilters, @NonNull LayoutNutritionFilterBinding nutritionFilters, @NonNull LayoutCategoriesFilterBinding categoriesFilters, @NonNull LayoutSustainabilityFilterBinding sustainabilityFilters, @NonNull Button resetButton, @NonNull Button filterButton, @NonNull ConstraintLayout constraintLayoutTooltips, @NonNull LayoutSustainableProductsTooltipBinding sustainableProductsTooltip, @NonNull LayoutShip2meTooltipBinding ship2meTooltip, @NonNull LayoutGuidingStarsTooltipBinding guidingStarsTooltip) {
    this.rootView = rootView;
    this.layoutProductSortFilter = layoutProductSortFilter;
    this.toolbar = toolbar;
    this.filterList = filterList;
    this.layoutSortBy = layoutSortBy;
    this.textFilter = textFilter;
    this.filterLayout = filterLayout;
    this.productFilterChips = productFilterChips;
    this.guidingStarsNutrition = guidingStarsNutrition;
    this.sustainableProducts = sustainableProducts;
    this.border = border;
    this.pickupAndShippingFilter = pickupAndShippingFilter;
    this.brandFilters = brandFilters;
    this.nutritionFilters = nutritionFilters;
    this.categoriesFilters = categoriesFilters;
    this.sustainabilityFilters = sustainabilityFilters;
    this.resetButton = resetButton;
    this.filterButton = filterButton;
    this.constraintLayoutTooltips = constraintLayoutTooltips;
    this.sustainableProductsTooltip = sustainableProductsTooltip;
    this.ship2meTooltip = ship2meTooltip;
    this.guidingStarsTooltip = guidingStarsTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSortFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSortFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_sort_filter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSortFilterConfigurationBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before anything else is checked.
      ConstraintLayout layoutProductSortFilter = (ConstraintLayout) rootView;

      // Optional: a missing toolbar leaves toolbar null and binding goes on. id is overwritten by
      // the next step, so the toolbar id is never reported.
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      SortFilterToolbarBinding toolbar = toolbarView == null ? null : SortFilterToolbarBinding.bind(toolbarView);

      // The first required view; if filterList is absent, the message names filterList and nothing
      // after it is searched.
      id = R.id.filterList;
      LinearLayout filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.layoutSortBy;
      View layoutSortByView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByView == null) {
        break missingId;
      }
      LayoutProductSortByBinding layoutSortBy = LayoutProductSortByBinding.bind(layoutSortByView);

      id = R.id.textFilter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.productFilterChips;
      View productFilterChipsView = ViewBindings.findChildViewById(rootView, id);
      if (productFilterChipsView == null) {
        break missingId;
      }
      ProductFilterChipsBinding productFilterChips = ProductFilterChipsBinding.bind(productFilterChipsView);

      id = R.id.guidingStarsNutrition;
      View guidingStarsNutritionView = ViewBindings.findChildViewById(rootView, id);
      if (guidingStarsNutritionView == null) {
        break missingId;
      }
      LayoutGuidingStarsNutritionBinding guidingStarsNutrition = LayoutGuidingStarsNutritionBinding.bind(guidingStarsNutritionView);

      id = R.id.sustainableProducts;
      View sustainableProductsView = ViewBindings.findChildViewById(rootView, id);
      if (sustainableProductsView == null) {
        break missingId;
      }
      LayoutSustainableProductsBinding sustainableProducts = LayoutSustainableProductsBinding.bind(sustainableProductsView);

      id = R.id.border;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }
      FilterBorderBinding border = FilterBorderBinding.bind(borderView);

      id = R.id.pickupAndShippingFilter;
      View pickupAndShippingFilterView = ViewBindings.findChildViewById(rootView, id);
      if (pickupAndShippingFilterView == null) {
        break missingId;
      }
      LayoutPickupAndShippingFilterBinding pickupAndShippingFilter = LayoutPickupAndShippingFilterBinding.bind(pickupAndShippingFilterView);

      id = R.id.brandFilters;
      View brandFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (brandFiltersView == null) {
        break missingId;
      }
      LayoutBrandFilterBinding brandFilters = LayoutBrandFilterBinding.bind(brandFiltersView);

      id = R.id.nutritionFilters;
      View nutritionFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionFiltersView == null) {
        break missingId;
      }
      LayoutNutritionFilterBinding nutritionFilters = LayoutNutritionFilterBinding.bind(nutritionFiltersView);

      id = R.id.categoriesFilters;
      View categoriesFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFiltersView == null) {
        break missingId;
      }
      LayoutCategoriesFilterBinding categoriesFilters = LayoutCategoriesFilterBinding.bind(categoriesFiltersView);

      id = R.id.sustainabilityFilters;
      View sustainabilityFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityFiltersView == null) {
        break missingId;
      }
      LayoutSustainabilityFilterBinding sustainabilityFilters = LayoutSustainabilityFilterBinding.bind(sustainabilityFiltersView);

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTooltips;
      ConstraintLayout constraintLayoutTooltips = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTooltips == null) {
        break missingId;
      }

      // The tooltip includes are the last three checks. For example, with every filter section
      // present but no ship2meTooltip, the error names ship2meTooltip and guidingStarsTooltip is
      // never searched.
      id = R.id.sustainableProductsTooltip;
      View sustainableProductsTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (sustainableProductsTooltipView == null) {
        break missingId;
      }
      LayoutSustainableProductsTooltipBinding sustainableProductsTooltip = LayoutSustainableProductsTooltipBinding.bind(sustainableProductsTooltipView);

      id = R.id.ship2meTooltip;
      View ship2meTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (ship2meTooltipView == null) {
        break missingId;
      }
      LayoutShip2meTooltipBinding ship2meTooltip = LayoutShip2meTooltipBinding.bind(ship2meTooltipView);

      id = R.id.guidingStarsTooltip;
      View guidingStarsTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (guidingStarsTooltipView == null) {
        break missingId;
      }
      LayoutGuidingStarsTooltipBinding guidingStarsTooltip = LayoutGuidingStarsTooltipBinding.bind(guidingStarsTooltipView);

      // The root is cast again for rootView, so both root fields end up pointing at the same
      // ConstraintLayout.
      return new FragmentProductSortFilterConfigurationBinding((ConstraintLayout) rootView, layoutProductSortFilter, toolbar, filterList, layoutSortBy, textFilter, filterLayout, productFilterChips, guidingStarsNutrition, sustainableProducts, border, pickupAndShippingFilter, brandFilters, nutritionFilters, categoriesFilters, sustainabilityFilters, resetButton, filterButton, constraintLayoutTooltips, sustainableProductsTooltip, ship2meTooltip, guidingStarsTooltip);
    }
    // Reached only by a break, so the resource name is looked up only when a required view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
