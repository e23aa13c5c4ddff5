/*
 * Binds the past-purchases sort-and-filter layout: apply and clear-all buttons, a content
 * container, frame and linear containers, and thirteen included layouts, the dialog toolbar among
 * them. The includes cover sort, chips, brand, category, nutrition, pickup and shipping,
 * sustainability and tooltip sections, and each is wrapped in its own binding. inflate builds the
 * tree and calls bind. bind looks up twenty views in a fixed order, binds each include as soon as
 * it is found and throws naming the first id it cannot find. getRoot and sortFilterRoot return the
 * same ConstraintLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * The past-purchases sort and filter screen (layout fragment_past_purchases_sort_filter_configuration): its toolbar, sort, chips, filter sections, tooltips and buttons.
 */
public final class FragmentPastPurchasesSortFilterConfigurationBinding implements ViewBinding {
  /**
   * Same object as sortFilterRoot: both are the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton btnClearAllFilters;

  /**
   * A ConstraintLayout found by id below the root. It is a different object from rootView and
   * sortFilterRoot.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LayoutBrandFilterBinding brandFilters;

  @NonNull
  public final LayoutCategoriesFilterBinding categoriesFilters;

  /**
   * Filled from R.id.guidingStars and bound with LayoutGuidingStarsNutritionBinding, so the field
   * name and the type name differ when tracing it.
   */
  @NonNull
  public final LayoutGuidingStarsNutritionBinding guidingStars;

  /**
   * Binding of the guiding-stars tooltip include, found separately from the guidingStars section
   * under its own id.
   */
  @NonNull
  public final LayoutGuidingStarsTooltipBinding guidingStarsTooltip;

  @NonNull
  public final LayoutNutritionFilterBinding nutritionFilters;

  /**
   * Binding of the chips include, filled from R.id.filterChips.
   */
  @NonNull
  public final LayoutPastPurchasesFilterChipsBinding filterChips;

  @NonNull
  public final LayoutPickupAndShippingFilterBinding pickupAndShippingFilters;

  /**
   * This field holds a LayoutShip2meTooltipBinding, filled from R.id.shipToMeTooltip; the field
   * and type spell the name differently.
   */
  @NonNull
  public final LayoutShip2meTooltipBinding shipToMeTooltip;

  /**
   * Binding of the sort-by include, bound with LayoutPastPurchasesSortByBinding from the view
   * under R.id.sortBy.
   */
  @NonNull
  public final LayoutPastPurchasesSortByBinding sortBy;

  @NonNull
  public final LayoutSustainabilityFilterBinding sustainabilityFilters;

  @NonNull
  public final LayoutSustainableProductsBinding sustainableProducts;

  @NonNull
  public final LayoutSustainableProductsTooltipBinding sustainableProductsTooltip;

  /**
   * Bound with ToolbarDialogBinding from the view under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDialogBinding toolbar;

  /**
   * Not looked up: bind casts the root itself into this field. findChildViewById searches only
   * below the root and would never return the root.
   */
  @NonNull
  public final ConstraintLayout sortFilterRoot;

  /**
   * LinearLayout found under R.id.filterRoot. It is a different id from filterRoot2, which bind
   * also requires.
   */
  @NonNull
  public final LinearLayout filterRoot;

  /**
   * FrameLayout found under R.id.filterFrame.
   */
  @NonNull
  public final FrameLayout filterFrame;

