/*
 * Inflates the item_product_result layout as a RecyclerView row and binds its views, including
 * several included layouts wrapped in their own binding types. inflate looks up each required
 * child by id in a fixed order inside a labeled block, building each nested binding as soon as its
 * view is found. The first null lookup breaks out, and the last id set names the missing view in a
 * NullPointerException. On success, inflate passes the root, cast to ConstraintLayout, and a first
 * group of views to the constructor, then assigns a second group to the mutable public fields.
 * getRoot returns that root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

public final class ItemProductResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AddToCartButton addToCartButton;

  public final AppCompatButton primaryButton;

  /**
   * Wraps the view found under R.id.citrusBanner and is built right after that lookup succeeds.
   */
  public final CitrusBannerXBinding citrusBanner;

  public final ConstraintLayout contentLayout;

  /**
   * imageButton and addToListImageButton are both AppCompatImageButton views, bound from the ids
   * imageButton and addToListImageButton.
   */
  public final AppCompatImageButton imageButton;

  public final ImageView firstImage;

  public final ImageView secondImage;

  /**
   * bmsmButton, couponButton and clippedCouponButton hold bindings over the views with those ids,
   * not the views themselves.
   */
  public final BtnPlpBmsmBinding bmsmButton;

  public final BtnPlpCouponBinding couponButton;

  public final BtnPlpCouponClippedBinding clippedCouponButton;

  public final MaterialCardView quantityIndicator;

  /**
   * The three tag fields hold bindings made from the newTag, saleTag and sponsoredTag views.
   */
  public final TvNewtagBinding newTag;

  public final TvSaletagBinding saleTag;

  public final TvSponsoredtagBinding sponsoredTag;

  /**
   * Bound from R.id.productResultTitle, so the field name does not match the id.
   */
  public final TextView title;

  public final TextView unitPrice;

  public final TextView priceText;

  public final TextView originalPriceText;

  public final TextView sizeText;

  public final TextView promoText;

  public final TextView couponText;

  public final TextView limitText;

  public final TextView availabilityText;

  public final TextView ratingText;

  public final TextView reviewCountText;

  // The row's views under the names the result adapters and the coupon helper bind them by;
  // set by inflate once the constructor has run.
  public ConstraintLayout productContainer;

  /**
   * A MaterialCardView separate from quantityIndicator, found under its own id.
   */
  public MaterialCardView cardView;

  public ImageView productImageImageView;

  public AppCompatImageButton addToListImageButton;

  public TextView scanDisplayNameTextView;

  public TextView discountText;

  public TextView perUnitInfo;

  public TextView txtProductPrice;

  public TextView txtProductRegularPrice;

  public TextView quantityText;

  public TextView statusText;

  /**
   * A plain TextView from R.id.tvNewTag, separate from the newTag binding above, which wraps the
   * view with id newTag.
   */
  public TextView tvNewTag;

  public TextView txtSponsored;

  public ImageView imgShip2me;

  public TextView txtShip2me;

  /**
   * layoutCoupon and couponButton share the BtnPlpCouponBinding type but wrap different views,
   * from the ids layoutCoupon and couponButton. The same holds for layoutClippedCoupon and
   * clippedCouponButton.
   */
  public BtnPlpCouponBinding layoutCoupon;

  public BtnPlpCouponClippedBinding layoutClippedCoupon;

  /**
   * Another TvSaletagBinding, made from R.id.layoutOfferBadge rather than from saleTag.
   */
  public TvSaletagBinding layoutOfferBadge;

  public TextView txtCouponTitle;

  public AppCompatButton btnViewAllItemOffers;

  public TextView tvPlpOfferDetails;

  public ConstraintLayout clSwapSave;

  public TextView tvSaveAmount;


  /**
   * Takes only the first group of views. The later fields stay null unless they are assigned
   * afterwards, as inflate does.
   */
  public ItemProductResultBinding(ConstraintLayout rootView,
      AddToCartButton addToCartButton, AppCompatButton primaryButton,
      CitrusBannerXBinding citrusBanner, ConstraintLayout contentLayout,
      AppCompatImageButton imageButton, ImageView firstImage,
      ImageView secondImage, BtnPlpBmsmBinding bmsmButton,
      BtnPlpCouponBinding couponButton, BtnPlpCouponClippedBinding clippedCouponButton,
      MaterialCardView quantityIndicator, TvNewtagBinding newTag,
      TvSaletagBinding saleTag, TvSponsoredtagBinding sponsoredTag,
      TextView title, TextView unitPrice, TextView priceText, TextView originalPriceText,
      TextView sizeText, TextView promoText, TextView couponText, TextView limitText,
      TextView availabilityText, TextView ratingText, TextView reviewCountText) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.primaryButton = primaryButton;
    this.citrusBanner = citrusBanner;
    this.contentLayout = contentLayout;
    this.imageButton = imageButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.bmsmButton = bmsmButton;
    this.couponButton = couponButton;
    this.clippedCouponButton = clippedCouponButton;
    this.quantityIndicator = quantityIndicator;
    this.newTag = newTag;
    this.saleTag = saleTag;
    this.sponsoredTag = sponsoredTag;
    this.title = title;
    this.unitPrice = unitPrice;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.sizeText = sizeText;
    this.promoText = promoText;
    this.couponText = couponText;
    this.limitText = limitText;
    this.availabilityText = availabilityText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
  }

  /**
   * Needs the layout to contain every id looked up below. parent only provides layout parameters,
   * and the view is not attached, which leaves attachment to the RecyclerView.
   */
  public static ItemProductResultBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    View rootView = inflater.inflate(R.layout.item_product_result, parent, false);
    // Assigned before each lookup so that, after a break, it holds the id that was not found. The
    // order of lookups decides which id is reported when several are missing.
    int id;
    // break missingId skips the rest of the block, including the return, and lands on the throw
    // after it.
    missingId: {
      id = R.id.addToCartButton;
      // findChildViewById returns the type of the variable it is assigned to, unchecked. A view of
      // a different class under this id throws ClassCastException at the assignment rather than
      // returning null.
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, R.id.addToCartButton);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.citrusBanner;
      // Included layouts are first found as plain Views, then wrapped by their binding type's
      // bind.
      View citrusBanner = ViewBindings.findChildViewById(rootView, R.id.citrusBanner);
      if (citrusBanner == null) {
        break missingId;
      }
      // Built before the next lookup runs, so any exception from the nested bind surfaces ahead of
      // any later missing id.
      CitrusBannerXBinding citrusBinding = CitrusBannerXBinding.bind(citrusBanner);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageButton;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.imageButton);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageNavigation;
      // imageNavigation and finalImage, like myListButton further down, must be present for
      // inflate to succeed.
      ImageView imageNavigation = ViewBindings.findChildViewById(rootView, R.id.imageNavigation);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.finalImage;
      ImageView finalImage = ViewBindings.findChildViewById(rootView, R.id.finalImage);
      if (finalImage == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.firstImage);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImage);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.bmsmButton;
      View bmsmButton = ViewBindings.findChildViewById(rootView, R.id.bmsmButton);
      if (bmsmButton == null) {
        break missingId;
      }
      // Like the citrus banner, the bmsm, coupon and clipped-coupon views are each bound right
      // after they are found.
      BtnPlpBmsmBinding bmsmButtonBinding = BtnPlpBmsmBinding.bind(bmsmButton);

      id = R.id.couponButton;
      View couponButton = ViewBindings.findChildViewById(rootView, R.id.couponButton);
      if (couponButton == null) {
        break missingId;
      }
      BtnPlpCouponBinding couponButtonBinding = BtnPlpCouponBinding.bind(couponButton);

      id = R.id.clippedCouponButton;
      View clippedCouponButton = ViewBindings.findChildViewById(rootView, R.id.clippedCouponButton);
      if (clippedCouponButton == null) {
        break missingId;
      }
      BtnPlpCouponClippedBinding clippedCouponButtonBinding =
          BtnPlpCouponClippedBinding.bind(clippedCouponButton);

      id = R.id.myListButton;
      ImageView myListButton = ViewBindings.findChildViewById(rootView, R.id.myListButton);
      if (myListButton == null) {
        break missingId;
      }

      id = R.id.quantityIndicator;
      MaterialCardView quantityIndicator = ViewBindings.findChildViewById(rootView, R.id.quantityIndicator);
      if (quantityIndicator == null) {
        break missingId;
      }

      id = R.id.newTag;
      View newTag = ViewBindings.findChildViewById(rootView, R.id.newTag);
      if (newTag == null) {
        break missingId;
      }
      // The new, sale and sponsored tags are bound through their own bindings, whose root is the
      // tag's TextView.
      TvNewtagBinding newTagBinding = TvNewtagBinding.bind(newTag);

      id = R.id.saleTag;
      View saleTag = ViewBindings.findChildViewById(rootView, R.id.saleTag);
      if (saleTag == null) {
        break missingId;
      }
      // saleTag is wrapped now; layoutOfferBadge is wrapped by the same type much later, from a
      // different id.
      TvSaletagBinding saleTagBinding = TvSaletagBinding.bind(saleTag);

      id = R.id.sponsoredTag;
      View sponsoredTag = ViewBindings.findChildViewById(rootView, R.id.sponsoredTag);
      if (sponsoredTag == null) {
        break missingId;
      }
      TvSponsoredtagBinding sponsoredTagBinding =
          TvSponsoredtagBinding.bind(sponsoredTag);

      id = R.id.productResultTitle;
      // The title text comes from R.id.productResultTitle, so a missing one is reported under that
      // name.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.productResultTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, R.id.unitPrice);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, R.id.originalPriceText);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, R.id.sizeText);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, R.id.promoText);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.couponText;
      TextView couponText = ViewBindings.findChildViewById(rootView, R.id.couponText);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, R.id.limitText);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.availabilityText;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, R.id.availabilityText);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, R.id.ratingText);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, R.id.reviewCountText);
      if (reviewCountText == null) {
        break missingId;
      }

      // From here on, the views feed the public mutable fields instead of the constructor. Each
      // lookup passes id itself rather than repeating the R.id constant.
      id = R.id.productContainer;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.productImageImageView;
      ImageView productImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageImageView == null) {
        break missingId;
      }

      id = R.id.addToListImageButton;
      AppCompatImageButton addToListImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addToListImageButton == null) {
        break missingId;
      }

      id = R.id.scanDisplayNameTextView;
      TextView scanDisplayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanDisplayNameTextView == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.perUnitInfo;
      TextView perUnitInfo = ViewBindings.findChildViewById(rootView, id);
      if (perUnitInfo == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txtProductRegularPrice;
      TextView txtProductRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRegularPrice == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvNewTag;
      TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.txtSponsored;
      TextView txtSponsored = ViewBindings.findChildViewById(rootView, id);
      if (txtSponsored == null) {
        break missingId;
      }

      id = R.id.imgShip2me;
      ImageView imgShip2me = ViewBindings.findChildViewById(rootView, id);
      if (imgShip2me == null) {
        break missingId;
      }

      id = R.id.txtShip2me;
      TextView txtShip2me = ViewBindings.findChildViewById(rootView, id);
      if (txtShip2me == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      // Same wrapping as the earlier coupon button: the view is found as a View, then bound with
      // BtnPlpCouponBinding.bind.
      View layoutCouponView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponView == null) {
        break missingId;
      }
      BtnPlpCouponBinding layoutCoupon = BtnPlpCouponBinding.bind(layoutCouponView);

      id = R.id.layoutClippedCoupon;
      View layoutClippedCouponView = ViewBindings.findChildViewById(rootView, id);
      if (layoutClippedCouponView == null) {
        break missingId;
      }
      BtnPlpCouponClippedBinding layoutClippedCoupon = BtnPlpCouponClippedBinding.bind(layoutClippedCouponView);

      id = R.id.layoutOfferBadge;
      View layoutOfferBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferBadgeView == null) {
        break missingId;
      }
      TvSaletagBinding layoutOfferBadge = TvSaletagBinding.bind(layoutOfferBadgeView);

      id = R.id.txtCouponTitle;
      TextView txtCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponTitle == null) {
        break missingId;
      }

      id = R.id.btnViewAllItemOffers;
      AppCompatButton btnViewAllItemOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllItemOffers == null) {
        break missingId;
      }

      id = R.id.tvPlpOfferDetails;
      TextView tvPlpOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPlpOfferDetails == null) {
        break missingId;
      }

      id = R.id.clSwapSave;
      // clSwapSave and tvSaveAmount are both searched from the row root, like every lookup here.
      ConstraintLayout clSwapSave = ViewBindings.findChildViewById(rootView, id);
      if (clSwapSave == null) {
        break missingId;
      }

      id = R.id.tvSaveAmount;
      TextView tvSaveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAmount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after every lookup has succeeded. A root of
      // another class throws ClassCastException here.
      ItemProductResultBinding binding = new ItemProductResultBinding((ConstraintLayout) rootView, addToCartButton,
          primaryButton, citrusBinding, contentLayout, imageButton, firstImage, secondImage,
          bmsmButtonBinding, couponButtonBinding, clippedCouponButtonBinding, quantityIndicator,
          newTagBinding, saleTagBinding, sponsoredTagBinding, title, unitPrice, priceText,
          originalPriceText, sizeText, promoText, couponText, limitText, availabilityText,
          ratingText, reviewCountText);
      // These assignments fill fields that the constructor does not take. A binding created by
      // calling the constructor directly leaves all of them null.
      binding.productContainer = productContainer;
      binding.cardView = cardView;
      binding.productImageImageView = productImageImageView;
      binding.addToListImageButton = addToListImageButton;
      binding.scanDisplayNameTextView = scanDisplayNameTextView;
      binding.discountText = discountText;
      binding.perUnitInfo = perUnitInfo;
      binding.txtProductPrice = txtProductPrice;
      binding.txtProductRegularPrice = txtProductRegularPrice;
      binding.quantityText = quantityText;
      binding.statusText = statusText;
      binding.tvNewTag = tvNewTag;
      binding.txtSponsored = txtSponsored;
      binding.imgShip2me = imgShip2me;
      binding.txtShip2me = txtShip2me;
      binding.layoutCoupon = layoutCoupon;
      binding.layoutClippedCoupon = layoutClippedCoupon;
      binding.layoutOfferBadge = layoutOfferBadge;
      binding.txtCouponTitle = txtCouponTitle;
      binding.btnViewAllItemOffers = btnViewAllItemOffers;
      binding.tvPlpOfferDetails = tvPlpOfferDetails;
      binding.clSwapSave = clSwapSave;
      binding.tvSaveAmount = tvSaveAmount;
      // One binding serves both field groups: the constructor fields are final, while the rest can
      // be reassigned by callers.
      return binding;
    }
    // Reached only through a break. getResourceName turns the saved id into a package:type/entry
    // name, for example one ending in id/reviewCountText when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
