/*
 * Binds the completed-order filter bar: a sort spinner, three Material chips and a result count
 * text. The inflate overloads build the tree and send its root to bind. bind resolves the five
 * views in field order and stops at the first missing one. It builds the holder only when all five
 * are present. No adapter, listener or checked state is set here; callers configure the views
 * through the public fields.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_completed_order_filter. */
public final class LayoutCompletedOrderFilterBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is cast to LinearLayout after every lookup succeeds, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class gives the spinner no adapter, so it shows no choices until the caller sets one.
   */
  @NonNull
  public final Spinner spinnerSortBy;

  /**
   * A Material Components Chip from the com.google.android.material library. The lookup is typed,
   * so a view with this id but of another class fails when it is assigned here.
   */
  @NonNull
  public final Chip chipPickup;

  @NonNull
  public final Chip chipDelivery;

  @NonNull
  public final Chip chipInStore;

  @NonNull
  public final TextView tvResultCount;

  private LayoutCompletedOrderFilterBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerSortBy, @NonNull Chip chipPickup, @NonNull Chip chipDelivery, @NonNull Chip chipInStore, @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.spinnerSortBy = spinnerSortBy;
    this.chipPickup = chipPickup;
    this.chipDelivery = chipDelivery;
    this.chipInStore = chipInStore;
    this.tvResultCount = tvResultCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompletedOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompletedOrderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the filter bar's root, then added only on request.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_completed_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompletedOrderFilterBinding bind(@NonNull View rootView) {
    int id;
    // Searches run spinner, pickup, delivery, in-store, then count. Example: if chipDelivery is
    // absent, id is left at R.id.chipDelivery, and chipInStore and tvResultCount are never
    // searched.
    missingId: {
      id = R.id.spinnerSortBy;
      Spinner spinnerSortBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortBy == null) {
        break missingId;
      }

      id = R.id.chipPickup;
      Chip chipPickup = ViewBindings.findChildViewById(rootView, id);
      if (chipPickup == null) {
        break missingId;
      }

      id = R.id.chipDelivery;
      Chip chipDelivery = ViewBindings.findChildViewById(rootView, id);
      if (chipDelivery == null) {
        break missingId;
      }

      id = R.id.chipInStore;
      Chip chipInStore = ViewBindings.findChildViewById(rootView, id);
      if (chipInStore == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      return new LayoutCompletedOrderFilterBinding((LinearLayout) rootView, spinnerSortBy, chipPickup, chipDelivery, chipInStore, tvResultCount);
    }
    // Only a break reaches this point. The id becomes a full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
