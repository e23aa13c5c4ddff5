/*
 * Gives typed, non-null access to the seven views of an inflated
 * item_portrait_shop_and_earn_offer_tile layout: an image, four text views, a progress bar and a
 * button. inflate creates the view tree and defers to bind, which looks the views up by id one
 * after another and builds the binding through its private constructor. Lookup stops at the first
 * absent view and throws, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_portrait_shop_and_earn_offer_tile. */
public final class ItemPortraitShopAndEarnOfferTileBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to ConstraintLayout, so a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShopAndEarnOffer;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvOfferValue;

  @NonNull
  public final TextView tvPriceUpTo;

  @NonNull
  public final TextView tvPayoutPrice;

  @NonNull
  public final ProgressBar pbOfferOff;

  @NonNull
  public final Button btnShopProducts;

  private ItemPortraitShopAndEarnOfferTileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShopAndEarnOffer, @NonNull TextView tvOfferTitle, @NonNull TextView tvOfferValue, @NonNull TextView tvPriceUpTo, @NonNull TextView tvPayoutPrice, @NonNull ProgressBar pbOfferOff, @NonNull Button btnShopProducts) {
    this.rootView = rootView;
    this.imgShopAndEarnOffer = imgShopAndEarnOffer;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOfferValue = tvOfferValue;
    this.tvPriceUpTo = tvPriceUpTo;
    this.tvPayoutPrice = tvPayoutPrice;
    this.pbOfferOff = pbOfferOff;
    this.btnShopProducts = btnShopProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitShopAndEarnOfferTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_* attributes have no
    // container to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitShopAndEarnOfferTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the tile's own root, which bind needs,
    // instead of parent.
    View root = inflater.inflate(R.layout.item_portrait_shop_and_earn_offer_tile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitShopAndEarnOfferTileBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, and id is updated before each search so the failure path
    // knows which one was missing.
    missingId: {
      id = R.id.imgShopAndEarnOffer;
      ImageView imgShopAndEarnOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgShopAndEarnOffer == null) {
        break missingId;
      }

      id = R.id.tvOfferTitle;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferValue;
      TextView tvOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferValue == null) {
        break missingId;
      }

      id = R.id.tvPriceUpTo;
      TextView tvPriceUpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUpTo == null) {
        break missingId;
      }

      id = R.id.tvPayoutPrice;
      TextView tvPayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutPrice == null) {
        break missingId;
      }

      // If the view under this id is not a ProgressBar, the assignment throws ClassCastException
      // rather than breaking out.
      id = R.id.pbOfferOff;
      ProgressBar pbOfferOff = ViewBindings.findChildViewById(rootView, id);
      if (pbOfferOff == null) {
        break missingId;
      }

      id = R.id.btnShopProducts;
      Button btnShopProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnShopProducts == null) {
        break missingId;
      }

      return new ItemPortraitShopAndEarnOfferTileBinding((ConstraintLayout) rootView, imgShopAndEarnOffer, tvOfferTitle, tvOfferValue, tvPriceUpTo, tvPayoutPrice, pbOfferOff, btnShopProducts);
    }
    // Example: a layout lacking tvPayoutPrice passes the first four lookups, breaks with id at
    // R.id.tvPayoutPrice, and the thrown message names that resource; the progress bar and button
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
