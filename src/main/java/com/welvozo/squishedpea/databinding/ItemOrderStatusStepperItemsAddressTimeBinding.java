/*
 * Holds final references to seven child views of one order status layout, among them this
 * project's own StepView, CheckoutItemsView, CheckoutAddressView and OrderStatusTimeSlotView
 * widgets. inflate inflates the layout and hands its root to bind. bind checks each id in field
 * order and throws on the first one not found. Otherwise it builds the instance with the root cast
 * to LinearLayout.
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
import com.welvozo.squishedpea.checkout.view.CheckoutAddressView;
import com.welvozo.squishedpea.checkout.view.CheckoutItemsView;
import com.welvozo.squishedpea.customviews.StepView;
import com.welvozo.squishedpea.orderstatus.view.OrderStatusTimeSlotView;

/**
 * Stepper, ordered items, address and time slot section of the order status screen (layout item_order_status_stepper_items_address_time).
 */
public final class ItemOrderStatusStepperItemsAddressTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final StepView orderStatusStepView;

  public final CheckoutItemsView cartItemsView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  public final View divider2;

  public final CheckoutAddressView addressView;

  public final OrderStatusTimeSlotView timeSlotView;

  public final LinearLayout layoutPickupDeliveryDesc;

  public final TextView tvPickupDeliveryDesc;

  /**
   * Public, and it stores its arguments without checking them; bind is the path that guarantees
   * each view was found.
   */
  public ItemOrderStatusStepperItemsAddressTimeBinding(LinearLayout rootView, StepView orderStatusStepView, CheckoutItemsView cartItemsView, View divider2, CheckoutAddressView addressView, OrderStatusTimeSlotView timeSlotView, LinearLayout layoutPickupDeliveryDesc, TextView tvPickupDeliveryDesc) {
    this.rootView = rootView;
    this.orderStatusStepView = orderStatusStepView;
    this.cartItemsView = cartItemsView;
    this.divider2 = divider2;
    this.addressView = addressView;
    this.timeSlotView = timeSlotView;
    this.layoutPickupDeliveryDesc = layoutPickupDeliveryDesc;
    this.tvPickupDeliveryDesc = tvPickupDeliveryDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderStatusStepperItemsAddressTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  public static ItemOrderStatusStepperItemsAddressTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root that bind expects rather than parent, and
    // parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.item_order_status_stepper_items_address_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderStatusStepperItemsAddressTimeBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A break from this label jumps past the constructor call to the error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.orderStatusStepView;
      StepView orderStatusStepView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusStepView == null) {
        break missingId;
      }

      id = R.id.cartItemsView;
      CheckoutItemsView cartItemsView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.addressView;
      CheckoutAddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.timeSlotView;
      // The lookup result is cast to the declared type on assignment. A view of a different class
      // under this id therefore throws ClassCastException instead of the missing-view error.
      OrderStatusTimeSlotView timeSlotView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotView == null) {
        break missingId;
      }

      id = R.id.layoutPickupDeliveryDesc;
      LinearLayout layoutPickupDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tvPickupDeliveryDesc;
      TextView tvPickupDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDeliveryDesc == null) {
        break missingId;
      }

      return new ItemOrderStatusStepperItemsAddressTimeBinding((LinearLayout) rootView, orderStatusStepView, cartItemsView, divider2, addressView, timeSlotView, layoutPickupDeliveryDesc, tvPickupDeliveryDesc);
    }
    // Example: with addressView absent, the first three lookups pass and id is R.id.addressView at
    // the break. timeSlotView and the two pickup-delivery views are never checked, and the message
    // names addressView's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
