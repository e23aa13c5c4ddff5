/*
 * Binds layout_filter_sort_checkbox_group: a specials view and four check boxes under a
 * ConstraintLayout root. inflate overloads build the tree and call bind. bind looks up the five
 * children in a fixed order and stops at the first one absent, throwing NullPointerException with
 * its name. A returned instance therefore has every field non-null. The check boxes' states are
 * not read or set here.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The all-specials filter's fixed options (layout layout_filter_sort_checkbox_group).
 */
public final class LayoutFilterSortCheckboxGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any type with this ID binds. Callers get only View methods
   * unless they cast.
   */
  @NonNull
  public final View btnSpecials;

  @NonNull
  public final CheckBox checkboxNew;

  @NonNull
  public final CheckBox checkboxPurchases;

  @NonNull
  public final CheckBox checkboxSnapEligible;

  @NonNull
  public final CheckBox checkboxSpecials;

  private LayoutFilterSortCheckboxGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View btnSpecials, @NonNull CheckBox checkboxNew, @NonNull CheckBox checkboxPurchases, @NonNull CheckBox checkboxSnapEligible, @NonNull CheckBox checkboxSpecials) {
    this.rootView = rootView;
    this.btnSpecials = btnSpecials;
    this.checkboxNew = checkboxNew;
    this.checkboxPurchases = checkboxPurchases;
    this.checkboxSnapEligible = checkboxSnapEligible;
    this.checkboxSpecials = checkboxSpecials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSortCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSortCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root the layout's own top view, which bind needs. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_filter_sort_checkbox_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSortCheckboxGroupBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Checked in field order: btnSpecials, then New, Purchases, SnapEligible and Specials. id is
    // set before each lookup, so a break reports the view that just failed.
    missingId: {
      id = R.id.btnSpecials;
      View btnSpecials = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecials == null) {
        break missingId;
      }

      id = R.id.checkboxNew;
      CheckBox checkboxNew = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNew == null) {
        break missingId;
      }

      id = R.id.checkboxPurchases;
      CheckBox checkboxPurchases = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPurchases == null) {
        break missingId;
      }

      id = R.id.checkboxSnapEligible;
      CheckBox checkboxSnapEligible = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSnapEligible == null) {
        break missingId;
      }

      id = R.id.checkboxSpecials;
      CheckBox checkboxSpecials = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSpecials == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after all five lookups
      // succeed.
      return new LayoutFilterSortCheckboxGroupBinding((ConstraintLayout) rootView, btnSpecials, checkboxNew, checkboxPurchases, checkboxSnapEligible, checkboxSpecials);
    }
    // For example, if checkboxSnapEligible is missing, the first three lookups pass and the
    // message ends with package:id/checkboxSnapEligible. checkboxSpecials is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
