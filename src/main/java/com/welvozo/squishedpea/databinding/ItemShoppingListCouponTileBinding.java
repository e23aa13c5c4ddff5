/*
 * Gives typed, non-null access to fifteen views of an inflated item_shopping_list_coupon_tile
 * layout, among them a CouponTileButton from the app's own package, a CheckBox, a ProgressBar and
 * a nested ConstraintLayout. Both inflate overloads lead to bind, which searches for each view by
 * id in a fixed order and passes all of them to the private constructor, so instances exist only
 * after every lookup succeeds. The first view that cannot be found aborts bind with an exception
 * carrying its resource name, and views after it are not searched.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.save.utils.CouponTileButton;

/**
 * A saved coupon of the shopping list (layout item_shopping_list_coupon_tile): its selection box, text, expiry, picture and clip button.
 */
public final class ItemShoppingListCouponTileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated root cast to ConstraintLayout, separate from the
   * nested tvSubCategoryLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponTileButton btnClip;

  @NonNull
  public final CheckBox cbSelection;

  @NonNull
  public final ImageView check;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup, while the other fields
   * need their exact declared types.
   */
  @NonNull
  public final View checkboxClickableArea;

  @NonNull
  public final ProgressBar couponClipProgressBar;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ImageView imgCouponProductImage;

  @NonNull
  public final TextView tvCouponFulfilled;

  @NonNull
  public final TextView txtCouponAmountSave;

  @NonNull
  public final TextView txtCouponDescription;

  @NonNull
  public final TextView txtCouponExpiration;

  @NonNull
  public final TextView txtCouponExpirationAlert;

  @NonNull
  public final TextView txtCouponName;

  /**
   * A ConstraintLayout found below the root; findChildViewById never returns the root itself, so
   * this is always a distinct view.
   */
  @NonNull
  public final ConstraintLayout tvSubCategoryLayout;

  @NonNull
  public final TextView txtSubCategoryName;

  /**
   * Private: reached only from bind once all fifteen views are in hand.
   */
  private ItemShoppingListCouponTileBinding(@NonNull ConstraintLayout rootView, @NonNull CouponTileButton btnClip, @NonNull CheckBox cbSelection, @NonNull ImageView check, @NonNull View checkboxClickableArea, @NonNull ProgressBar couponClipProgressBar, @NonNull ImageView imgCart, @NonNull ImageView imgCouponProductImage, @NonNull TextView tvCouponFulfilled, @NonNull TextView txtCouponAmountSave, @NonNull TextView txtCouponDescription, @NonNull TextView txtCouponExpiration, @NonNull TextView txtCouponExpirationAlert, @NonNull TextView txtCouponName, @NonNull ConstraintLayout tvSubCategoryLayout, @NonNull TextView txtSubCategoryName) {
    this.rootView = rootView;
    this.btnClip = btnClip;
    this.cbSelection = cbSelection;
    this.check = check;
    this.checkboxClickableArea = checkboxClickableArea;
    this.couponClipProgressBar = couponClipProgressBar;
    this.imgCart = imgCart;
    this.imgCouponProductImage = imgCouponProductImage;
    this.tvCouponFulfilled = tvCouponFulfilled;
    this.txtCouponAmountSave = txtCouponAmountSave;
    this.txtCouponDescription = txtCouponDescription;
    this.txtCouponExpiration = txtCouponExpiration;
    this.txtCouponExpirationAlert = txtCouponExpirationAlert;
    this.txtCouponName = txtCouponName;
    this.tvSubCategoryLayout = tvSubCategoryLayout;
    this.txtSubCategoryName = txtSubCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingListCouponTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingListCouponTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout params suited to parent while
    // still returning the tile's root for bind.
    View root = inflater.inflate(R.layout.item_shopping_list_coupon_tile, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingListCouponTileBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // id is reassigned before each search, so when a check breaks out of this block, id identifies
    // the view that failed.
    missingId: {
      id = R.id.btnClip;
      // findChildViewById is generic, so the type comes from the assignment; a view of another
      // type under this id throws ClassCastException here instead of breaking out, and the same
      // holds for every typed lookup below.
      CouponTileButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.cbSelection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkboxClickableArea;
      View checkboxClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (checkboxClickableArea == null) {
        break missingId;
      }

      id = R.id.couponClipProgressBar;
      ProgressBar couponClipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (couponClipProgressBar == null) {
        break missingId;
      }

      id = R.id.imgCart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.imgCouponProductImage;
      ImageView imgCouponProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponProductImage == null) {
        break missingId;
      }

      id = R.id.tvCouponFulfilled;
      TextView tvCouponFulfilled = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponFulfilled == null) {
        break missingId;
      }

      id = R.id.txtCouponAmountSave;
      TextView txtCouponAmountSave = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponAmountSave == null) {
        break missingId;
      }

      id = R.id.txtCouponDescription;
      TextView txtCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponDescription == null) {
        break missingId;
      }

      id = R.id.txtCouponExpiration;
      TextView txtCouponExpiration = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponExpiration == null) {
        break missingId;
      }

      id = R.id.txtCouponExpirationAlert;
      TextView txtCouponExpirationAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponExpirationAlert == null) {
        break missingId;
      }

      // Example: if txtCouponName is absent, the twelve lookups before it succeed and id becomes
      // R.id.txtCouponName; tvSubCategoryLayout and txtSubCategoryName are then never looked up.
      id = R.id.txtCouponName;
      TextView txtCouponName = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponName == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryLayout;
      ConstraintLayout tvSubCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryLayout == null) {
        break missingId;
      }

      id = R.id.txtSubCategoryName;
      TextView txtSubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategoryName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type throws ClassCastException at
      // this cast, after all lookups have passed.
      return new ItemShoppingListCouponTileBinding((ConstraintLayout) rootView, btnClip, cbSelection, check, checkboxClickableArea, couponClipProgressBar, imgCart, imgCouponProductImage, tvCouponFulfilled, txtCouponAmountSave, txtCouponDescription, txtCouponExpiration, txtCouponExpirationAlert, txtCouponName, tvSubCategoryLayout, txtSubCategoryName);
    }
    // getResourceName gives the full form package:id/entry for the stored id; when several views
    // are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
