/*
 * Binds card_special_offer_details_info. bind looks up twenty-one ids under the root in a fixed
 * order, stops at the first that is absent and throws with its resource name; otherwise it passes
 * everything to the private constructor. Two entries are nested layouts, which bind hands to
 * LayoutActivateButtonBinding.bind and LayoutActivateOfferBinding.bind, so callers reach those
 * views through nested binding objects. Both inflate overloads end in bind, so every instance has
 * passed all lookups.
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

/** View binding for layout card_special_offer_details_info. */
public final class CardSpecialOfferDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with findChildViewById, which skips the root, so rootLayout is a descendant and a
   * different object from getRoot(). If only the root carried this id, bind would fail here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final ImageView imgPointSpecialOffer;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final TextView txtStandardTileActiveDate;

  @NonNull
  public final TextView txtStandardTileOfferAvailable;

  @NonNull
  public final TextView txtOfferValidity;

  @NonNull
  public final TextView txtPointsRequired;

  @NonNull
  public final TextView tvSpecialOfferActivated;

  @NonNull
  public final TextView tvSpecialOfferCompleted;

  @NonNull
  public final TextView txtOfferFulfillOnline;

  @NonNull
  public final ImageView imgTransparent;

  @NonNull
  public final ImageView imgNotEnoughPointLock;

  /**
   * These two are nested bindings, not views. An included layout's root is, for example,
   * activateButtonLayout.getRoot(), and its inner views are fields of that object.
   */
  @NonNull
  public final LayoutActivateButtonBinding activateButtonLayout;

  @NonNull
  public final LayoutActivateOfferBinding activateOfferLayout;

  /**
   * The expand and collapse icons are both required and both held; which one is visible is left to
   * the code that uses this binding.
   */
  @NonNull
  public final ImageView icCoupondDetailsInfoExpand;

  @NonNull
  public final ImageView icCoupondDetailsInfoCollapse;

  @NonNull
  public final TextView tvCouponDetailsTermCondDes;

  @NonNull
  public final ConstraintLayout saveBottomSheet;

  /**
   * Private, so instances come only from bind or inflate after every lookup has passed; the fields
   * never hold null.
   */
  private CardSpecialOfferDetailsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout cardLayout, @NonNull ImageView offerImage, @NonNull ImageView imgPointSpecialOffer, @NonNull TextView offerTitle, @NonNull TextView offerDescription, @NonNull TextView txtStandardTileActiveDate, @NonNull TextView txtStandardTileOfferAvailable, @NonNull TextView txtOfferValidity, @NonNull TextView txtPointsRequired, @NonNull TextView tvSpecialOfferActivated, @NonNull TextView tvSpecialOfferCompleted, @NonNull TextView txtOfferFulfillOnline, @NonNull ImageView imgTransparent, @NonNull ImageView imgNotEnoughPointLock, @NonNull LayoutActivateButtonBinding activateButtonLayout, @NonNull LayoutActivateOfferBinding activateOfferLayout, @NonNull ImageView icCoupondDetailsInfoExpand, @NonNull ImageView icCoupondDetailsInfoCollapse, @NonNull TextView tvCouponDetailsTermCondDes, @NonNull ConstraintLayout saveBottomSheet) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cardLayout = cardLayout;
    this.offerImage = offerImage;
    this.imgPointSpecialOffer = imgPointSpecialOffer;
    this.offerTitle = offerTitle;
    this.offerDescription = offerDescription;
    this.txtStandardTileActiveDate = txtStandardTileActiveDate;
    this.txtStandardTileOfferAvailable = txtStandardTileOfferAvailable;
    this.txtOfferValidity = txtOfferValidity;
    this.txtPointsRequired = txtPointsRequired;
    this.tvSpecialOfferActivated = tvSpecialOfferActivated;
    this.tvSpecialOfferCompleted = tvSpecialOfferCompleted;
    this.txtOfferFulfillOnline = txtOfferFulfillOnline;
    this.imgTransparent = imgTransparent;
    this.imgNotEnoughPointLock = imgNotEnoughPointLock;
    this.activateButtonLayout = activateButtonLayout;
    this.activateOfferLayout = activateOfferLayout;
    this.icCoupondDetailsInfoExpand = icCoupondDetailsInfoExpand;
    this.icCoupondDetailsInfoCollapse = icCoupondDetailsInfoCollapse;
    this.tvCouponDetailsTermCondDes = tvCouponDetailsTermCondDes;
    this.saveBottomSheet = saveBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CardSpecialOfferDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSpecialOfferDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, since the third argument is false; parent only shapes layout
    // params. The addView below attaches when attachToParent is true, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_special_offer_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSpecialOfferDetailsInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that came back null; the code after
    // the block reads only this.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code, and success returns
    // from inside it.
    missingId: {
      // The order of these checks decides what is reported: if offerTitle and saveBottomSheet are
      // both absent, only offerTitle, which is checked earlier, appears in the message.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.offerImage;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.imgPointSpecialOffer;
      ImageView imgPointSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgPointSpecialOffer == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.offerDescription;
      TextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.txtStandardTileActiveDate;
      TextView txtStandardTileActiveDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardTileActiveDate == null) {
        break missingId;
      }

      id = R.id.txtStandardTileOfferAvailable;
      TextView txtStandardTileOfferAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardTileOfferAvailable == null) {
        break missingId;
      }

      id = R.id.txtOfferValidity;
      TextView txtOfferValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferValidity == null) {
        break missingId;
      }

      id = R.id.txtPointsRequired;
      TextView txtPointsRequired = ViewBindings.findChildViewById(rootView, id);
      if (txtPointsRequired == null) {
        break missingId;
      }

      id = R.id.tvSpecialOfferActivated;
      TextView tvSpecialOfferActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferActivated == null) {
        break missingId;
      }

      id = R.id.tvSpecialOfferCompleted;
      TextView tvSpecialOfferCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferCompleted == null) {
        break missingId;
      }

      id = R.id.txtOfferFulfillOnline;
      TextView txtOfferFulfillOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferFulfillOnline == null) {
        break missingId;
      }

      id = R.id.imgTransparent;
      ImageView imgTransparent = ViewBindings.findChildViewById(rootView, id);
      if (imgTransparent == null) {
        break missingId;
      }

      id = R.id.imgNotEnoughPointLock;
      ImageView imgNotEnoughPointLock = ViewBindings.findChildViewById(rootView, id);
      if (imgNotEnoughPointLock == null) {
        break missingId;
      }

      id = R.id.activateButtonLayout;
      // Looked up as a plain View, because only the nested binding knows the type of its root.
      View activateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateButtonLayout == null) {
        break missingId;
      }
      // Runs only once the nested root has been found. Checks inside
      // LayoutActivateButtonBinding.bind happen there and can throw before the lookups after this
      // one run.
      LayoutActivateButtonBinding binding_activateButtonLayout = LayoutActivateButtonBinding.bind(activateButtonLayout);

      id = R.id.activateOfferLayout;
      View activateOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateOfferLayout == null) {
        break missingId;
      }
      // Same for the second nested layout: LayoutActivateOfferBinding.bind gets the found view,
      // and a failure there stops bind before the remaining icon and text lookups.
      LayoutActivateOfferBinding binding_activateOfferLayout = LayoutActivateOfferBinding.bind(activateOfferLayout);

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

      // This is the last lookup. A view set to GONE is still found by id, so visibility never
      // makes this or any earlier check fail.
      id = R.id.saveBottomSheet;
      ConstraintLayout saveBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (saveBottomSheet == null) {
        break missingId;
      }

      // The root cast runs only after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new CardSpecialOfferDetailsInfoBinding((ConstraintLayout) rootView, rootLayout, cardLayout, offerImage, imgPointSpecialOffer, offerTitle, offerDescription, txtStandardTileActiveDate, txtStandardTileOfferAvailable, txtOfferValidity, txtPointsRequired, tvSpecialOfferActivated, tvSpecialOfferCompleted, txtOfferFulfillOnline, imgTransparent, imgNotEnoughPointLock, binding_activateButtonLayout, binding_activateOfferLayout, icCoupondDetailsInfoExpand, icCoupondDetailsInfoCollapse, tvCouponDetailsTermCondDes, saveBottomSheet);
    }
    // getResourceName gives the package:type/entry form of the failing id, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
