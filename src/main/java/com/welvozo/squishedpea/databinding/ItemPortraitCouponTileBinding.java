/*
 * Binds the item_portrait_coupon_tile layout: a LinearLayout root with fifteen required children.
 * These include two CouponTileButton views, a FrameLayout, a ProgressBar, image views and text
 * views. inflate builds the tree and passes its root to bind. bind resolves each child below the
 * root in a fixed order, then builds the binding through the private constructor. Every field is
 * final, so one binding stays tied to the tree it was built from; a layout edit that drops any of
 * these ids makes bind throw.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.save.utils.CouponTileButton;

/** View binding for layout item_portrait_coupon_tile: a coupon tile of the savings carousel: image, title, offer, expiration, clip/shop buttons and the shopping-list button. */
public final class ItemPortraitCouponTileBinding implements ViewBinding {
  /**
   * The root stays private, and getRoot returns it as a LinearLayout, the type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCouponTile;

  @NonNull
  public final ImageView ivDefaultImage;

  /**
   * btnAddRemoveList and btnAddToList are two separate ImageViews with their own ids; both must
   * exist for bind to succeed.
   */
  @NonNull
  public final ImageView btnAddRemoveList;

  @NonNull
  public final ImageView btnAddToList;

  @NonNull
  public final LinearLayout layoutCouponTitleAndName;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvNewCouponAmount;

  @NonNull
  public final TextView tvCouponDescription;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView txtCouponExpirationAlert;

  /**
   * btnClip and btnShop share the CouponTileButton type and differ only by id, so code that picks
   * one must use the right field.
   */
  @NonNull
  public final CouponTileButton btnClip;

  @NonNull
  public final FrameLayout wrapperClipButton;

  @NonNull
  public final CouponTileButton btnShop;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ProgressBar couponClipProgressBar;

  /**
   * Private, so instances come only from bind with every view already checked for null. Many
   * parameters share a type (ImageView, TextView, CouponTileButton), so a reordering here or in
   * bind would still compile but would mix up views.
   */
  private ItemPortraitCouponTileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerCouponTile, @NonNull ImageView ivDefaultImage, @NonNull ImageView btnAddRemoveList, @NonNull ImageView btnAddToList, @NonNull LinearLayout layoutCouponTitleAndName, @NonNull TextView tvCouponTitle, @NonNull TextView tvNewCouponAmount, @NonNull TextView tvCouponDescription, @NonNull TextView tvExpirationDate, @NonNull TextView txtCouponExpirationAlert, @NonNull CouponTileButton btnClip, @NonNull FrameLayout wrapperClipButton, @NonNull CouponTileButton btnShop, @NonNull ImageView check, @NonNull ProgressBar couponClipProgressBar) {
    this.rootView = rootView;
    this.containerCouponTile = containerCouponTile;
    this.ivDefaultImage = ivDefaultImage;
    this.btnAddRemoveList = btnAddRemoveList;
    this.btnAddToList = btnAddToList;
    this.layoutCouponTitleAndName = layoutCouponTitleAndName;
    this.tvCouponTitle = tvCouponTitle;
    this.tvNewCouponAmount = tvNewCouponAmount;
    this.tvCouponDescription = tvCouponDescription;
    this.tvExpirationDate = tvExpirationDate;
    this.txtCouponExpirationAlert = txtCouponExpirationAlert;
    this.btnClip = btnClip;
    this.wrapperClipButton = wrapperClipButton;
    this.btnShop = btnShop;
    this.check = check;
    this.couponClipProgressBar = couponClipProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitCouponTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must supply LayoutParams when
    // adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitCouponTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes LayoutParams. A true attachToParent
    // therefore requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_portrait_coupon_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child below rootView and stops at the first missing one, so only that
   * id is reported. rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ItemPortraitCouponTileBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a view was missing; the only normal exit is the return
    // inside it.
    missingId: {
      // id is set before each lookup, so a null result leaves id naming the view that failed.
      id = R.id.containerCouponTile;
      LinearLayout containerCouponTile = ViewBindings.findChildViewById(rootView, id);
      if (containerCouponTile == null) {
        break missingId;
      }

      id = R.id.ivDefaultImage;
      ImageView ivDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImage == null) {
        break missingId;
      }

      id = R.id.btnAddRemoveList;
      ImageView btnAddRemoveList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRemoveList == null) {
        break missingId;
      }

      id = R.id.btnAddToList;
      ImageView btnAddToList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToList == null) {
        break missingId;
      }

      id = R.id.layoutCouponTitleAndName;
      LinearLayout layoutCouponTitleAndName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponTitleAndName == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvNewCouponAmount;
      TextView tvNewCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponDescription;
      TextView tvCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDescription == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.txtCouponExpirationAlert;
      TextView txtCouponExpirationAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponExpirationAlert == null) {
        break missingId;
      }

      // Worked case: if btnClip is absent, the ten lookups from containerCouponTile to
      // txtCouponExpirationAlert succeed. id then holds R.id.btnClip, and the break skips the
      // remaining five lookups.
      id = R.id.btnClip;
      CouponTileButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.wrapperClipButton;
      FrameLayout wrapperClipButton = ViewBindings.findChildViewById(rootView, id);
      if (wrapperClipButton == null) {
        break missingId;
      }

      id = R.id.btnShop;
      CouponTileButton btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.couponClipProgressBar;
      ProgressBar couponClipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (couponClipProgressBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemPortraitCouponTileBinding((LinearLayout) rootView, containerCouponTile, ivDefaultImage, btnAddRemoveList, btnAddToList, layoutCouponTitleAndName, tvCouponTitle, tvNewCouponAmount, tvCouponDescription, tvExpirationDate, txtCouponExpirationAlert, btnClip, wrapperClipButton, btnShop, check, couponClipProgressBar);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, keeping every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
