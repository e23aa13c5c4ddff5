/*
 * Binds four Material Chip views under a ConstraintLayout root: chipNew, chipSnapEligible,
 * chipSpecials and chipStoreBrand. inflate loads the layout and calls bind. bind finds the four
 * chips by id and builds the binding, or throws naming the first chip it could not find. Callers
 * read or change each chip's checked state through these fields.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.welvozo.squishedpea.R;

/**
 * The past-purchases filter's chips (layout layout_past_purchases_filter_chips).
 */
public final class LayoutPastPurchasesFilterChipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chip is from the Material Components library; a view of another class under this id throws
   * ClassCastException at lookup.
   */
  @NonNull
  public final Chip chipNew;

  @NonNull
  public final Chip chipSnapEligible;

  @NonNull
  public final Chip chipSpecials;

  @NonNull
  public final Chip chipStoreBrand;

  /**
   * The constructor is public, so code can also build a binding from four chips it already holds,
   * with no lookup and no missing-view check.
   */
  public LayoutPastPurchasesFilterChipsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipNew, @NonNull Chip chipSnapEligible, @NonNull Chip chipSpecials, @NonNull Chip chipStoreBrand) {
    this.rootView = rootView;
    this.chipNew = chipNew;
    this.chipSnapEligible = chipSnapEligible;
    this.chipSpecials = chipSpecials;
    this.chipStoreBrand = chipStoreBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPastPurchasesFilterChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPastPurchasesFilterChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done separately
    // so the layout root is returned.
    View root = inflater.inflate(R.layout.layout_past_purchases_filter_chips, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPastPurchasesFilterChipsBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Lookups follow chipNew, chipSnapEligible, chipSpecials, chipStoreBrand. For example, a
    // missing chipSpecials leaves id on that chip, so the message names it and chipStoreBrand is
    // never searched.
    missingId: {
      id = R.id.chipNew;
      Chip chipNew = ViewBindings.findChildViewById(rootView, id);
      if (chipNew == null) {
        break missingId;
      }

      id = R.id.chipSnapEligible;
      Chip chipSnapEligible = ViewBindings.findChildViewById(rootView, id);
      if (chipSnapEligible == null) {
        break missingId;
      }

      id = R.id.chipSpecials;
      Chip chipSpecials = ViewBindings.findChildViewById(rootView, id);
      if (chipSpecials == null) {
        break missingId;
      }

      id = R.id.chipStoreBrand;
      Chip chipStoreBrand = ViewBindings.findChildViewById(rootView, id);
      if (chipStoreBrand == null) {
        break missingId;
      }

      // All four chips were found; the root cast throws ClassCastException unless the bound view
      // is a ConstraintLayout.
      return new LayoutPastPurchasesFilterChipsBinding((ConstraintLayout) rootView, chipNew, chipSnapEligible, chipSpecials, chipStoreBrand);
    }
    // Turns the failing chip's id into a name ending in id/<entry> for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
