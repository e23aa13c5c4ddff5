/*
 * Inflates one out-of-stock row and finds seven required views under a ConstraintLayout root: an
 * inner container, a product image, name and size texts, two price texts and a divider. Both
 * inflate overloads end in bind, which searches for them in that order and throws a
 * NullPointerException naming the first one that is missing. The constructor is public, so a row
 * binding can also be built from views supplied directly.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * An out-of-stock row of the order status list (layout out_of_stock_list_items).
 */
public final class OutOfStockListItemsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Searched for under the root rather than taken from it, so it is a different view from
   * rootView; an id placed on the root itself would not satisfy this lookup.
   */
  public final ConstraintLayout layoutOutOfStocks;

  public final ImageView ivProductImage;

  public final TextView tvItemName;

  public final TextView tvItemSize;

  public final TextView tvOosItemPrice;

  public final TextView tvOosRegularPrice;

  /**
   * Typed as a plain View, so any view type carrying that id satisfies bind.
   */
  public final View divider;

  public OutOfStockListItemsBinding(ConstraintLayout rootView, ConstraintLayout layoutOutOfStocks, ImageView ivProductImage, TextView tvItemName, TextView tvItemSize, TextView tvOosItemPrice, TextView tvOosRegularPrice, View divider) {
    this.rootView = rootView;
    this.layoutOutOfStocks = layoutOutOfStocks;
    this.ivProductImage = ivProductImage;
    this.tvItemName = tvItemName;
    this.tvItemSize = tvItemSize;
    this.tvOosItemPrice = tvOosItemPrice;
    this.tvOosRegularPrice = tvOosRegularPrice;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OutOfStockListItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OutOfStockListItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value the row's own root, not parent. Attaching is
    // done by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.out_of_stock_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OutOfStockListItemsBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.layoutOutOfStocks;
      ConstraintLayout layoutOutOfStocks = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutOfStocks == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemSize;
      TextView tvItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tvOosItemPrice;
      TextView tvOosItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOosItemPrice == null) {
        break missingId;
      }

      id = R.id.tvOosRegularPrice;
      TextView tvOosRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOosRegularPrice == null) {
        break missingId;
      }

      // This is the last of the seven lookups. The row binding is constructed only when it
      // succeeds, so a binding returned by bind never holds a null view.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new OutOfStockListItemsBinding((ConstraintLayout) rootView, layoutOutOfStocks, ivProductImage, tvItemName, tvItemSize, tvOosItemPrice, tvOosRegularPrice, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
