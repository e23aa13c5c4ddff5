/*
 * Binds coupon_not_load_msg_box: a ConstraintLayout root holding an inner ConstraintLayout and two
 * image-and-text pairs, errorImage with errorMessage and icon with message. inflate creates the
 * tree, can attach it, and hands it to bind. bind checks five IDs in a fixed order and stops at
 * the first one not found.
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

/** View binding for layout coupon_not_load_msg_box: the box shown when coupons or qualifying products could not be loaded. */
public final class CouponNotLoadMsgBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID beneath the root, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutCouponTechnicalIssueBox;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private CouponNotLoadMsgBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutCouponTechnicalIssueBox, @NonNull ImageView errorImage, @NonNull TextView errorMessage, @NonNull ImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.layoutCouponTechnicalIssueBox = layoutCouponTechnicalIssueBox;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponNotLoadMsgBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponNotLoadMsgBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets the layout params come from parent, while the caller
    // decides below whether to add the view.
    View root = inflater.inflate(R.layout.coupon_not_load_msg_box, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponNotLoadMsgBoxBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the failure path can name it without tracking which step
    // broke.
    int id;
    missingId: {
      id = R.id.layoutCouponTechnicalIssueBox;
      // The search skips rootView itself, so this ID must belong to a view beneath the root.
      ConstraintLayout layoutCouponTechnicalIssueBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponTechnicalIssueBox == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // All five views were found; the root cast requires a ConstraintLayout root.
      return new CouponNotLoadMsgBoxBinding((ConstraintLayout) rootView, layoutCouponTechnicalIssueBox, errorImage, errorMessage, icon, message);
    }
    // Example: with errorImage and errorMessage present but icon missing, id equals R.id.icon and
    // the message ends in its resource name. message is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
