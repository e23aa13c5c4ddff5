/*
 * Holds the views of one current-order row from item_current_orders: delivery and created dates,
 * status icon and text, order ID, a details button and an icon to open the order status. inflate
 * builds the row and then calls bind. bind finds seven child views in a fixed order and stops at
 * the first one it cannot find. A returned holder always has every field set; wiring clicks and
 * text is done elsewhere.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** View binding for layout item_current_orders. */
public final class ItemCurrentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeliveryDate;

  /**
   * Typed as AppCompatImageView, so the view with this ID must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivOrderStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Typed as MaterialButton; the layout view with this ID must be a MaterialButton or subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton viewOrderDetails;

  @NonNull
  public final ImageView ivGotoOrderStatus;

  private ItemCurrentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDeliveryDate, @NonNull AppCompatImageView ivOrderStatus, @NonNull TextView tvStatus, @NonNull TextView tvCreatedDate, @NonNull TextView tvOrderId, @NonNull MaterialButton viewOrderDetails, @NonNull ImageView ivGotoOrderStatus) {
    this.rootView = rootView;
    this.tvDeliveryDate = tvDeliveryDate;
    this.ivOrderStatus = ivOrderStatus;
    this.tvStatus = tvStatus;
    this.tvCreatedDate = tvCreatedDate;
    this.tvOrderId = tvOrderId;
    this.viewOrderDetails = viewOrderDetails;
    this.ivGotoOrderStatus = ivGotoOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params for that container without adding it
    // yet.
    View root = inflater.inflate(R.layout.item_current_orders, parent, false);
    // A true flag needs a non-null parent; null throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, each recording its ID first. A break leaves id at the first absent view. If
    // tvStatus is absent, the message names tvStatus, and tvCreatedDate onward are not searched.
    missingId: {
      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      // findChildViewById returns its result as the target type, so a view of another class fails
      // here rather than returning null.
      AppCompatImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.viewOrderDetails;
      MaterialButton viewOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetails == null) {
        break missingId;
      }

      id = R.id.ivGotoOrderStatus;
      ImageView ivGotoOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoOrderStatus == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemCurrentOrdersBinding((ConstraintLayout) rootView, tvDeliveryDate, ivOrderStatus, tvStatus, tvCreatedDate, tvOrderId, viewOrderDetails, ivGotoOrderStatus);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
