/*
 * Gives typed access to the views of layout fragment_coupon_short_filter, including five included
 * sub-layouts that are wrapped in their own binding classes. inflate loads the layout and passes
 * the root to bind, which resolves eight children by id in declaration order. Each included view
 * is found first as a plain View and then handed to the matching bind method. Any missing id stops
 * the lookup and raises a NullPointerException that names it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_coupon_short_filter: the coupon sort and filter screen: top bar, sort options, facet filters and the apply, clear and close buttons. */
public final class FragmentCouponShortFilterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the root it receives to LinearLayout without a type
   * check.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutSortFilterToolbarBinding toolbar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LayoutCouponSortByBinding layoutCouponSortBy;

  @NonNull
  public final LayoutSortOptionsBinding sortOptions;

  @NonNull
  public final LayoutCouponFilterByBinding layoutCouponFilterBy;

  /**
   * Second binding of the same class as layoutCouponFilterBy, built from a different view id, so
   * the two objects are created and held independently.
   */
  @NonNull
  public final LayoutCouponFilterByBinding layoutFilterBy;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button applyButton;

  private FragmentCouponShortFilterBinding(@NonNull LinearLayout rootView, @NonNull LayoutSortFilterToolbarBinding toolbar, @NonNull ImageView closeButton, @NonNull LayoutCouponSortByBinding layoutCouponSortBy, @NonNull LayoutSortOptionsBinding sortOptions, @NonNull LayoutCouponFilterByBinding layoutCouponFilterBy, @NonNull LayoutCouponFilterByBinding layoutFilterBy, @NonNull Button clearButton, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.layoutCouponSortBy = layoutCouponSortBy;
    this.sortOptions = sortOptions;
    this.layoutCouponFilterBy = layoutCouponFilterBy;
    this.layoutFilterBy = layoutFilterBy;
    this.clearButton = clearButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponShortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponShortFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that addView below does the attaching; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coupon_short_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponShortFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Included layouts are looked up as a plain View and checked for null before their binding's
      // bind runs, so a missing include is reported under its own id.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      LayoutSortFilterToolbarBinding toolbar = LayoutSortFilterToolbarBinding.bind(toolbarView);

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutCouponSortBy;
      View layoutCouponSortByView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponSortByView == null) {
        break missingId;
      }
      LayoutCouponSortByBinding layoutCouponSortBy = LayoutCouponSortByBinding.bind(layoutCouponSortByView);

      id = R.id.sortOptions;
      View sortOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (sortOptionsView == null) {
        break missingId;
      }
      LayoutSortOptionsBinding sortOptions = LayoutSortOptionsBinding.bind(sortOptionsView);

      id = R.id.layoutCouponFilterBy;
      View layoutCouponFilterByView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponFilterByView == null) {
        break missingId;
      }
      LayoutCouponFilterByBinding layoutCouponFilterBy = LayoutCouponFilterByBinding.bind(layoutCouponFilterByView);

      id = R.id.layoutFilterBy;
      View layoutFilterByView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterByView == null) {
        break missingId;
      }
      LayoutCouponFilterByBinding layoutFilterBy = LayoutCouponFilterByBinding.bind(layoutFilterByView);

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // All eight lookups succeeded. Arguments must follow the constructor's parameter order,
      // since several share a type, such as the two filter bindings and the two buttons, so a swap
      // would still compile.
      return new FragmentCouponShortFilterBinding((LinearLayout) rootView, toolbar, closeButton, layoutCouponSortBy, sortOptions, layoutCouponFilterBy, layoutFilterBy, clearButton, applyButton);
    }
    // id still holds the id that failed, for example R.id.clearButton when the clear button is
    // missing, so the message ends in the entry name clearButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
