/*
 * Gives typed, non-null access to the image, three text views and button of an inflated
 * item_portrait_shop_and_earn_completed_offer_tile layout. Both inflate overloads end in bind,
 * which finds each view by id in a fixed order and passes them to the private constructor, so
 * every instance comes from bind. A missing view stops bind at the first gap with an exception
 * that names that view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_portrait_shop_and_earn_completed_offer_tile. */
public final class ItemPortraitShopAndEarnCompletedOfferTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShopAndEarnOffer;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvOfferValue;

  @NonNull
  public final TextView tvEarnedAmount;

  @NonNull
  public final Button btnShopProducts;

  /**
   * Private, so only bind creates instances, and only after all five lookups have succeeded.
   */
  private ItemPortraitShopAndEarnCompletedOfferTileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShopAndEarnOffer, @NonNull TextView tvOfferTitle, @NonNull TextView tvOfferValue, @NonNull TextView tvEarnedAmount, @NonNull Button btnShopProducts) {
    this.rootView = rootView;
    this.imgShopAndEarnOffer = imgShopAndEarnOffer;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOfferValue = tvOfferValue;
    this.tvEarnedAmount = tvEarnedAmount;
    this.btnShopProducts = btnShopProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitShopAndEarnCompletedOfferTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitShopAndEarnCompletedOfferTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root get layout params that fit it, while attachToRoot false makes
    // inflate return the layout's own root rather than parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.item_portrait_shop_and_earn_completed_offer_tile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitShopAndEarnCompletedOfferTileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds exactly the id of the first missing
    // view.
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

      id = R.id.tvEarnedAmount;
      TextView tvEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedAmount == null) {
        break missingId;
      }

      id = R.id.btnShopProducts;
      Button btnShopProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnShopProducts == null) {
        break missingId;
      }

      return new ItemPortraitShopAndEarnCompletedOfferTileBinding((ConstraintLayout) rootView, imgShopAndEarnOffer, tvOfferTitle, tvOfferValue, tvEarnedAmount, btnShopProducts);
    }
    // Example: if tvOfferValue is absent, the image and title are found, id stays
    // R.id.tvOfferValue, and the message ends with a name of the form package:id/tvOfferValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
