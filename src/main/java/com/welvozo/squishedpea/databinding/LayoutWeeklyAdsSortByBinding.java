/*
 * Exposes the sort layout's radio group and its two radio buttons as final typed fields, so
 * callers can read or set the checked option without lookups. Each inflate overload funnels into
 * bind, which resolves the three children in a fixed order and returns a binding only when all are
 * present.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_weekly_ads_sort_by: the weekly ad filter screen's sort options: page order or alphabetical. */
public final class LayoutWeeklyAdsSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rbgSortCategory;

  @NonNull
  public final RadioButton rbPageOrder;

  @NonNull
  public final RadioButton rbAlphabetical;

  private LayoutWeeklyAdsSortByBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rbgSortCategory, @NonNull RadioButton rbPageOrder, @NonNull RadioButton rbAlphabetical) {
    this.rootView = rootView;
    this.rbgSortCategory = rbgSortCategory;
    this.rbPageOrder = rbPageOrder;
    this.rbAlphabetical = rbAlphabetical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeeklyAdsSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeeklyAdsSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weekly_ads_sort_by, parent, false);
    // Attaching requires a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeeklyAdsSortByBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run group first, then page order, then alphabetical; the first missing one ends the
    // block and is the only id reported.
    missingId: {
      id = R.id.rbgSortCategory;
      RadioGroup rbgSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (rbgSortCategory == null) {
        break missingId;
      }

      id = R.id.rbPageOrder;
      RadioButton rbPageOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbPageOrder == null) {
        break missingId;
      }

      id = R.id.rbAlphabetical;
      RadioButton rbAlphabetical = ViewBindings.findChildViewById(rootView, id);
      if (rbAlphabetical == null) {
        break missingId;
      }

      return new LayoutWeeklyAdsSortByBinding((LinearLayout) rootView, rbgSortCategory, rbPageOrder, rbAlphabetical);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
