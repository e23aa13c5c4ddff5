/*
 * Gives typed access to the pickup and shipping filter section: a LinearLayout root with a header
 * ConstraintLayout, an arrow image, a LinearLayout of filters and two included checkbox rows. bind
 * finds each child under the root and wraps the two included rows in their own
 * LayoutFilterCheckboxBinding, so callers reach their inner views through those nested bindings. A
 * child that is not found stops bind with a NullPointerException naming its ID.
 */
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
 * The pickup and shipping filter section (layout layout_pickup_and_shipping_filter): its header with arrow and the pickup and ship-to-me options.
 */
public final class LayoutPickupAndShippingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A nested binding over the included pickup row, built by LayoutFilterCheckboxBinding.bind from
   * the view found under R.id.availableForPickup.
   */
  @NonNull
  public final LayoutFilterCheckboxBinding availableForPickup;

  @NonNull
  public final LayoutFilterCheckboxBinding availableForShip2me;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout linearLayoutPickupAndShippingFilters;

  private LayoutPickupAndShippingFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull LayoutFilterCheckboxBinding availableForPickup, @NonNull LayoutFilterCheckboxBinding availableForShip2me, @NonNull ConstraintLayout header, @NonNull LinearLayout linearLayoutPickupAndShippingFilters) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.availableForPickup = availableForPickup;
    this.availableForShip2me = availableForShip2me;
    this.header = header;
    this.linearLayoutPickupAndShippingFilters = linearLayoutPickupAndShippingFilters;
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
    // attachToParent only decides whether the root is added to parent afterwards; the inflater
    // itself is told not to attach. Passing true with a null parent fails at addView.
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
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.availableForPickup;
      // Found as a plain View because only its ID is needed here; its children are bound by the
      // nested binding below.
      View availableForPickup = ViewBindings.findChildViewById(rootView, id);
      if (availableForPickup == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view. Whatever that
      // bind requires of the included layout is checked inside it.
      LayoutFilterCheckboxBinding binding_availableForPickup = LayoutFilterCheckboxBinding.bind(availableForPickup);

      id = R.id.availableForShip2me;
      View availableForShip2me = ViewBindings.findChildViewById(rootView, id);
      if (availableForShip2me == null) {
        break missingId;
      }
      LayoutFilterCheckboxBinding binding_availableForShip2me = LayoutFilterCheckboxBinding.bind(availableForShip2me);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Found last, so a root lacking any earlier view throws before this lookup, and the message
      // names only the first absent ID.
      id = R.id.linearLayoutPickupAndShippingFilters;
      LinearLayout linearLayoutPickupAndShippingFilters = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPickupAndShippingFilters == null) {
        break missingId;
      }

      return new LayoutPickupAndShippingFilterBinding((LinearLayout) rootView, arrow, binding_availableForPickup, binding_availableForShip2me, header, linearLayoutPickupAndShippingFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
