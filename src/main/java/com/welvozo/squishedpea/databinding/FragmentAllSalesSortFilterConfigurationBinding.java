/*
 * Binds the all-specials sort and filter screen. Plain views are stored directly, while each
 * included sub-layout is found by ID and wrapped in its own binding type, so the screen's code
 * reaches nested controls through fields such as llBrand or includeToolbar. Callers inflate the
 * layout or bind an existing root. bind resolves eighteen children in a fixed order, returns only
 * when all exist, and otherwise throws a NullPointerException naming the first missing ID. Five of
 * those children are kept as views and thirteen become nested bindings. The root itself fills
 * layoutAllSalesSortFilter as well as rootView.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The all-specials sort and filter screen (layout fragment_all_sales_sort_filter_configuration): its toolbar, fixed options, applied-filter chips, filter sections, tooltips and buttons.
 */
public final class FragmentAllSalesSortFilterConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ConstraintLayout constraintLayoutTooltips;

  /**
   * The field and the ID used in bind share the name filerSortCheckboxGroup. The field holds a
   * nested binding, not the view itself.
   */
  @NonNull
  public final LayoutFilterSortCheckboxGroupBinding filerSortCheckboxGroup;

  @NonNull
  public final LayoutGuidingStarsTooltipBinding guidingStarsTooltip;

  /**
   * A ToolbarDialogBinding rather than a view, so the dialog toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarDialogBinding includeToolbar;

  /**
   * Not looked up. bind assigns the root view itself, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutAllSalesSortFilter;

  @NonNull
  public final LayoutFilterChipsBinding layoutFilterChips;

  @NonNull
  public final LayoutBrandFilterBinding llBrand;

  @NonNull
  public final LayoutCategoriesFilterBinding llCategories;

  @NonNull
  public final LayoutNutritionFilterBinding llNutrition;

  @NonNull
  public final LayoutPickupAndShippingFilterBinding llShippingType;

  @NonNull
  public final LayoutSustainabilityFilterBinding llSustainability;

  /**
   * mainLinearLayout and mainScrollView are both found by ID below the root. This class does not
   * check how they nest.
   */
  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final LayoutGuidingStarsNutritionBinding nutritionalPreferences;

  @NonNull
  public final LayoutShip2meTooltipBinding ship2meTooltip;

  @NonNull
  public final LayoutSustainableProductsBinding sustainability;

  @NonNull
  public final LayoutSustainableProductsTooltipBinding sustainableProductsTooltip;

  /**
   * Twenty parameters: the root plus nineteen fields, several of which share ConstraintLayout or
   * binding types. The only caller, bind, must keep every position aligned.
   */
  private FragmentAllSalesSortFilterConfigurationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApply, @NonNull MaterialButton btnCancel, @NonNull ConstraintLayout constraintLayoutTooltips, @NonNull LayoutFilterSortCheckboxGroupBinding filerSortCheckboxGroup, @NonNull LayoutGuidingStarsTooltipBinding guidingStarsTooltip, @NonNull ToolbarDialogBinding includeToolbar, @NonNull ConstraintLayout layoutAllSalesSortFilter, @NonNull LayoutFilterChipsBinding layoutFilterChips, @NonNull LayoutBrandFilterBinding llBrand, @NonNull LayoutCategoriesFilterBinding llCategories, @NonNull LayoutNutritionFilterBinding llNutrition, @NonNull LayoutPickupAndShippingFilterBinding llShippingType, @NonNull LayoutSustainabilityFilterBinding llSustainability, @NonNull LinearLayout mainLinearLayout, @NonNull NestedScrollView mainScrollView, @NonNull LayoutGuidingStarsNutritionBinding nutritionalPreferences, @NonNull LayoutShip2meTooltipBinding ship2meTooltip, @NonNull LayoutSustainableProductsBinding sustainability, @NonNull LayoutSustainableProductsTooltipBinding sustainableProductsTooltip) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.constraintLayoutTooltips = constraintLayoutTooltips;
    this.filerSortCheckboxGroup = filerSortCheckboxGroup;
    this.guidingStarsTooltip = guidingStarsTooltip;
    this.includeToolbar = includeToolbar;
    this.layoutAllSalesSortFilter = layoutAllSalesSortFilter;
    this.layoutFilterChips = layoutFilterChips;
    this.llBrand = llBrand;
    this.llCategories = llCategories;
    this.llNutrition = llNutrition;
    this.llShippingType = llShippingType;
    this.llSustainability = llSustainability;
    this.mainLinearLayout = mainLinearLayout;
    this.mainScrollView = mainScrollView;
    this.nutritionalPreferences = nutritionalPreferences;
    this.ship2meTooltip = ship2meTooltip;
    this.sustainability = sustainability;
    this.sustainableProductsTooltip = sustainableProductsTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllSalesSortFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSalesSortFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. attachToParent adds the root afterward and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_all_sales_sort_filter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSalesSortFilterConfigurationBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest. For example, if both btnCancel and llBrand are missing, btnCancel is reported.
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTooltips;
      ConstraintLayout constraintLayoutTooltips = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTooltips == null) {
        break missingId;
      }

      id = R.id.filerSortCheckboxGroup;
      // Included layouts are fetched as plain View and passed to their binding's bind. The null
      // check here covers only the include's root, not its contents.
      View filerSortCheckboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (filerSortCheckboxGroup == null) {
        break missingId;
      }
      LayoutFilterSortCheckboxGroupBinding binding_filerSortCheckboxGroup = LayoutFilterSortCheckboxGroupBinding.bind(filerSortCheckboxGroup);

      id = R.id.guidingStarsTooltip;
      View guidingStarsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (guidingStarsTooltip == null) {
        break missingId;
      }
      LayoutGuidingStarsTooltipBinding binding_guidingStarsTooltip = LayoutGuidingStarsTooltipBinding.bind(guidingStarsTooltip);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarDialogBinding binding_includeToolbar = ToolbarDialogBinding.bind(includeToolbar);

      // Taken from rootView without a lookup or null check, so it can never be the cause of the
      // missing-ID exception. This cast runs once the first six lookups have succeeded.
      ConstraintLayout layoutAllSalesSortFilter = (ConstraintLayout) rootView;

      id = R.id.layoutFilterChips;
      View layoutFilterChips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterChips == null) {
        break missingId;
      }
      LayoutFilterChipsBinding binding_layoutFilterChips = LayoutFilterChipsBinding.bind(layoutFilterChips);

      id = R.id.llBrand;
      View llBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBrand == null) {
        break missingId;
      }
      LayoutBrandFilterBinding binding_llBrand = LayoutBrandFilterBinding.bind(llBrand);

      id = R.id.llCategories;
      View llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }
      LayoutCategoriesFilterBinding binding_llCategories = LayoutCategoriesFilterBinding.bind(llCategories);

      id = R.id.llNutrition;
      View llNutrition = ViewBindings.findChildViewById(rootView, id);
      if (llNutrition == null) {
        break missingId;
      }
      LayoutNutritionFilterBinding binding_llNutrition = LayoutNutritionFilterBinding.bind(llNutrition);

      id = R.id.llShippingType;
      View llShippingType = ViewBindings.findChildViewById(rootView, id);
      if (llShippingType == null) {
        break missingId;
      }
      LayoutPickupAndShippingFilterBinding binding_llShippingType = LayoutPickupAndShippingFilterBinding.bind(llShippingType);

      id = R.id.llSustainability;
      View llSustainability = ViewBindings.findChildViewById(rootView, id);
      if (llSustainability == null) {
        break missingId;
      }
      LayoutSustainabilityFilterBinding binding_llSustainability = LayoutSustainabilityFilterBinding.bind(llSustainability);

      // Back to plain views: mainLinearLayout and mainScrollView are kept as found, with no nested
      // binding.
      id = R.id.mainLinearLayout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.nutritionalPreferences;
      View nutritionalPreferences = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalPreferences == null) {
        break missingId;
      }
      LayoutGuidingStarsNutritionBinding binding_nutritionalPreferences = LayoutGuidingStarsNutritionBinding.bind(nutritionalPreferences);

      id = R.id.ship2meTooltip;
      View ship2meTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ship2meTooltip == null) {
        break missingId;
      }
      LayoutShip2meTooltipBinding binding_ship2meTooltip = LayoutShip2meTooltipBinding.bind(ship2meTooltip);

      id = R.id.sustainability;
      View sustainability = ViewBindings.findChildViewById(rootView, id);
      if (sustainability == null) {
        break missingId;
      }
      LayoutSustainableProductsBinding binding_sustainability = LayoutSustainableProductsBinding.bind(sustainability);

      // Final required view. If everything else is present and only this one is missing, the
      // exception carries R.id.sustainableProductsTooltip's resource name.
      id = R.id.sustainableProductsTooltip;
      View sustainableProductsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (sustainableProductsTooltip == null) {
        break missingId;
      }
      LayoutSustainableProductsTooltipBinding binding_sustainableProductsTooltip = LayoutSustainableProductsTooltipBinding.bind(sustainableProductsTooltip);

      // The cast of rootView here repeats the one made for layoutAllSalesSortFilter. A root that
      // is not a ConstraintLayout has therefore already failed at that earlier cast.
      return new FragmentAllSalesSortFilterConfigurationBinding((ConstraintLayout) rootView, btnApply, btnCancel, constraintLayoutTooltips, binding_filerSortCheckboxGroup, binding_guidingStarsTooltip, binding_includeToolbar, layoutAllSalesSortFilter, binding_layoutFilterChips, binding_llBrand, binding_llCategories, binding_llNutrition, binding_llShippingType, binding_llSustainability, mainLinearLayout, mainScrollView, binding_nutritionalPreferences, binding_ship2meTooltip, binding_sustainability, binding_sustainableProductsTooltip);
    }
    // id still holds the failed lookup's ID because the break skips every later assignment.
    // getResourceName turns it into text in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
