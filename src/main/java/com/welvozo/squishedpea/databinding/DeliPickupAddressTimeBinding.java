/*
 * Binds deli_pickup_address_time, a ConstraintLayout root with a single TextView found by ID;
 * inflate builds the tree and bind throws naming the ID if that view is missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Pickup store and time of a deli order (layout deli_pickup_address_time).
 */
public final class DeliPickupAddressTimeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView name;

  /**
   * Public, so callers can pair any root and TextView without bind's lookup.
   */
  public DeliPickupAddressTimeBinding(ConstraintLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeliPickupAddressTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeliPickupAddressTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result as the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.deli_pickup_address_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliPickupAddressTimeBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.name;
      // With only one lookup, a failure always reports R.id.name.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DeliPickupAddressTimeBinding((ConstraintLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
