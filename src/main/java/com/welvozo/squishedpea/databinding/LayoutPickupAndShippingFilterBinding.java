package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The pickup and shipping filters: the section's title and arrow, and the rows for products available for pickup or for shipping.
 */
public final class LayoutPickupAndShippingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout pickupTitle;

  @NonNull
  public final ImageView pickupArrow;

  @NonNull
  public final LinearLayout pickupFilters;

  @NonNull
  public final FilterCheckboxRowBinding availableForPickup;

  @NonNull
  public final FilterCheckboxRowBinding availableForShip2me;

  private LayoutPickupAndShippingFilterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout pickupTitle, @NonNull ImageView pickupArrow, @NonNull LinearLayout pickupFilters, @NonNull FilterCheckboxRowBinding availableForPickup, @NonNull FilterCheckboxRowBinding availableForShip2me) {
    this.rootView = rootView;
    this.pickupTitle = pickupTitle;
    this.pickupArrow = pickupArrow;
    this.pickupFilters = pickupFilters;
    this.availableForPickup = availableForPickup;
    this.availableForShip2me = availableForShip2me;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupAndShippingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickupAndShippingFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pickup_and_shipping_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupAndShippingFilterBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.pickupTitle;
      ConstraintLayout pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      id = R.id.pickupArrow;
      ImageView pickupArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickupArrow == null) {
        break missingId;
      }

      id = R.id.pickupFilters;
      LinearLayout pickupFilters = ViewBindings.findChildViewById(rootView, id);
      if (pickupFilters == null) {
        break missingId;
      }

      id = R.id.pickup_available;
      View availableForPickupView = ViewBindings.findChildViewById(rootView, id);
      if (availableForPickupView == null) {
        break missingId;
      }
      FilterCheckboxRowBinding availableForPickup = FilterCheckboxRowBinding.bind(availableForPickupView);

      id = R.id.ship2me_available;
      View availableForShip2meView = ViewBindings.findChildViewById(rootView, id);
      if (availableForShip2meView == null) {
        break missingId;
      }
      FilterCheckboxRowBinding availableForShip2me = FilterCheckboxRowBinding.bind(availableForShip2meView);

      return new LayoutPickupAndShippingFilterBinding((LinearLayout) rootView, pickupTitle, pickupArrow, pickupFilters, availableForPickup, availableForShip2me);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
