/*
 * Holds final references to nine views of a payment and total layout: payment method texts, order
 * total texts, a disclaimer and a material button. inflate inflates the layout and passes its root
 * to bind, and bind may also be applied to a root inflated elsewhere. bind finds the nine ids in a
 * fixed order and stops with an exception at the first missing one. When none is missing, it
 * passes all nine views to the constructor with the root cast to ConstraintLayout.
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
 * Payment and order total section of the order status screen (layout item_order_status_payment_methods_order_total).
 */
public final class ItemOrderStatusPaymentMethodsOrderTotalBinding implements ViewBinding {
  /**
   * getRoot returns this root. The ConstraintLayout cast in bind happens after the nine lookups,
   * so a root of the wrong type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final TextView tvPaymentMethodTitle;

  public final TextView tvPaymentMethodName;

  public final TextView tvPaymentMethodSnapApplied;

  public final TextView tvPaymentMethodSnapAmount;

  public final TextView tvPaymentMethodTotals;

  public final TextView tvOrderTotalTitle;

  public final TextView tvOrderTotalAmount;

  public final TextView tvPaymentDisclaimer;

  public final MaterialButton btnTrackInstaCart;

  /**
   * Public and stores its arguments unchecked, so only instances made through bind are known to
   * hold views found in the layout.
   */
  public ItemOrderStatusPaymentMethodsOrderTotalBinding(ConstraintLayout rootView, TextView tvPaymentMethodTitle, TextView tvPaymentMethodName, TextView tvPaymentMethodSnapApplied, TextView tvPaymentMethodSnapAmount, TextView tvPaymentMethodTotals, TextView tvOrderTotalTitle, TextView tvOrderTotalAmount, TextView tvPaymentDisclaimer, MaterialButton btnTrackInstaCart) {
    this.rootView = rootView;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvPaymentMethodSnapApplied = tvPaymentMethodSnapApplied;
    this.tvPaymentMethodSnapAmount = tvPaymentMethodSnapAmount;
    this.tvPaymentMethodTotals = tvPaymentMethodTotals;
    this.tvOrderTotalTitle = tvOrderTotalTitle;
    this.tvOrderTotalAmount = tvOrderTotalAmount;
    this.tvPaymentDisclaimer = tvPaymentDisclaimer;
    this.btnTrackInstaCart = btnTrackInstaCart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container-specific layout params.
   */
  public static ItemOrderStatusPaymentMethodsOrderTotalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView runs in that case.
   */
  public static ItemOrderStatusPaymentMethodsOrderTotalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result for bind; passing parent still lets the inflater
    // build layout params for that container before the optional addView below.
    View root = inflater.inflate(R.layout.item_order_status_payment_methods_order_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderStatusPaymentMethodsOrderTotalBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each failed lookup breaks out of this block to the error path after it, leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.tvPaymentMethodTitle;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodName;
      TextView tvPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodName == null) {
        break missingId;
      }

      // Example: if tvPaymentMethodTitle and tvPaymentMethodName exist but this view does not, id
      // is R.id.tvPaymentMethodSnapApplied at the break. The six later ids are never looked up,
      // and that id's resource name ends up in the exception message.
      id = R.id.tvPaymentMethodSnapApplied;
      TextView tvPaymentMethodSnapApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodSnapApplied == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodSnapAmount;
      TextView tvPaymentMethodSnapAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodSnapAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodTotals;
      TextView tvPaymentMethodTotals = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTotals == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalTitle;
      TextView tvOrderTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalAmount;
      TextView tvOrderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentDisclaimer;
      TextView tvPaymentDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDisclaimer == null) {
        break missingId;
      }

      id = R.id.btnTrackInstaCart;
      MaterialButton btnTrackInstaCart = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackInstaCart == null) {
        break missingId;
      }

      return new ItemOrderStatusPaymentMethodsOrderTotalBinding((ConstraintLayout) rootView, tvPaymentMethodTitle, tvPaymentMethodName, tvPaymentMethodSnapApplied, tvPaymentMethodSnapAmount, tvPaymentMethodTotals, tvOrderTotalTitle, tvOrderTotalAmount, tvPaymentDisclaimer, btnTrackInstaCart);
    }
    // getResourceName turns the failing numeric id back into its package, type and entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception: a layout missing any of the nine ids makes every bind fail here, and no
    // partly filled instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
