/*
 * Binds coupon_product_no_product_msg_card: a ConstraintLayout root with an inner ConstraintLayout
 * and a message TextView. inflate builds the tree and can attach it before calling bind. bind
 * finds both children by ID in order and throws naming the first missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout coupon_product_no_product_msg_card: the card shown when a coupon has no qualifying products. */
public final class CouponProductNoProductMsgCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID beneath the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutCouponProductsNoProductMsg;

  @NonNull
  public final TextView noProductMsgText;

  /**
   * Private; only bind creates instances, after confirming both children exist.
   */
  private CouponProductNoProductMsgCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutCouponProductsNoProductMsg, @NonNull TextView noProductMsgText) {
    this.rootView = rootView;
    this.layoutCouponProductsNoProductMsg = layoutCouponProductsNoProductMsg;
    this.noProductMsgText = noProductMsgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponProductNoProductMsgCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponProductNoProductMsgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching inside inflate would make it
    // return parent, and bind would then get parent instead of the card root.
    View root = inflater.inflate(R.layout.coupon_product_no_product_msg_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponProductNoProductMsgCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCouponProductsNoProductMsg;
      ConstraintLayout layoutCouponProductsNoProductMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponProductsNoProductMsg == null) {
        break missingId;
      }

      // Reached only after the inner layout is found.
      id = R.id.noProductMsgText;
      TextView noProductMsgText = ViewBindings.findChildViewById(rootView, id);
      if (noProductMsgText == null) {
        break missingId;
      }

      return new CouponProductNoProductMsgCardBinding((ConstraintLayout) rootView, layoutCouponProductsNoProductMsg, noProductMsgText);
    }
    // Example: if the inner layout is present but the text is missing, id is R.id.noProductMsgText
    // and the exception message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
