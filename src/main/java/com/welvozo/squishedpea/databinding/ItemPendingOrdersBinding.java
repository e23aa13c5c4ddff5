/*
 * Binds the item_pending_orders layout: a ConstraintLayout root with seven required children, six
 * TextViews and one AppCompatImageView. inflate builds the tree and passes it to bind. bind
 * resolves each child by id and builds the immutable binding through the private constructor. A
 * missing id makes bind throw a NullPointerException that names it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_pending_orders. */
public final class ItemPendingOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeliveryLabel;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final AppCompatImageView ivOrderStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Private and reached only from bind after every lookup succeeded. Six arguments are TextViews,
   * so their order must match bind's call, or the wrong views get wired silently.
   */
  private ItemPendingOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDeliveryLabel, @NonNull TextView tvDeliveryDate, @NonNull TextView tvTimeRange, @NonNull AppCompatImageView ivOrderStatus, @NonNull TextView tvStatus, @NonNull TextView tvCreatedDate, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvTimeRange = tvTimeRange;
    this.ivOrderStatus = ivOrderStatus;
    this.tvStatus = tvStatus;
    this.tvCreatedDate = tvCreatedDate;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to resolve LayoutParams; attaching happens in the addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pending_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingOrdersBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so the failure path can name the missing view without
    // searching again.
    int id;
    // The first null lookup breaks to the throw below; a full pass returns from inside the block.
    missingId: {
      id = R.id.tvDeliveryLabel;
      TextView tvDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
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

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemPendingOrdersBinding((ConstraintLayout) rootView, tvDeliveryLabel, tvDeliveryDate, tvTimeRange, ivOrderStatus, tvStatus, tvCreatedDate, tvOrderId);
    }
    // Converts the numeric id of the first missing view into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
