/*
 * Gives typed access to the nineteen required views of layout card_coupon_details_info. inflate
 * creates the tree and hands its root to bind, which searches the root's descendants for each id
 * in declaration order, from productImage to alertText. The private constructor is reached only
 * after all nineteen are found. The first absent id ends binding with a NullPointerException
 * carrying its resource name, so no instance is built from a partial layout. Besides platform
 * widgets, the binding holds a ConstraintLayout Group and a CouponTileButton, and each element
 * must match its declared type for bind to succeed.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.save.utils.CouponTileButton;

/** View binding for layout card_coupon_details_info: the coupon card at the top of the coupon details list: image, texts, terms, expiration, clip button and shopping-list button. */
public final class CardCouponDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView icCoupondDetailsInfoExpand;

  @NonNull
  public final ImageView icCoupondDetailsInfoCollapse;

  @NonNull
  public final TextView tvCouponDetailsTermCondDes;

  @NonNull
  public final TextView termsText;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to each view it references,
   * so one call on this field can show or hide several views together; which views it covers is
   * set in the layout.
   */
  @NonNull
  public final Group groupCouponDetailTermCond;

  @NonNull
  public final TextView couponCodeText;

  /**
   * Declared as an ImageView, so the element with this id may be any ImageView, including
   * subclasses.
   */
  @NonNull
  public final ImageView shoppingListButton;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView tvCouponDetailsExpirationAlert;

  /**
   * Typed as the app's own CouponTileButton; if the element with this id is a different class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CouponTileButton couponTileButton;

  /**
   * clipButton, tvCouponDetailsCouponClipped and couponClipProgressBar are independent fields;
   * nothing here switches between them, so any showing or hiding happens in callers.
   */
  @NonNull
  public final Button clipButton;

  @NonNull
  public final TextView tvCouponDetailsCouponClipped;

  @NonNull
  public final ProgressBar couponClipProgressBar;

  @NonNull
  public final TextView alertText;

  /**
   * Private: instances come only from bind, after every argument has been found.
   */
  private CardCouponDetailsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productImage, @NonNull TextView titleText, @NonNull TextView brandText, @NonNull TextView descriptionText, @NonNull TextView infoTitle, @NonNull ImageView icCoupondDetailsInfoExpand, @NonNull ImageView icCoupondDetailsInfoCollapse, @NonNull TextView tvCouponDetailsTermCondDes, @NonNull TextView termsText, @NonNull Group groupCouponDetailTermCond, @NonNull TextView couponCodeText, @NonNull ImageView shoppingListButton, @NonNull TextView expirationText, @NonNull TextView tvCouponDetailsExpirationAlert, @NonNull CouponTileButton couponTileButton, @NonNull Button clipButton, @NonNull TextView tvCouponDetailsCouponClipped, @NonNull ProgressBar couponClipProgressBar, @NonNull TextView alertText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.titleText = titleText;
    this.brandText = brandText;
    this.descriptionText = descriptionText;
    this.infoTitle = infoTitle;
    this.icCoupondDetailsInfoExpand = icCoupondDetailsInfoExpand;
    this.icCoupondDetailsInfoCollapse = icCoupondDetailsInfoCollapse;
    this.tvCouponDetailsTermCondDes = tvCouponDetailsTermCondDes;
    this.termsText = termsText;
    this.groupCouponDetailTermCond = groupCouponDetailTermCond;
    this.couponCodeText = couponCodeText;
    this.shoppingListButton = shoppingListButton;
    this.expirationText = expirationText;
    this.tvCouponDetailsExpirationAlert = tvCouponDetailsExpirationAlert;
    this.couponTileButton = couponTileButton;
    this.clipButton = clipButton;
    this.tvCouponDetailsCouponClipped = tvCouponDetailsCouponClipped;
    this.couponClipProgressBar = couponClipProgressBar;
    this.alertText = alertText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCouponDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCouponDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a non-null parent can still supply layout parameters.
    View root = inflater.inflate(R.layout.card_coupon_details_info, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCouponDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break carries the id of the view that failed. For
    // example, if couponCodeText is missing, the ten earlier lookups succeed, the eight later ones
    // never run, and the message names couponCodeText.
    missingId: {
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.icCoupondDetailsInfoExpand;
      ImageView icCoupondDetailsInfoExpand = ViewBindings.findChildViewById(rootView, id);
      if (icCoupondDetailsInfoExpand == null) {
        break missingId;
      }

      id = R.id.icCoupondDetailsInfoCollapse;
      ImageView icCoupondDetailsInfoCollapse = ViewBindings.findChildViewById(rootView, id);
      if (icCoupondDetailsInfoCollapse == null) {
        break missingId;
      }

      id = R.id.tvCouponDetailsTermCondDes;
      TextView tvCouponDetailsTermCondDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetailsTermCondDes == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The Group is found by id like any other view, so it must sit below the root and carry this
      // id.
      id = R.id.groupCouponDetailTermCond;
      Group groupCouponDetailTermCond = ViewBindings.findChildViewById(rootView, id);
      if (groupCouponDetailTermCond == null) {
        break missingId;
      }

      id = R.id.couponCodeText;
      TextView couponCodeText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = R.id.shoppingListButton;
      ImageView shoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListButton == null) {
        break missingId;
      }

      id = R.id.expirationText;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.tvCouponDetailsExpirationAlert;
      TextView tvCouponDetailsExpirationAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetailsExpirationAlert == null) {
        break missingId;
      }

      // The generic lookup returns whatever view has this id, and the assignment casts it to
      // CouponTileButton. A mismatched layout therefore fails here with ClassCastException rather
      // than with the missing-view error.
      id = R.id.couponTileButton;
      CouponTileButton couponTileButton = ViewBindings.findChildViewById(rootView, id);
      if (couponTileButton == null) {
        break missingId;
      }

      id = R.id.clipButton;
      Button clipButton = ViewBindings.findChildViewById(rootView, id);
      if (clipButton == null) {
        break missingId;
      }

      id = R.id.tvCouponDetailsCouponClipped;
      TextView tvCouponDetailsCouponClipped = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetailsCouponClipped == null) {
        break missingId;
      }

      id = R.id.couponClipProgressBar;
      ProgressBar couponClipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (couponClipProgressBar == null) {
        break missingId;
      }

      id = R.id.alertText;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; it is not looked up, so its own id
      // plays no part in binding.
      return new CardCouponDetailsInfoBinding((ConstraintLayout) rootView, productImage, titleText, brandText, descriptionText, infoTitle, icCoupondDetailsInfoExpand, icCoupondDetailsInfoCollapse, tvCouponDetailsTermCondDes, termsText, groupCouponDetailTermCond, couponCodeText, shoppingListButton, expirationText, tvCouponDetailsExpirationAlert, couponTileButton, clipButton, tvCouponDetailsCouponClipped, couponClipProgressBar, alertText);
    }
    // getResourceName yields the package:type/name form, so the message identifies the view by its
    // name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