  /**
   * Public, so code can build an instance without bind. In that case nothing checks that the views
   * are non-null or come from one tree.
   */
  public FragmentPastPurchasesSortFilterConfigurationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton applyButton, @NonNull MaterialButton btnClearAllFilters, @NonNull ConstraintLayout contentContainer, @NonNull LayoutBrandFilterBinding brandFilters, @NonNull LayoutCategoriesFilterBinding categoriesFilters, @NonNull LayoutGuidingStarsNutritionBinding guidingStars, @NonNull LayoutGuidingStarsTooltipBinding guidingStarsTooltip, @NonNull LayoutNutritionFilterBinding nutritionFilters, @NonNull LayoutPastPurchasesFilterChipsBinding filterChips, @NonNull LayoutPickupAndShippingFilterBinding pickupAndShippingFilters, @NonNull LayoutShip2meTooltipBinding shipToMeTooltip, @NonNull LayoutPastPurchasesSortByBinding sortBy, @NonNull LayoutSustainabilityFilterBinding sustainabilityFilters, @NonNull LayoutSustainableProductsBinding sustainableProducts, @NonNull LayoutSustainableProductsTooltipBinding sustainableProductsTooltip, @NonNull ToolbarDialogBinding toolbar, @NonNull ConstraintLayout sortFilterRoot, @NonNull LinearLayout filterRoot, @NonNull FrameLayout filterFrame) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.btnClearAllFilters = btnClearAllFilters;
    this.contentContainer = contentContainer;
    this.brandFilters = brandFilters;
    this.categoriesFilters = categoriesFilters;
    this.guidingStars = guidingStars;
    this.guidingStarsTooltip = guidingStarsTooltip;
    this.nutritionFilters = nutritionFilters;
    this.filterChips = filterChips;
    this.pickupAndShippingFilters = pickupAndShippingFilters;
    this.shipToMeTooltip = shipToMeTooltip;
    this.sortBy = sortBy;
    this.sustainabilityFilters = sustainabilityFilters;
    this.sustainableProducts = sustainableProducts;
    this.sustainableProductsTooltip = sustainableProductsTooltip;
    this.toolbar = toolbar;
    this.sortFilterRoot = sortFilterRoot;
    this.filterRoot = filterRoot;
    this.filterFrame = filterFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastPurchasesSortFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastPurchasesSortFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. addView attaches the root on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_past_purchases_sort_filter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastPurchasesSortFilterConfigurationBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Lookups follow a fixed order, and the first absent view ends the block with id naming it. If
    // applyButton and toolbar are both missing, only applyButton is reported.
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnClearAllFilters;
      MaterialButton btnClearAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAllFilters == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Includes are found as plain Views and bound at once with their own binding class. That
      // inner bind can throw for the include's own children before the later lookups run.
      id = R.id.brandFilters;
      View brandFilters = ViewBindings.findChildViewById(rootView, id);
      if (brandFilters == null) {
        break missingId;
      }
      LayoutBrandFilterBinding binding_brandFilters = LayoutBrandFilterBinding.bind(brandFilters);

      id = R.id.categoriesFilters;
      View categoriesFilters = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFilters == null) {
        break missingId;
      }
      LayoutCategoriesFilterBinding binding_categoriesFilters = LayoutCategoriesFilterBinding.bind(categoriesFilters);

      id = R.id.guidingStars;
      View guidingStars = ViewBindings.findChildViewById(rootView, id);
      if (guidingStars == null) {
        break missingId;
      }
      LayoutGuidingStarsNutritionBinding binding_guidingStars = LayoutGuidingStarsNutritionBinding.bind(guidingStars);

      id = R.id.guidingStarsTooltip;
      View guidingStarsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (guidingStarsTooltip == null) {
        break missingId;
      }
      // Bound right after the guidingStars section, so a broken section include is reported before
      // its tooltip is checked.
      LayoutGuidingStarsTooltipBinding binding_guidingStarsTooltip = LayoutGuidingStarsTooltipBinding.bind(guidingStarsTooltip);

      id = R.id.nutritionFilters;
      View nutritionFilters = ViewBindings.findChildViewById(rootView, id);
      if (nutritionFilters == null) {
        break missingId;
      }
      LayoutNutritionFilterBinding binding_nutritionFilters = LayoutNutritionFilterBinding.bind(nutritionFilters);

      id = R.id.filterChips;
      View filterChips = ViewBindings.findChildViewById(rootView, id);
      if (filterChips == null) {
        break missingId;
      }
      LayoutPastPurchasesFilterChipsBinding binding_filterChips = LayoutPastPurchasesFilterChipsBinding.bind(filterChips);

      id = R.id.pickupAndShippingFilters;
      View pickupAndShippingFilters = ViewBindings.findChildViewById(rootView, id);
      if (pickupAndShippingFilters == null) {
        break missingId;
      }
      LayoutPickupAndShippingFilterBinding binding_pickupAndShippingFilters = LayoutPickupAndShippingFilterBinding.bind(pickupAndShippingFilters);

      id = R.id.shipToMeTooltip;
      View shipToMeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (shipToMeTooltip == null) {
        break missingId;
      }
      // Each tooltip include is bound just like a filter section: a plain View lookup, then the
      // binding class's bind.
      LayoutShip2meTooltipBinding binding_shipToMeTooltip = LayoutShip2meTooltipBinding.bind(shipToMeTooltip);

      id = R.id.sortBy;
      View sortBy = ViewBindings.findChildViewById(rootView, id);
      if (sortBy == null) {
        break missingId;
      }
      LayoutPastPurchasesSortByBinding binding_sortBy = LayoutPastPurchasesSortByBinding.bind(sortBy);

      id = R.id.sustainabilityFilters;
      View sustainabilityFilters = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityFilters == null) {
        break missingId;
      }
      LayoutSustainabilityFilterBinding binding_sustainabilityFilters = LayoutSustainabilityFilterBinding.bind(sustainabilityFilters);

      id = R.id.sustainableProducts;
      View sustainableProducts = ViewBindings.findChildViewById(rootView, id);
      if (sustainableProducts == null) {
        break missingId;
      }
      LayoutSustainableProductsBinding binding_sustainableProducts = LayoutSustainableProductsBinding.bind(sustainableProducts);

      id = R.id.sustainableProductsTooltip;
      View sustainableProductsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (sustainableProductsTooltip == null) {
        break missingId;
      }
      LayoutSustainableProductsTooltipBinding binding_sustainableProductsTooltip = LayoutSustainableProductsTooltipBinding.bind(sustainableProductsTooltip);

      // Looked up after every filter section, so a missing toolbar is reported only when all
      // earlier views were found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDialogBinding binding_toolbar = ToolbarDialogBinding.bind(toolbar);

      // This cast, like the one in the return, throws ClassCastException if the layout's top view
      // is not a ConstraintLayout.
      ConstraintLayout sortFilterRoot = (ConstraintLayout) rootView;

      id = R.id.filterRoot;
      LinearLayout filterRoot = ViewBindings.findChildViewById(rootView, id);
      if (filterRoot == null) {
        break missingId;
      }

      // If this is absent, id is left as R.id.filterFrame for the error message.
      id = R.id.filterFrame;
      FrameLayout filterFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterFrame == null) {
        break missingId;
      }

      // bind also requires views with the ids filterRoot2 and filterScrollView. If either is
      // absent it throws naming that id, although the returned binding has no field for either.
      id = R.id.filterRoot2;
      LinearLayout filterRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (filterRoot2 == null) {
        break missingId;
      }

      // The last lookup; its NestedScrollView type must match the layout's view, or the assignment
      // throws ClassCastException.
      id = R.id.filterScrollView;
      NestedScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is passed twice, as rootView and
      // as sortFilterRoot.
      return new FragmentPastPurchasesSortFilterConfigurationBinding((ConstraintLayout) rootView, applyButton, btnClearAllFilters, contentContainer, binding_brandFilters, binding_categoriesFilters, binding_guidingStars, binding_guidingStarsTooltip, binding_nutritionFilters, binding_filterChips, binding_pickupAndShippingFilters, binding_shipToMeTooltip, binding_sortBy, binding_sustainabilityFilters, binding_sustainableProducts, binding_sustainableProductsTooltip, binding_toolbar, sortFilterRoot, filterRoot, filterFrame);
    }
    // For a missing sortBy view, the message ends in id/sortBy after getResourceName turns the
    // numeric id into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
