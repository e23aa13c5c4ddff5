/*
 * Keeps non-null final references for a sponsored product card layout. Eight of the fields hold
 * objects returned by other binding classes rather than raw views: three tag bindings and five
 * button bindings. bind looks up twenty-two ids in a fixed order, and for each included layout it
 * first null-checks the found view and then passes it to that include's own bind. Any missing id
 * stops the lookups and throws. inflate inflates the layout and passes its root to bind, which is
 * the only caller of the private constructor.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * A sponsored product's card: picture, name, size, prices, tags, coupon buttons, shopping-list and swap-and-save buttons, and the add-to-cart button.
 */
public final class ItemPdpSponsoredProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardSponsoredProduct;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView btnShoppingList;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtPackageSize;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductRegularPrice;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView regularPriceText;

  /**
   * Holds what TvSaletagBinding.bind returned for the view found at R.id.saleTag, not that view
   * itself.
   */
  @NonNull
  public final TvSaletagBinding saleTag;

  @NonNull
  public final TvNewtagBinding newTag;

  @NonNull
  public final TvSponsoredtagBinding sponsoredTag;

  @NonNull
  public final TextView txtCouponTitle;

  @NonNull
  public final AppCompatButton btnViewAllItemOffers;

  @NonNull
  public final TextView tvPlpOfferDetails;

  /**
   * Same binding type as btnPlpCoupon, but built from the view at R.id.couponButton. A view
   * carries one id, so these two fields wrap two separate views.
   */
  @NonNull
  public final BtnPlpCouponBinding couponButton;

  /**
   * Shares its type with btnPlpCouponClipped but comes from R.id.clippedCouponButton, a different
   * view.
   */
  @NonNull
  public final BtnPlpCouponClippedBinding clippedCouponButton;

  @NonNull
  public final BtnPlpBmsmBinding bmsmButton;

  @NonNull
  public final BtnPlpCouponBinding btnPlpCoupon;

  @NonNull
  public final BtnPlpCouponClippedBinding btnPlpCouponClipped;

  @NonNull
  public final ConstraintLayout clSwapSave;

  /**
   * One of this project's own widgets, found directly by id rather than through an include
   * binding.
   */
  @NonNull
  public final AddToCartButton addToCartButton;

  /**
   * Private, so every instance comes from bind, and all twenty-two arguments are non-null there.
   */
  private ItemPdpSponsoredProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardSponsoredProduct, @NonNull ImageView imgProduct, @NonNull ImageView btnShoppingList, @NonNull TextView txtProductName, @NonNull TextView txtPackageSize, @NonNull TextView txtProductPrice, @NonNull TextView txtProductRegularPrice, @NonNull TextView priceText, @NonNull TextView regularPriceText, @NonNull TvSaletagBinding saleTag, @NonNull TvNewtagBinding newTag, @NonNull TvSponsoredtagBinding sponsoredTag, @NonNull TextView txtCouponTitle, @NonNull AppCompatButton btnViewAllItemOffers, @NonNull TextView tvPlpOfferDetails, @NonNull BtnPlpCouponBinding couponButton, @NonNull BtnPlpCouponClippedBinding clippedCouponButton, @NonNull BtnPlpBmsmBinding bmsmButton, @NonNull BtnPlpCouponBinding btnPlpCoupon, @NonNull BtnPlpCouponClippedBinding btnPlpCouponClipped, @NonNull ConstraintLayout clSwapSave, @NonNull AddToCartButton addToCartButton) {
    this.rootView = rootView;
    this.cardSponsoredProduct = cardSponsoredProduct;
    this.imgProduct = imgProduct;
    this.btnShoppingList = btnShoppingList;
    this.txtProductName = txtProductName;
    this.txtPackageSize = txtPackageSize;
    this.txtProductPrice = txtProductPrice;
    this.txtProductRegularPrice = txtProductRegularPrice;
    this.priceText = priceText;
    this.regularPriceText = regularPriceText;
    this.saleTag = saleTag;
    this.newTag = newTag;
    this.sponsoredTag = sponsoredTag;
    this.txtCouponTitle = txtCouponTitle;
    this.btnViewAllItemOffers = btnViewAllItemOffers;
    this.tvPlpOfferDetails = tvPlpOfferDetails;
    this.couponButton = couponButton;
    this.clippedCouponButton = clippedCouponButton;
    this.bmsmButton = bmsmButton;
    this.btnPlpCoupon = btnPlpCoupon;
    this.btnPlpCouponClipped = btnPlpCouponClipped;
    this.clSwapSave = clSwapSave;
    this.addToCartButton = addToCartButton;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params at inflation.
   */
  @NonNull
  public static ItemPdpSponsoredProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpSponsoredProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root for bind instead of the parent, and parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_pdp_sponsored_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpSponsoredProductBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Any break from this labelled block skips the constructor and falls through to the throw,
    // with id naming the failed lookup.
    missingId: {
      id = R.id.cardSponsoredProduct;
      ConstraintLayout cardSponsoredProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardSponsoredProduct == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.btnShoppingList;
      ImageView btnShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingList == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtPackageSize;
      TextView txtPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageSize == null) {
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

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.regularPriceText;
      TextView regularPriceText = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceText == null) {
        break missingId;
      }

      // Included layouts take two steps. The lookup returns a plain View, which is null-checked
      // here like any other id, and only then is it handed to the include's own bind.
      id = R.id.saleTag;
      View saleTagView = ViewBindings.findChildViewById(rootView, id);
      if (saleTagView == null) {
        break missingId;
      }
      // An exception thrown by this call propagates straight out of bind and bypasses the
      // missing-view message below, because only null lookups use the break.
      TvSaletagBinding saleTag = TvSaletagBinding.bind(saleTagView);

      id = R.id.newTag;
      View newTagView = ViewBindings.findChildViewById(rootView, id);
      if (newTagView == null) {
        break missingId;
      }
      TvNewtagBinding newTag = TvNewtagBinding.bind(newTagView);

      id = R.id.sponsoredTag;
      View sponsoredTagView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTagView == null) {
        break missingId;
      }
      TvSponsoredtagBinding sponsoredTag = TvSponsoredtagBinding.bind(sponsoredTagView);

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

      // This id and R.id.btnPlpCoupon are bound separately with the same binding class, giving two
      // independent objects.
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

      // Second BtnPlpCouponBinding, built from a different view than couponButton.
      id = R.id.btnPlpCoupon;
      View btnPlpCouponView = ViewBindings.findChildViewById(rootView, id);
      if (btnPlpCouponView == null) {
        break missingId;
      }
      BtnPlpCouponBinding btnPlpCoupon = BtnPlpCouponBinding.bind(btnPlpCouponView);

      id = R.id.btnPlpCouponClipped;
      View btnPlpCouponClippedView = ViewBindings.findChildViewById(rootView, id);
      if (btnPlpCouponClippedView == null) {
        break missingId;
      }
      BtnPlpCouponClippedBinding btnPlpCouponClipped = BtnPlpCouponClippedBinding.bind(btnPlpCouponClippedView);

      id = R.id.clSwapSave;
      ConstraintLayout clSwapSave = ViewBindings.findChildViewById(rootView, id);
      if (clSwapSave == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as couponButton and btnPlpCoupon, would still compile but attach each field to the
      // other view.
      return new ItemPdpSponsoredProductBinding((ConstraintLayout) rootView, cardSponsoredProduct, imgProduct, btnShoppingList, txtProductName, txtPackageSize, txtProductPrice, txtProductRegularPrice, priceText, regularPriceText, saleTag, newTag, sponsoredTag, txtCouponTitle, btnViewAllItemOffers, tvPlpOfferDetails, couponButton, clippedCouponButton, bmsmButton, btnPlpCoupon, btnPlpCouponClipped, clSwapSave, addToCartButton);
    }
    // Example: if every lookup through tvPlpOfferDetails succeeds but R.id.couponButton is absent,
    // id holds R.id.couponButton at the break. The six later ids are never checked, and none of
    // the five button bindings is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception: a layout lacking any of the twenty-two ids makes every bind fail here,
    // and no partly filled instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
