/*
 * Gives typed, non-null access to the nine views of an inflated item_portrait_weekly_ad_tile
 * layout, whose root is a LinearLayout. The inflate overloads build the view tree and pass its
 * root to bind, which fetches each view by id in a fixed sequence and hands them all to the
 * private constructor. If a view is missing, bind throws at the first one it cannot find and names
 * it by resource name, so no partly filled binding is ever returned.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_portrait_weekly_ad_tile: a weekly ad item tile of the storefront list: image, price, title, size, coupon mark and the list button. */
public final class ItemPortraitWeeklyAdTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root by id; findChildViewById does not test the root itself, so
   * this is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout layoutWeeklyAdTile;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgShoppingList;

  @NonNull
  public final TextView txtAdPrice;

  @NonNull
  public final TextView txtProductTitle;

  @NonNull
  public final TextView txtProductSize;

  @NonNull
  public final ImageView imgCouponScissors;

  @NonNull
  public final TextView txtAdExpiration;

  @NonNull
  public final Button btnWeeklyAdAction;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemPortraitWeeklyAdTileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutWeeklyAdTile, @NonNull ImageView imgProduct, @NonNull ImageView imgShoppingList, @NonNull TextView txtAdPrice, @NonNull TextView txtProductTitle, @NonNull TextView txtProductSize, @NonNull ImageView imgCouponScissors, @NonNull TextView txtAdExpiration, @NonNull Button btnWeeklyAdAction) {
    this.rootView = rootView;
    this.layoutWeeklyAdTile = layoutWeeklyAdTile;
    this.imgProduct = imgProduct;
    this.imgShoppingList = imgShoppingList;
    this.txtAdPrice = txtAdPrice;
    this.txtProductTitle = txtProductTitle;
    this.txtProductSize = txtProductSize;
    this.imgCouponScissors = imgCouponScissors;
    this.txtAdExpiration = txtAdExpiration;
    this.btnWeeklyAdAction = btnWeeklyAdAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitWeeklyAdTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tile is inflated alone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitWeeklyAdTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the tile's own root as the return value; parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.item_portrait_weekly_ad_tile, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitWeeklyAdTileBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so breaking out leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.layoutWeeklyAdTile;
      LinearLayout layoutWeeklyAdTile = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeklyAdTile == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgShoppingList;
      ImageView imgShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (imgShoppingList == null) {
        break missingId;
      }

      id = R.id.txtAdPrice;
      TextView txtAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAdPrice == null) {
        break missingId;
      }

      id = R.id.txtProductTitle;
      TextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = R.id.txtProductSize;
      TextView txtProductSize = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSize == null) {
        break missingId;
      }

      id = R.id.imgCouponScissors;
      ImageView imgCouponScissors = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponScissors == null) {
        break missingId;
      }

      id = R.id.txtAdExpiration;
      TextView txtAdExpiration = ViewBindings.findChildViewById(rootView, id);
      if (txtAdExpiration == null) {
        break missingId;
      }

      id = R.id.btnWeeklyAdAction;
      Button btnWeeklyAdAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWeeklyAdAction == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even when all nine children exist.
      return new ItemPortraitWeeklyAdTileBinding((LinearLayout) rootView, layoutWeeklyAdTile, imgProduct, imgShoppingList, txtAdPrice, txtProductTitle, txtProductSize, imgCouponScissors, txtAdExpiration, btnWeeklyAdAction);
    }
    // Example: with imgCouponScissors missing, six lookups succeed, id is R.id.imgCouponScissors,
    // and the exception text ends in a name such as package:id/imgCouponScissors; later views are
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
