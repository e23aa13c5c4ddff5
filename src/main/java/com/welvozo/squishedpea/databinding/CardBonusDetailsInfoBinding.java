/*
 * Binds layout card_bonus_details_info: sixteen required views below the root, plus one included
 * layout wrapped in its own binding. inflate builds the tree and delegates to bind, which looks up
 * each id in declaration order, from clickTarget through shopButton. The private constructor is
 * called only once every lookup has succeeded. The shopButton view is not stored itself; it is
 * passed to LayoutShopButtonBinding.bind, and the resulting binding is kept. Any absent id aborts
 * binding with a NullPointerException that names it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout card_bonus_details_info. */
public final class CardBonusDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant like the other views, so it is a different object from rootView, which
   * is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clickTarget;

  /**
   * Typed as the AndroidX CardView, so the element with this id must be that class or a subclass;
   * anything else throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCouponDetailsInfo;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final ConstraintLayout layoutProgressBarDetails;

  @NonNull
  public final ProgressBar bonusOfferProgressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView tvCouponDetailsExpirationAlert;

  /**
   * This binding sets no visibility; the expand and collapse icons are separate views, and callers
   * decide which one is shown.
   */
  @NonNull
  public final ImageView icCoupondDetailsInfoExpand;

  @NonNull
  public final ImageView icCoupondDetailsInfoCollapse;

  @NonNull
  public final TextView tvCouponDetailsTermCondDes;

  /**
   * A nested binding rather than a View: bind finds the included layout's root by the id
   * shopButton and wraps it, so access to that layout goes through this object.
   */
  @NonNull
  public final LayoutShopButtonBinding shopButton;

  /**
   * Private, so bind is the only way to get an instance, and every argument comes from a
   * successful lookup.
   */
  private CardBonusDetailsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clickTarget, @NonNull CardView cardView, @NonNull ImageView imgCouponDetailsInfo, @NonNull TextView headerText, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView pointsText, @NonNull ConstraintLayout layoutProgressBarDetails, @NonNull ProgressBar bonusOfferProgressBar, @NonNull TextView progressText, @NonNull TextView expirationText, @NonNull TextView tvCouponDetailsExpirationAlert, @NonNull ImageView icCoupondDetailsInfoExpand, @NonNull ImageView icCoupondDetailsInfoCollapse, @NonNull TextView tvCouponDetailsTermCondDes, @NonNull LayoutShopButtonBinding shopButton) {
    this.rootView = rootView;
    this.clickTarget = clickTarget;
    this.cardView = cardView;
    this.imgCouponDetailsInfo = imgCouponDetailsInfo;
    this.headerText = headerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.pointsText = pointsText;
    this.layoutProgressBarDetails = layoutProgressBarDetails;
    this.bonusOfferProgressBar = bonusOfferProgressBar;
    this.progressText = progressText;
    this.expirationText = expirationText;
    this.tvCouponDetailsExpirationAlert = tvCouponDetailsExpirationAlert;
    this.icCoupondDetailsInfoExpand = icCoupondDetailsInfoExpand;
    this.icCoupondDetailsInfoCollapse = icCoupondDetailsInfoCollapse;
    this.tvCouponDetailsTermCondDes = tvCouponDetailsTermCondDes;
    this.shopButton = shopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBonusDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBonusDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so a non-null parent only contributes layout parameters; the flag
    // below decides whether to attach.
    View root = inflater.inflate(R.layout.card_bonus_details_info, parent, false);
    // Requires parent to be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBonusDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that failed.
    // For example, if priceText is absent, the first six lookups succeed, later views are never
    // searched, and the message names priceText.
    missingId: {
      id = R.id.clickTarget;
      ConstraintLayout clickTarget = ViewBindings.findChildViewById(rootView, id);
      if (clickTarget == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgCouponDetailsInfo;
      ImageView imgCouponDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponDetailsInfo == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.layoutProgressBarDetails;
      ConstraintLayout layoutProgressBarDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarDetails == null) {
        break missingId;
      }

      id = R.id.bonusOfferProgressBar;
      ProgressBar bonusOfferProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bonusOfferProgressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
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

      id = R.id.shopButton;
      // Held as a plain View because only its presence is checked here; giving it a type is left
      // to the nested binding created next.
      View shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }
      // Any exception thrown by LayoutShopButtonBinding.bind propagates out of this bind before
      // the outer binding is built.
      LayoutShopButtonBinding binding_shopButton = LayoutShopButtonBinding.bind(shopButton);

      // Casting rootView requires the layout's top element to be a ConstraintLayout.
      return new CardBonusDetailsInfoBinding((ConstraintLayout) rootView, clickTarget, cardView, imgCouponDetailsInfo, headerText, titleText, subtitleText, priceText, pointsText, layoutProgressBarDetails, bonusOfferProgressBar, progressText, expirationText, tvCouponDetailsExpirationAlert, icCoupondDetailsInfoExpand, icCoupondDetailsInfoCollapse, tvCouponDetailsTermCondDes, binding_shopButton);
    }
    // Reached only through a break, with id set to the first missing view; getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
