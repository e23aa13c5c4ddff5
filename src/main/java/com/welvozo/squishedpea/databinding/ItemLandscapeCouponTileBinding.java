/*
 * Binds one landscape coupon row: its card, image, texts, list button, clip and shop buttons,
 * check mark and clip progress bar. inflate creates the row and passes its root to bind. bind
 * looks up fourteen children by id, in field order, and throws a NullPointerException naming the
 * first one that is absent; on success it builds the binding through the private constructor.
 * btnAddToList has no lookup of its own and refers to the same view as shoppingListButton, so code
 * written against either name drives one ImageView.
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

/** View binding for layout item_landscape_coupon_tile: a coupon row of the all and clipped coupon lists. */
public final class ItemLandscapeCouponTileBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponCard;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView txtCouponExpirationAlert;

  @NonNull
  public final TextView tvCouponFulfilled;

  @NonNull
  public final ImageView shoppingListButton;

  /** The list button under the clipped coupons screen's name for it. */
  @NonNull
  public final ImageView btnAddToList;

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
   * Takes the root plus fourteen children; btnAddToList has no parameter and is filled from
   * shoppingListButton.
   */
  private ItemLandscapeCouponTileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout couponCard, @NonNull ImageView couponImage, @NonNull TextView nameText, @NonNull TextView brandText, @NonNull TextView descriptionText, @NonNull TextView expirationText, @NonNull TextView txtCouponExpirationAlert, @NonNull TextView tvCouponFulfilled, @NonNull ImageView shoppingListButton, @NonNull CouponTileButton btnClip, @NonNull FrameLayout wrapperClipButton, @NonNull CouponTileButton btnShop, @NonNull ImageView check, @NonNull ProgressBar couponClipProgressBar) {
    this.rootView = rootView;
    this.couponCard = couponCard;
    this.couponImage = couponImage;
    this.nameText = nameText;
    this.brandText = brandText;
    this.descriptionText = descriptionText;
    this.expirationText = expirationText;
    this.txtCouponExpirationAlert = txtCouponExpirationAlert;
    this.tvCouponFulfilled = tvCouponFulfilled;
    this.shoppingListButton = shoppingListButton;
    // Both fields hold one object, so a listener or visibility set through btnAddToList also
    // applies to shoppingListButton.
    this.btnAddToList = shoppingListButton;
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
  public static ItemLandscapeCouponTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater builds no layout params for the root from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandscapeCouponTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the new row, not the parent, comes back for bind; the parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_landscape_coupon_tile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandscapeCouponTileBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it still names the view that failed.
    int id;
    // A labelled block: the return inside exits on success, and any break skips to the throw
    // below.
    missingId: {
      id = R.id.couponCard;
      LinearLayout couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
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

      id = R.id.expirationText;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.txtCouponExpirationAlert;
      TextView txtCouponExpirationAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponExpirationAlert == null) {
        break missingId;
      }

      id = R.id.tvCouponFulfilled;
      TextView tvCouponFulfilled = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponFulfilled == null) {
        break missingId;
      }

      // The one lookup that fills two fields, shoppingListButton and btnAddToList.
      id = R.id.shoppingListButton;
      ImageView shoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListButton == null) {
        break missingId;
      }

      // btnClip and btnShop are received as CouponTileButton, so a view of another class under
      // these ids makes the assignment from the generic lookup throw ClassCastException.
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

      // Last lookup: when this one passes, all fourteen children exist.
      id = R.id.couponClipProgressBar;
      ProgressBar couponClipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (couponClipProgressBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemLandscapeCouponTileBinding((LinearLayout) rootView, couponCard, couponImage, nameText, brandText, descriptionText, expirationText, txtCouponExpirationAlert, tvCouponFulfilled, shoppingListButton, btnClip, wrapperClipButton, btnShop, check, couponClipProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text is the fixed prefix followed by the name; for example, it ends in id/btnShop when
    // only btnShop is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
