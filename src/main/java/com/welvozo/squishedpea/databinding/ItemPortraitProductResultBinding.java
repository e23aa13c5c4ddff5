/*
 * Binds the item_portrait_product_result layout: a ConstraintLayout root with 32 required
 * children, all looked up by id in one pass. bind checks them in two runs, first the productCard
 * group and then the cardItem group. Each run has its own image, favourite icon, title, price
 * text, tag includes and AddToCartButton, and both must be present. Included layouts are wrapped
 * in their own binding types, and the results go to the private constructor. Every field is final,
 * so the binding stays tied to one tree, and any missing id makes bind throw.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

/**
 * A product's card in a horizontal list (the sales list and the home screen's past purchases): picture, title, subtitle, prices, tags, coupon buttons, favourite mark, swap-and-save and the add-to-cart button.
 */
public final class ItemPortraitProductResultBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as the ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout productCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productSubtitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView txtProductRegularPrice;

  @NonNull
  public final TextView regularPriceText;

  @NonNull
  public final TvSponsoredtagBinding sponsoredTag;

  /**
   * newTag and tvNewTag are two separate TvNewtagBinding includes; each must be updated on its
   * own.
   */
  @NonNull
  public final TvNewtagBinding newTag;

  /**
   * couponBadge shares TvSaletagBinding with imgPrimeRibbon, layoutRollBack, layoutCouponTag and
   * layoutSavedCoupon. These are five separate includes told apart only by id, so choose the field
   * carefully.
   */
  @NonNull
  public final TvSaletagBinding couponBadge;

  @NonNull
  public final TextView txtCouponTitle;

  @NonNull
  public final AppCompatButton btnViewAllItemOffers;

  @NonNull
  public final TextView tvPlpOfferDetails;

  @NonNull
  public final BtnPlpCouponBinding couponButton;

  @NonNull
  public final BtnPlpCouponClippedBinding clippedCouponButton;

  @NonNull
  public final BtnPlpBmsmBinding bmsmButton;

  /**
   * addToCartButton and homeButtonAddToCart are distinct AddToCartButton views with separate ids.
   * Setting up one does nothing to the other.
   */
  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final ConstraintLayout cardItem;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final TextView txtProductTitle;

  @NonNull
  public final TextView txtProductBuyIndicator;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TvNewtagBinding tvNewTag;

  @NonNull
  public final TvSaletagBinding imgPrimeRibbon;

  @NonNull
  public final TvSaletagBinding layoutRollBack;

  @NonNull
  public final TvSaletagBinding layoutCouponTag;

  @NonNull
  public final TvSaletagBinding layoutSavedCoupon;

  /**
   * A plain LinearLayout reference. The coupon button bindings above are found from the root, not
   * through this container.
   */
  @NonNull
  public final LinearLayout couponButtonsContainer;

  @NonNull
  public final ConstraintLayout clSwapSave;

  @NonNull
  public final AddToCartButton homeButtonAddToCart;

  /**
   * Private, so instances come only from bind with all 32 views already null-checked. With 33
   * parameters, many of the same type (TextView, ImageView, TvSaletagBinding, AddToCartButton),
   * the order must match bind's final call, because a swap would compile and silently wire the
   * wrong view.
   */
  private ItemPortraitProductResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout productCard, @NonNull ImageView productImage, @NonNull ImageView favoriteIcon, @NonNull TextView productTitle, @NonNull TextView productSubtitle, @NonNull TextView priceText, @NonNull TextView txtProductRegularPrice, @NonNull TextView regularPriceText, @NonNull TvSponsoredtagBinding sponsoredTag, @NonNull TvNewtagBinding newTag, @NonNull TvSaletagBinding couponBadge, @NonNull TextView txtCouponTitle, @NonNull AppCompatButton btnViewAllItemOffers, @NonNull TextView tvPlpOfferDetails, @NonNull BtnPlpCouponBinding couponButton, @NonNull BtnPlpCouponClippedBinding clippedCouponButton, @NonNull BtnPlpBmsmBinding bmsmButton, @NonNull AddToCartButton addToCartButton, @NonNull ConstraintLayout cardItem, @NonNull ImageView imgProduct, @NonNull ImageView imgFavorite, @NonNull TextView txtProductTitle, @NonNull TextView txtProductBuyIndicator, @NonNull TextView txtProductPrice, @NonNull TvNewtagBinding tvNewTag, @NonNull TvSaletagBinding imgPrimeRibbon, @NonNull TvSaletagBinding layoutRollBack, @NonNull TvSaletagBinding layoutCouponTag, @NonNull TvSaletagBinding layoutSavedCoupon, @NonNull LinearLayout couponButtonsContainer, @NonNull ConstraintLayout clSwapSave, @NonNull AddToCartButton homeButtonAddToCart) {
    this.rootView = rootView;
    this.productCard = productCard;
    this.productImage = productImage;
    this.favoriteIcon = favoriteIcon;
    this.productTitle = productTitle;
    this.productSubtitle = productSubtitle;
    this.priceText = priceText;
    this.txtProductRegularPrice = txtProductRegularPrice;
    this.regularPriceText = regularPriceText;
    this.sponsoredTag = sponsoredTag;
    this.newTag = newTag;
    this.couponBadge = couponBadge;
    this.txtCouponTitle = txtCouponTitle;
    this.btnViewAllItemOffers = btnViewAllItemOffers;
    this.tvPlpOfferDetails = tvPlpOfferDetails;
    this.couponButton = couponButton;
    this.clippedCouponButton = clippedCouponButton;
    this.bmsmButton = bmsmButton;
    this.addToCartButton = addToCartButton;
    this.cardItem = cardItem;
    this.imgProduct = imgProduct;
    this.imgFavorite = imgFavorite;
    this.txtProductTitle = txtProductTitle;
    this.txtProductBuyIndicator = txtProductBuyIndicator;
    this.txtProductPrice = txtProductPrice;
    this.tvNewTag = tvNewTag;
    this.imgPrimeRibbon = imgPrimeRibbon;
    this.layoutRollBack = layoutRollBack;
    this.layoutCouponTag = layoutCouponTag;
    this.layoutSavedCoupon = layoutSavedCoupon;
    this.couponButtonsContainer = couponButtonsContainer;
    this.clSwapSave = clSwapSave;
    this.homeButtonAddToCart = homeButtonAddToCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitProductResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes
    // until a caller provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitProductResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only lets the inflater build matching LayoutParams,
    // and the addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_portrait_product_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all required children below rootView in order and stops at the first missing one, so
   * a broken layout reports one id per call. rootView must be a ConstraintLayout for the final
   * cast.
   */
  @NonNull
  public static ItemPortraitProductResultBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Any break jumps past the return to the throw, so the code after this block runs only when a
    // view is missing.
    missingId: {
      // Setting id before each lookup keeps the failing view's id available to the message.
      id = R.id.productCard;
      ConstraintLayout productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.productSubtitle;
      TextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.txtProductRegularPrice;
      TextView txtProductRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRegularPrice == null) {
        break missingId;
      }

      id = R.id.regularPriceText;
      TextView regularPriceText = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceText == null) {
        break missingId;
      }

      // The found view is the include's root, handed to that included layout's bind; the field
      // keeps the wrapping binding.
      id = R.id.sponsoredTag;
      View sponsoredTagView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTagView == null) {
        break missingId;
      }
      TvSponsoredtagBinding sponsoredTag = TvSponsoredtagBinding.bind(sponsoredTagView);

      id = R.id.newTag;
      View newTagView = ViewBindings.findChildViewById(rootView, id);
      if (newTagView == null) {
        break missingId;
      }
      TvNewtagBinding newTag = TvNewtagBinding.bind(newTagView);

      // Worked case: if couponBadge is missing, the ten lookups before it succeed. id holds
      // R.id.couponBadge, and the break skips every later lookup, including all of the cardItem
      // group.
      id = R.id.couponBadge;
      View couponBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (couponBadgeView == null) {
        break missingId;
      }
      TvSaletagBinding couponBadge = TvSaletagBinding.bind(couponBadgeView);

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

      id = R.id.couponButton;
      View couponButtonView = ViewBindings.findChildViewById(rootView, id);
      if (couponButtonView == null) {
        break missingId;
      }
      BtnPlpCouponBinding couponButton = BtnPlpCouponBinding.bind(couponButtonView);

      id = R.id.clippedCouponButton;
      View clippedCouponButtonView = ViewBindings.findChildViewById(rootView, id);
      if (clippedCouponButtonView == null) {
        break missingId;
      }
      BtnPlpCouponClippedBinding clippedCouponButton = BtnPlpCouponClippedBinding.bind(clippedCouponButtonView);

      id = R.id.bmsmButton;
      View bmsmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bmsmButtonView == null) {
        break missingId;
      }
      BtnPlpBmsmBinding bmsmButton = BtnPlpBmsmBinding.bind(bmsmButtonView);

      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // The second run of lookups starts here. Because the order is fixed, a layout missing views
      // from both runs reports only the first run's missing id.
      id = R.id.cardItem;
      ConstraintLayout cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.txtProductTitle;
      TextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = R.id.txtProductBuyIndicator;
      TextView txtProductBuyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtProductBuyIndicator == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.tvNewTag;
      View tvNewTagView = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTagView == null) {
        break missingId;
      }
      TvNewtagBinding tvNewTag = TvNewtagBinding.bind(tvNewTagView);

      id = R.id.imgPrimeRibbon;
      View imgPrimeRibbonView = ViewBindings.findChildViewById(rootView, id);
      if (imgPrimeRibbonView == null) {
        break missingId;
      }
      TvSaletagBinding imgPrimeRibbon = TvSaletagBinding.bind(imgPrimeRibbonView);

      id = R.id.layoutRollBack;
      View layoutRollBackView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRollBackView == null) {
        break missingId;
      }
      TvSaletagBinding layoutRollBack = TvSaletagBinding.bind(layoutRollBackView);

      id = R.id.layoutCouponTag;
      View layoutCouponTagView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponTagView == null) {
        break missingId;
      }
      TvSaletagBinding layoutCouponTag = TvSaletagBinding.bind(layoutCouponTagView);

      id = R.id.layoutSavedCoupon;
      View layoutSavedCouponView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedCouponView == null) {
        break missingId;
      }
      TvSaletagBinding layoutSavedCoupon = TvSaletagBinding.bind(layoutSavedCouponView);

      id = R.id.couponButtonsContainer;
      LinearLayout couponButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponButtonsContainer == null) {
        break missingId;
      }

      id = R.id.clSwapSave;
      ConstraintLayout clSwapSave = ViewBindings.findChildViewById(rootView, id);
      if (clSwapSave == null) {
        break missingId;
      }

      id = R.id.homeButtonAddToCart;
      AddToCartButton homeButtonAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonAddToCart == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemPortraitProductResultBinding((ConstraintLayout) rootView, productCard, productImage, favoriteIcon, productTitle, productSubtitle, priceText, txtProductRegularPrice, regularPriceText, sponsoredTag, newTag, couponBadge, txtCouponTitle, btnViewAllItemOffers, tvPlpOfferDetails, couponButton, clippedCouponButton, bmsmButton, addToCartButton, cardItem, imgProduct, imgFavorite, txtProductTitle, txtProductBuyIndicator, txtProductPrice, tvNewTag, imgPrimeRibbon, layoutRollBack, layoutCouponTag, layoutSavedCoupon, couponButtonsContainer, clSwapSave, homeButtonAddToCart);
    }
    // Converts the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast here so no binding ever holds a null field, in line with the @NonNull annotations
    // on every public view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
