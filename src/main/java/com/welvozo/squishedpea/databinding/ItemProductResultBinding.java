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
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

/**
 * Binding for a product result row. Its root must be a ConstraintLayout, and five fields hold
 * nested bindings rather than views.
 */
public final class ItemProductResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AddToCartButton addToCartButton;

  public final AppCompatButton primaryButton;

  /**
   * Nested bindings like this one are built in inflate from the view looked up under their id.
   */
  public final CitrusBannerXBinding citrusBanner;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageButton imageButton;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final BtnPlpBmsmBinding bmsmButton;

  public final BtnPlpCouponBinding couponButton;

  public final BtnPlpCouponClippedBinding clippedCouponButton;

  public final MaterialCardView quantityIndicator;

  public final TvNewtagBinding newTag;

  public final TvSaletagBinding saleTag;

  public final TvSponsoredtagBinding sponsoredTag;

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

  /**
   * Parameters must follow this order. Many neighbours share a type, such as the ten TextViews, so
   * a swapped argument compiles and binds the wrong view.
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
    // Plain assignments with no checks, so nullness rests entirely on the lookups in inflate.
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
   * Inflates the row, then resolves every required view. Any missing one throws
   * NullPointerException naming its id.
   */
  public static ItemProductResultBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // attachToRoot is false, so the RecyclerView only supplies layout params and adds the row
    // itself later.
    View rootView = inflater.inflate(2131558821, parent, false);
    int id;
    // Lookups run in the order written, so when several views are missing only the first one's id
    // is reported.
    missingId: {
      id = 2131362476;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, 2131362476);
      if (addToCartButton == null) {
        break missingId;
      }

      id = 2131362567;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, 2131362567);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362692;
      // Kept as a plain View because it is handed to CitrusBannerXBinding.bind. A null here stops
      // before that call.
      View citrusBanner = ViewBindings.findChildViewById(rootView, 2131362692);
      if (citrusBanner == null) {
        break missingId;
      }
      CitrusBannerXBinding citrusBinding = CitrusBannerXBinding.bind(citrusBanner);

      id = 2131362732;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362732);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363345;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, 2131363345);
      if (imageButton == null) {
        break missingId;
      }

      id = 2131363382;
      ImageView imageNavigation = ViewBindings.findChildViewById(rootView, 2131363382);
      if (imageNavigation == null) {
        break missingId;
      }

      id = 2131363427;
      ImageView finalImage = ViewBindings.findChildViewById(rootView, 2131363427);
      if (finalImage == null) {
        break missingId;
      }

      id = 2131363493;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, 2131363493);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131363501;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, 2131363501);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363527;
      // The three button includes follow the same order: check for null first, then wrap the view
      // in its binding.
      View bmsmButton = ViewBindings.findChildViewById(rootView, 2131363527);
      if (bmsmButton == null) {
        break missingId;
      }
      BtnPlpBmsmBinding bmsmButtonBinding = BtnPlpBmsmBinding.bind(bmsmButton);

      id = 2131363550;
      View couponButton = ViewBindings.findChildViewById(rootView, 2131363550);
      if (couponButton == null) {
        break missingId;
      }
      BtnPlpCouponBinding couponButtonBinding = BtnPlpCouponBinding.bind(couponButton);

      id = 2131363551;
      View clippedCouponButton = ViewBindings.findChildViewById(rootView, 2131363551);
      if (clippedCouponButton == null) {
        break missingId;
      }
      BtnPlpCouponClippedBinding clippedCouponButtonBinding =
          BtnPlpCouponClippedBinding.bind(clippedCouponButton);

      id = 2131363704;
      ImageView myListButton = ViewBindings.findChildViewById(rootView, 2131363704);
      if (myListButton == null) {
        break missingId;
      }

      id = 2131364655;
      MaterialCardView quantityIndicator = ViewBindings.findChildViewById(rootView, 2131364655);
      if (quantityIndicator == null) {
        break missingId;
      }

      id = 2131365163;
      View newTag = ViewBindings.findChildViewById(rootView, 2131365163);
      if (newTag == null) {
        break missingId;
      }
      // The new, sale and sponsored tag roots are cast to ConstraintLayout. A different root type
      // throws ClassCastException rather than NullPointerException.
      TvNewtagBinding newTagBinding = new TvNewtagBinding((ConstraintLayout) newTag);

      id = 2131365167;
      View saleTag = ViewBindings.findChildViewById(rootView, 2131365167);
      if (saleTag == null) {
        break missingId;
      }
      TvSaletagBinding saleTagBinding = new TvSaletagBinding((ConstraintLayout) saleTag);

      id = 2131365169;
      View sponsoredTag = ViewBindings.findChildViewById(rootView, 2131365169);
      if (sponsoredTag == null) {
        break missingId;
      }
      TvSponsoredtagBinding sponsoredTagBinding =
          new TvSponsoredtagBinding((ConstraintLayout) sponsoredTag);

      id = 2131365975;
      TextView title = ViewBindings.findChildViewById(rootView, 2131365975);
      if (title == null) {
        break missingId;
      }

      id = 2131366247;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, 2131366247);
      if (unitPrice == null) {
        break missingId;
      }

      id = 2131366248;
      TextView priceText = ViewBindings.findChildViewById(rootView, 2131366248);
      if (priceText == null) {
        break missingId;
      }

      id = 2131366406;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, 2131366406);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131366432;
      TextView sizeText = ViewBindings.findChildViewById(rootView, 2131366432);
      if (sizeText == null) {
        break missingId;
      }

      id = 2131366519;
      TextView promoText = ViewBindings.findChildViewById(rootView, 2131366519);
      if (promoText == null) {
        break missingId;
      }

      id = 2131366521;
      TextView couponText = ViewBindings.findChildViewById(rootView, 2131366521);
      if (couponText == null) {
        break missingId;
      }

      id = 2131366522;
      TextView limitText = ViewBindings.findChildViewById(rootView, 2131366522);
      if (limitText == null) {
        break missingId;
      }

      id = 2131366523;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, 2131366523);
      if (availabilityText == null) {
        break missingId;
      }

      id = 2131366535;
      TextView ratingText = ViewBindings.findChildViewById(rootView, 2131366535);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131366543;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, 2131366543);
      if (reviewCountText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Type checks catch mismatched types, not
      // swapped TextViews.
      return new ItemProductResultBinding((ConstraintLayout) rootView, addToCartButton,
          primaryButton, citrusBinding, contentLayout, imageButton, firstImage, secondImage,
          bmsmButtonBinding, couponButtonBinding, clippedCouponButtonBinding, quantityIndicator,
          newTagBinding, saleTagBinding, sponsoredTagBinding, title, unitPrice, priceText,
          originalPriceText, sizeText, promoText, couponText, limitText, availabilityText,
          ratingText, reviewCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a missing view, not a binding-specific
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
