/*
 * Keeps final references to one title view and two text views of an order details layout. inflate
 * inflates that layout and hands its root to bind. bind looks up the three ids in field order,
 * throws on the first one missing, and otherwise builds the instance with the root cast to
 * LinearLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Order details section of the order status screen: the ordered items and the order summary's lines (layout item_order_status_order_details).
 */
public final class ItemOrderStatusOrderDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvOrderDetailsTitle;

  public final TextView tvOrderDetailsItems;

  public final TextView tvOrderDetailsSummary;

  public ItemOrderStatusOrderDetailsBinding(LinearLayout rootView, TextView tvOrderDetailsTitle, TextView tvOrderDetailsItems, TextView tvOrderDetailsSummary) {
    this.rootView = rootView;
    this.tvOrderDetailsTitle = tvOrderDetailsTitle;
    this.tvOrderDetailsItems = tvOrderDetailsItems;
    this.tvOrderDetailsSummary = tvOrderDetailsSummary;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderStatusOrderDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  public static ItemOrderStatusOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the inflated root that bind needs rather than the parent, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_order_status_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderStatusOrderDetailsBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Example: if tvOrderDetailsItems is missing, id still holds R.id.tvOrderDetailsItems when the
    // break fires. tvOrderDetailsSummary is never looked up, and the exception below names that
    // id.
    missingId: {
      id = R.id.tvOrderDetailsTitle;
      TextView tvOrderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderDetailsItems;
      TextView tvOrderDetailsItems = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailsItems == null) {
        break missingId;
      }

      id = R.id.tvOrderDetailsSummary;
      TextView tvOrderDetailsSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailsSummary == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemOrderStatusOrderDetailsBinding((LinearLayout) rootView, tvOrderDetailsTitle, tvOrderDetailsItems, tvOrderDetailsSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
