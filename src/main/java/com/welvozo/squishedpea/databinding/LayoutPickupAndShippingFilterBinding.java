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
 * The pickup and shipping filters, a section that folds: its title with the arrow, and the rows for products available for pickup or for shipping.
 */
public final class LayoutPickupAndShippingFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout pickupTitle;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout linearLayoutPickupAndShippingFilters;

  @NonNull
  public final LayoutAvailableForPickupBinding availableForPickup;

  @NonNull
  public final LayoutAvailableForShip2meBinding availableForShip2me;

  private LayoutPickupAndShippingFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout pickupTitle, @NonNull ImageView imgArrow, @NonNull LinearLayout linearLayoutPickupAndShippingFilters, @NonNull LayoutAvailableForPickupBinding availableForPickup, @NonNull LayoutAvailableForShip2meBinding availableForShip2me) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.pickupTitle = pickupTitle;
    this.imgArrow = imgArrow;
    this.linearLayoutPickupAndShippingFilters = linearLayoutPickupAndShippingFilters;
    this.availableForPickup = availableForPickup;
    this.availableForShip2me = availableForShip2me;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.pickupTitle;
      ConstraintLayout pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.linearLayoutPickupAndShippingFilters;
      LinearLayout linearLayoutPickupAndShippingFilters = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPickupAndShippingFilters == null) {
        break missingId;
      }

      id = R.id.filter_free_shipping;
      View availableForPickupView = ViewBindings.findChildViewById(rootView, id);
      if (availableForPickupView == null) {
        break missingId;
      }
      LayoutAvailableForPickupBinding availableForPickup = LayoutAvailableForPickupBinding.bind(availableForPickupView);

      id = R.id.filter_012;
      View availableForShip2meView = ViewBindings.findChildViewById(rootView, id);
      if (availableForShip2meView == null) {
        break missingId;
      }
      LayoutAvailableForShip2meBinding availableForShip2me = LayoutAvailableForShip2meBinding.bind(availableForShip2meView);

      return new LayoutPickupAndShippingFilterBinding((ConstraintLayout) rootView, constraintLayout, pickupTitle, imgArrow, linearLayoutPickupAndShippingFilters, availableForPickup, availableForShip2me);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
