/*
 * Binds a coupon card layout: an image, three texts for product name, details and expiry, and an
 * included clip button that gets its own nested binding. bind finds the four plain views beneath
 * the LinearLayout root, then finds the include's root view and hands it to
 * BtnPdpCouponClipBinding.bind. The card holder is built only after that nested bind returns.
 * inflate creates the tree and delegates to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_weekly_ads_coupons: a coupon card of a weekly ad item, with its clip button. */
public final class ItemWeeklyAdsCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final AppCompatTextView txtCouponExpireDate;

  @NonNull
  public final AppCompatTextView txtCouponDetails;

  @NonNull
  public final AppCompatTextView txtProductName;

  @NonNull
  public final BtnPdpCouponClipBinding includeCouponClipButton;

  private ItemWeeklyAdsCouponsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgCoupon, @NonNull AppCompatTextView txtCouponExpireDate, @NonNull AppCompatTextView txtCouponDetails, @NonNull AppCompatTextView txtProductName, @NonNull BtnPdpCouponClipBinding includeCouponClipButton) {
    this.rootView = rootView;
    this.imgCoupon = imgCoupon;
    this.txtCouponExpireDate = txtCouponExpireDate;
    this.txtCouponDetails = txtCouponDetails;
    this.txtProductName = txtProductName;
    this.includeCouponClipButton = includeCouponClipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyAdsCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyAdsCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView, so the inflater only borrows parent's layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weekly_ads_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyAdsCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each, so the break reports the first absent
    // view. If only includeCouponClipButton were missing, the message would name it after the four
    // other lookups succeed.
    missingId: {
      id = R.id.imgCoupon;
      AppCompatImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.txtCouponExpireDate;
      AppCompatTextView txtCouponExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponExpireDate == null) {
        break missingId;
      }

      id = R.id.txtCouponDetails;
      AppCompatTextView txtCouponDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponDetails == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      AppCompatTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.includeCouponClipButton;
      // The include is found as a plain View; its typed children come from the nested binding
      // built below.
      View includeCouponClipButtonView = ViewBindings.findChildViewById(rootView, id);
      if (includeCouponClipButtonView == null) {
        break missingId;
      }
      // Any exception the nested bind throws passes out of this method unchanged, never reaching
      // the missing-id message below.
      BtnPdpCouponClipBinding includeCouponClipButton = BtnPdpCouponClipBinding.bind(includeCouponClipButtonView);

      return new ItemWeeklyAdsCouponsBinding((LinearLayout) rootView, imgCoupon, txtCouponExpireDate, txtCouponDetails, txtProductName, includeCouponClipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
