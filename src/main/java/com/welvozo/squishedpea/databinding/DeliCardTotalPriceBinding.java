/*
 * Binds deli_card_total_price: a ConstraintLayout root with a total TextView and a MaterialButton.
 * inflate builds the tree and can attach it, and bind checks both IDs in order, throwing with the
 * first missing ID's name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * Total and place-order button of a deli order (layout deli_card_total_price).
 */
public final class DeliCardTotalPriceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvTotalPrice;

  public final MaterialButton btnPlaceOrder;

  /**
   * Public, so an instance can be made from existing views without bind's checks.
   */
  public DeliCardTotalPriceBinding(ConstraintLayout rootView, TextView tvTotalPrice, MaterialButton btnPlaceOrder) {
    this.rootView = rootView;
    this.tvTotalPrice = tvTotalPrice;
    this.btnPlaceOrder = btnPlaceOrder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeliCardTotalPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeliCardTotalPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout params; attaching inside inflate would return
    // parent instead of the card root.
    View root = inflater.inflate(R.layout.deli_card_total_price, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliCardTotalPriceBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      // The view with this ID must be a MaterialButton; a view of another type fails the
      // assignment with ClassCastException.
      MaterialButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      return new DeliCardTotalPriceBinding((ConstraintLayout) rootView, tvTotalPrice, btnPlaceOrder);
    }
    // Example: if the total text is present but the button is missing, id is R.id.btnPlaceOrder
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
