/*
 * Binds the card_product_detail_info layout. bind walks a fixed list of ids under the root, stops
 * at the first it can't find and reports that id by resource name; otherwise it builds one object
 * that holds every view. Five entries are nested layouts: bind hands each found view to that
 * layout's own binding, whose bind runs its own checks and may throw its own error. Both inflate
 * overloads end in bind, but the public constructor also lets callers assemble an instance without
 * any of those checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The product detail's info card: the product's pictures and picture, its tags, name, size, price and unit price, its shopping-list buttons and its ship-to-me line.
 */
public final class CardProductDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are ConstraintLayout Group views. They hold no children but set the visibility of the
   * views they reference, so toggling groupRatings or groupUnitPrice shows or hides several views
   * at once.
   */
  @NonNull
  public final Group groupRatings;

  @NonNull
  public final Group groupUnitPrice;

  /**
   * Not looked up: bind passes the root itself here, so clProductDetailInfo and getRoot() are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clProductDetailInfo;

  @NonNull
  public final ConstraintLayout clProductInfoContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivFavBtn;

  @NonNull
  public final ImageView productImage;

  /**
   * A nested binding rather than a view; the carousel's views are reached through it, for example
   * productImageCarousel.vpProductImages.
   */
  @NonNull
  public final CardProductImageCarouselBinding productImageCarousel;

  @NonNull
  public final ConstraintLayout clProductPrice;

  @NonNull
  public final PdpShip2meShipperBinding pdpShip2meShipper;

  @NonNull
  public final RecyclerView rvProductBadges;

  @NonNull
  public final TvNewtagBinding newTag;

  @NonNull
  public final TvSaletagBinding saleTag;

  @NonNull
  public final TvSponsoredtagBinding sponsoredTag;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final View viewInfoBottom;

  /**
   * Public and unchecked: a direct caller can pass any views, even ones from different layouts.
   * The non-null annotations are not enforced at run time.
   */
  public CardProductDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupRatings, @NonNull Group groupUnitPrice, @NonNull ConstraintLayout clProductDetailInfo, @NonNull ConstraintLayout clProductInfoContent, @NonNull ImageView ivAdd, @NonNull ImageView ivFavBtn, @NonNull ImageView productImage, @NonNull CardProductImageCarouselBinding productImageCarousel, @NonNull ConstraintLayout clProductPrice, @NonNull PdpShip2meShipperBinding pdpShip2meShipper, @NonNull RecyclerView rvProductBadges, @NonNull TvNewtagBinding newTag, @NonNull TvSaletagBinding saleTag, @NonNull TvSponsoredtagBinding sponsoredTag, @NonNull TextView productName, @NonNull TextView productSize, @NonNull TextView productPrice, @NonNull TextView tvUnitPrice, @NonNull View viewInfoBottom) {
    this.rootView = rootView;
    this.groupRatings = groupRatings;
    this.groupUnitPrice = groupUnitPrice;
    this.clProductDetailInfo = clProductDetailInfo;
    this.clProductInfoContent = clProductInfoContent;
    this.ivAdd = ivAdd;
    this.ivFavBtn = ivFavBtn;
    this.productImage = productImage;
    this.productImageCarousel = productImageCarousel;
    this.clProductPrice = clProductPrice;
    this.pdpShip2meShipper = pdpShip2meShipper;
    this.rvProductBadges = rvProductBadges;
    this.newTag = newTag;
    this.saleTag = saleTag;
    this.sponsoredTag = sponsoredTag;
    this.productName = productName;
    this.productSize = productSize;
    this.productPrice = productPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.viewInfoBottom = viewInfoBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so parent only supplies layout params. The addView
    // below attaches when attachToParent is true and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.card_product_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProductDetailInfoBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Each id is written before its lookup, so after a break it names the missing view. Lookups
      // run in field order, so when several views are absent the earliest one is the one reported.
      id = R.id.groupRatings;
      Group groupRatings = ViewBindings.findChildViewById(rootView, id);
      if (groupRatings == null) {
        break missingId;
      }

      id = R.id.groupUnitPrice;
      Group groupUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupUnitPrice == null) {
        break missingId;
      }

      id = R.id.clProductInfoContent;
      ConstraintLayout clProductInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (clProductInfoContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivFavBtn;
      ImageView ivFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFavBtn == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageCarousel;
      View productImageCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (productImageCarouselView == null) {
        break missingId;
      }
      // This runs only after the nested root was found. A failure inside it is thrown by
      // CardProductImageCarouselBinding.bind and names vpProductImages or tabProductImages rather
      // than productImageCarousel; a root that is not a ConstraintLayout throws ClassCastException
      // there.
      CardProductImageCarouselBinding productImageCarousel = CardProductImageCarouselBinding.bind(productImageCarouselView);

      id = R.id.clProductPrice;
      ConstraintLayout clProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (clProductPrice == null) {
        break missingId;
      }

      id = R.id.pdpShip2meShipper;
      View pdpShip2meShipperView = ViewBindings.findChildViewById(rootView, id);
      if (pdpShip2meShipperView == null) {
        break missingId;
      }
      // Same pattern for pdpShip2meShipper: the view found here goes to
      // PdpShip2meShipperBinding.bind, and any checks on its children happen there, not in this
      // method.
      PdpShip2meShipperBinding pdpShip2meShipper = PdpShip2meShipperBinding.bind(pdpShip2meShipperView);

      id = R.id.rvProductBadges;
      RecyclerView rvProductBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvProductBadges == null) {
        break missingId;
      }

      id = R.id.newTag;
      View newTagView = ViewBindings.findChildViewById(rootView, id);
      if (newTagView == null) {
        break missingId;
      }
      // newTag, saleTag and sponsoredTag each wrap their own nested view, and all three are
      // required. A view set to GONE is still found by id, so visibility never makes these checks
      // fail.
      TvNewtagBinding newTag = TvNewtagBinding.bind(newTagView);

      id = R.id.saleTag;
      View saleTagView = ViewBindings.findChildViewById(rootView, id);
      if (saleTagView == null) {
        break missingId;
      }
      TvSaletagBinding saleTag = TvSaletagBinding.bind(saleTagView);

      id = R.id.sponsoredTag;
      View sponsoredTagView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTagView == null) {
        break missingId;
      }
      TvSponsoredtagBinding sponsoredTag = TvSponsoredtagBinding.bind(sponsoredTagView);

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSize;
      TextView productSize = ViewBindings.findChildViewById(rootView, id);
      if (productSize == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.viewInfoBottom;
      View viewInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBottom == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clProductDetailInfo. Its cast runs
      // only after every lookup has passed, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CardProductDetailInfoBinding((ConstraintLayout) rootView, groupRatings, groupUnitPrice, (ConstraintLayout) rootView, clProductInfoContent, ivAdd, ivFavBtn, productImage, productImageCarousel, clProductPrice, pdpShip2meShipper, rvProductBadges, newTag, saleTag, sponsoredTag, productName, productSize, productPrice, tvUnitPrice, viewInfoBottom);
    }
    // Reached only by a break out of the block; getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
