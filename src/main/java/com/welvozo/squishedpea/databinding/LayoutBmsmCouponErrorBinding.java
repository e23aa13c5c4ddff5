/*
 * Binds the offer error box: an image and a message text inside a ConstraintLayout that is itself
 * the layout's root. bind reuses the root as the box field instead of searching for it, then finds
 * the image and the message beneath it, so only those two lookups can fail. inflate creates the
 * tree from layout_bmsm_coupon_error and delegates to bind.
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

/**
 * The box shown when an offer's products could not be loaded: a picture and a message.
 */
public final class LayoutBmsmCouponErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCouponTechnicalIssueBox;

  @NonNull
  public final ImageView imgCouponError;

  @NonNull
  public final TextView tvCouponErrorMessage;

  private LayoutBmsmCouponErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutCouponTechnicalIssueBox, @NonNull ImageView imgCouponError, @NonNull TextView tvCouponErrorMessage) {
    this.rootView = rootView;
    this.layoutCouponTechnicalIssueBox = layoutCouponTechnicalIssueBox;
    this.imgCouponError = imgCouponError;
    this.tvCouponErrorMessage = tvCouponErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBmsmCouponErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBmsmCouponErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows parent for layout params only. Attaching happens in addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bmsm_coupon_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBmsmCouponErrorBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The box is the root view, cast rather than looked up, because findChildViewById skips the
      // root itself. So layoutCouponTechnicalIssueBox and getRoot return the same object. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout layoutCouponTechnicalIssueBox = (ConstraintLayout) rootView;

      id = R.id.imgCouponError;
      ImageView imgCouponError = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponError == null) {
        break missingId;
      }

      id = R.id.tvCouponErrorMessage;
      TextView tvCouponErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponErrorMessage == null) {
        break missingId;
      }

      return new LayoutBmsmCouponErrorBinding((ConstraintLayout) rootView, layoutCouponTechnicalIssueBox, imgCouponError, tvCouponErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
