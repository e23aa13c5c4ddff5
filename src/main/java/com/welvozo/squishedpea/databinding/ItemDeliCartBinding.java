/*
 * Holds the three text views of a deli cart product row from item_deli_cart: name, quantity and
 * price. inflate builds the row and passes it to bind. bind finds each view under the root and
 * throws NullPointerException naming the first one it cannot find. Only bind checks for the views.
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
 * A product row of the deli cart (layout item_deli_cart).
 */
public final class ItemDeliCartBinding implements ViewBinding {
  /**
   * Returned by getRoot; the row that a list or container adds.
   */
  private final ConstraintLayout rootView;

  public final TextView tvDeliCartItemName;

  public final TextView tvDeliCartItemQuantity;

  public final TextView tvDeliCartItemPrice;

  /**
   * Public, so code other than bind can create an instance. No null or layout check runs on that
   * path, so arguments passed here are stored as given.
   */
  public ItemDeliCartBinding(ConstraintLayout rootView, TextView tvDeliCartItemName, TextView tvDeliCartItemQuantity, TextView tvDeliCartItemPrice) {
    this.rootView = rootView;
    this.tvDeliCartItemName = tvDeliCartItemName;
    this.tvDeliCartItemQuantity = tvDeliCartItemQuantity;
    this.tvDeliCartItemPrice = tvDeliCartItemPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDeliCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeliCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent, when given, shapes the root's layout params; attaching happens only in the next
    // step.
    View root = inflater.inflate(R.layout.item_deli_cart, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeliCartBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Searches name, quantity and price in that order; the first null exits with id set to that
    // view's ID.
    missingId: {
      id = R.id.tvDeliCartItemName;
      TextView tvDeliCartItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliCartItemName == null) {
        break missingId;
      }

      id = R.id.tvDeliCartItemQuantity;
      TextView tvDeliCartItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliCartItemQuantity == null) {
        break missingId;
      }

      id = R.id.tvDeliCartItemPrice;
      TextView tvDeliCartItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliCartItemPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemDeliCartBinding((ConstraintLayout) rootView, tvDeliCartItemName, tvDeliCartItemQuantity, tvDeliCartItemPrice);
    }
    // getResourceName gives the package:type/entry name of the first absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
