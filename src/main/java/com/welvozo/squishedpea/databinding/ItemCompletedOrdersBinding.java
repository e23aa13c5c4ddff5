/*
 * Holds the views of one completed-order row from item_completed_orders: date, status icon, status
 * text and order number. Both inflate overloads end in bind. bind checks the four views in a fixed
 * order and fails on the first one it cannot find. The resulting holder exposes the views only;
 * filling them in is left to callers.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_completed_orders. */
public final class ItemCompletedOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a list or container adds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvOrderNumber;

  private ItemCompletedOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull ImageView ivStatus, @NonNull TextView tvStatusText, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.ivStatus = ivStatus;
    this.tvStatusText = tvStatusText;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without
    // attaching it; the next step attaches it only on request.
    View root = inflater.inflate(R.layout.item_completed_orders, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletedOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order tvDate, ivStatus, tvStatusText, tvOrderNumber. The first null breaks
    // out with id still set to that view's ID, so later views are never searched.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if item_completed_orders does not have a
      // ConstraintLayout as its root.
      return new ItemCompletedOrdersBinding((ConstraintLayout) rootView, tvDate, ivStatus, tvStatusText, tvOrderNumber);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
