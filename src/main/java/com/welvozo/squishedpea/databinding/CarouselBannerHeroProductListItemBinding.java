/*
 * Binds the carousel_banner_hero_product_list_item layout. The inflate overloads inflate it and
 * hand the root to bind, which resolves five child views by id and keeps them alongside the
 * ConstraintLayout root. Screen code reads the public fields to fill the row, and the add-to-cart
 * control is the app's AddToCartTileButton, so that class must be what the layout declares under
 * btnPlpAddToCart.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartTileButton;

/**
 * A product row under a hero banner (layout carousel_banner_hero_product_list_item): image, name, prices and the add-to-cart control.
 */
public final class CarouselBannerHeroProductListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivHeroProduct;

  public final TextView tvHeroProductName;

  public final TextView tvHeroProductPrice;

  public final TextView tvHeroProductRegularPrice;

  /**
   * This is typed as the custom AddToCartTileButton, so a view of another class under this id
   * fails the typed assignment in bind.
   */
  public final AddToCartTileButton btnPlpAddToCart;

  public CarouselBannerHeroProductListItemBinding(ConstraintLayout rootView, ImageView ivHeroProduct, TextView tvHeroProductName, TextView tvHeroProductPrice, TextView tvHeroProductRegularPrice, AddToCartTileButton btnPlpAddToCart) {
    this.rootView = rootView;
    this.ivHeroProduct = ivHeroProduct;
    this.tvHeroProductName = tvHeroProductName;
    this.tvHeroProductPrice = tvHeroProductPrice;
    this.tvHeroProductRegularPrice = tvHeroProductRegularPrice;
    this.btnPlpAddToCart = btnPlpAddToCart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarouselBannerHeroProductListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shorthand for attachToParent false: the parent only shapes the root's layout params and is
   * never attached to.
   */
  public static CarouselBannerHeroProductListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static CarouselBannerHeroProductListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it when asked, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.carousel_banner_hero_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarouselBannerHeroProductListItemBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Lookups run top to bottom and break at the first null, leaving id on that view; a view of
    // the wrong class under a found id throws ClassCastException instead.
    missingId: {
      id = R.id.ivHeroProduct;
      ImageView ivHeroProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroProduct == null) {
        break missingId;
      }

      id = R.id.tvHeroProductName;
      TextView tvHeroProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroProductName == null) {
        break missingId;
      }

      id = R.id.tvHeroProductPrice;
      TextView tvHeroProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroProductPrice == null) {
        break missingId;
      }

      id = R.id.tvHeroProductRegularPrice;
      TextView tvHeroProductRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroProductRegularPrice == null) {
        break missingId;
      }

      id = R.id.btnPlpAddToCart;
      AddToCartTileButton btnPlpAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnPlpAddToCart == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded; the root cast fails if the layout's
      // root is not a ConstraintLayout.
      return new CarouselBannerHeroProductListItemBinding((ConstraintLayout) rootView, ivHeroProduct, tvHeroProductName, tvHeroProductPrice, tvHeroProductRegularPrice, btnPlpAddToCart);
    }
    // id holds the lookup that failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
