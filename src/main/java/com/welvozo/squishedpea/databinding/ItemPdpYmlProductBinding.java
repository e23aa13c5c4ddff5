/*
 * Holds typed references to the views of the item_pdp_yml_product layout, so callers reach each
 * child without doing their own lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds all 22 required children by id, wraps the included tag, coupon and
 * multi-buy layouts in their own binding types, and passes everything to the private constructor.
 * Every field is final and set once, so a binding always reflects the one tree it was built from.
 * A layout edit that drops or renames any of these ids makes bind throw, so the layout and this
 * class must change together.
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
 * A recommended product's card ("you may also like"): picture, name, size, prices, tags, coupon buttons, shopping-list and swap-and-save buttons, and the add-to-cart button.
 */
public final class ItemPdpYmlProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract with the
   * narrower ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout productInfo;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView addShoppingList;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productCategory;

  @NonNull
  public final TextView productSalePrice;

  @NonNull
  public final TextView txtProductRegularPrice;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView regularPriceText;

  @NonNull
  public final TvSaletagBinding txtTagOnSale;

  @NonNull
  public final TvNewtagBinding txtTagNew;

  @NonNull
  public final TvSponsoredtagBinding txtTagSponsored;

  @NonNull
  public final TextView txtCouponTitle;

  @NonNull
  public final AppCompatButton btnViewAllItemOffers;

  @NonNull
  public final TextView tvPlpOfferDetails;

  /**
   * couponButton and couponInclude share BtnPlpCouponBinding, and clippedCouponButton and
   * couponClippedInclude share BtnPlpCouponClippedBinding. Each pair is two separate included
   * views with distinct ids, so changing one leaves its twin untouched.
   */
  @NonNull
  public final BtnPlpCouponBinding couponButton;

  @NonNull
  public final BtnPlpCouponClippedBinding clippedCouponButton;

  @NonNull
  public final BtnPlpBmsmBinding bmsmButton;

  @NonNull
  public final BtnPlpCouponBinding couponInclude;

  @NonNull
  public final BtnPlpCouponClippedBinding couponClippedInclude;

  /**
   * A plain ConstraintLayout reference. Only the container is bound here, not anything inside it.
   */
  @NonNull
  public final ConstraintLayout clSwapSave;

  @NonNull
  public final AddToCartButton addToCart;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match bind's final call exactly: several neighbours share a type
   * (TextView, BtnPlpCouponBinding), so swapping two of them would still compile but would wire
   * the wrong views.
   */
  private ItemPdpYmlProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout productInfo, @NonNull ImageView productImage, @NonNull ImageView addShoppingList, @NonNull TextView productName, @NonNull TextView productCategory, @NonNull TextView productSalePrice, @NonNull TextView txtProductRegularPrice, @NonNull TextView priceText, @NonNull TextView regularPriceText, @NonNull TvSaletagBinding txtTagOnSale, @NonNull TvNewtagBinding txtTagNew, @NonNull TvSponsoredtagBinding txtTagSponsored, @NonNull TextView txtCouponTitle, @NonNull AppCompatButton btnViewAllItemOffers, @NonNull TextView tvPlpOfferDetails, @NonNull BtnPlpCouponBinding couponButton, @NonNull BtnPlpCouponClippedBinding clippedCouponButton, @NonNull BtnPlpBmsmBinding bmsmButton, @NonNull BtnPlpCouponBinding couponInclude, @NonNull BtnPlpCouponClippedBinding couponClippedInclude, @NonNull ConstraintLayout clSwapSave, @NonNull AddToCartButton addToCart) {
    this.rootView = rootView;
    this.productInfo = productInfo;
    this.productImage = productImage;
    this.addShoppingList = addShoppingList;
    this.productName = productName;
    this.productCategory = productCategory;
    this.productSalePrice = productSalePrice;
    this.txtProductRegularPrice = txtProductRegularPrice;
    this.priceText = priceText;
    this.regularPriceText = regularPriceText;
    this.txtTagOnSale = txtTagOnSale;
    this.txtTagNew = txtTagNew;
    this.txtTagSponsored = txtTagSponsored;
    this.txtCouponTitle = txtCouponTitle;
    this.btnViewAllItemOffers = btnViewAllItemOffers;
    this.tvPlpOfferDetails = tvPlpOfferDetails;
    this.couponButton = couponButton;
    this.clippedCouponButton = clippedCouponButton;
    this.bmsmButton = bmsmButton;
    this.couponInclude = couponInclude;
    this.couponClippedInclude = couponClippedInclude;
    this.clSwapSave = clSwapSave;
    this.addToCart = addToCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpYmlProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With no parent the root's layout_ attributes
    // yield no LayoutParams, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpYmlProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build LayoutParams of the parent's type from the root's layout_
    // attributes. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_pdp_yml_product, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children below rootView in a fixed order and stops at the first one
   * missing, so each call reports a single id. rootView must itself be a ConstraintLayout, or the
   * cast in the final call throws ClassCastException.
   */
  @NonNull
  public static ItemPdpYmlProductBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A labeled block: a missing view breaks out to the throw after it, while a full pass returns
    // from inside. The code after the block therefore runs only on failure.
    missingId: {
      // id is assigned before each lookup, so when a lookup returns null, id still names the view
      // that failed.
      id = R.id.productInfo;
      ConstraintLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.addShoppingList;
      ImageView addShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (addShoppingList == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productCategory;
      TextView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.productSalePrice;
      TextView productSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (productSalePrice == null) {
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

      id = R.id.txtTagOnSale;
      View txtTagOnSaleView = ViewBindings.findChildViewById(rootView, id);
      if (txtTagOnSaleView == null) {
        break missingId;
      }
      // For an include, the view found is the included layout's root, and it is handed to that
      // layout's own bind. The field then exposes the wrapping binding, not the raw view.
      TvSaletagBinding txtTagOnSale = TvSaletagBinding.bind(txtTagOnSaleView);

      id = R.id.txtTagNew;
      View txtTagNewView = ViewBindings.findChildViewById(rootView, id);
      if (txtTagNewView == null) {
        break missingId;
      }
      TvNewtagBinding txtTagNew = TvNewtagBinding.bind(txtTagNewView);

      id = R.id.txtTagSponsored;
      View txtTagSponsoredView = ViewBindings.findChildViewById(rootView, id);
      if (txtTagSponsoredView == null) {
        break missingId;
      }
      TvSponsoredtagBinding txtTagSponsored = TvSponsoredtagBinding.bind(txtTagSponsoredView);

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

      // Worked case: if the layout lacks couponButton, the fifteen lookups from productInfo to
      // tvPlpOfferDetails succeed. id then holds R.id.couponButton, the break skips the remaining
      // six lookups, and the message names couponButton.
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

      id = R.id.couponInclude;
      View couponIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (couponIncludeView == null) {
        break missingId;
      }
      BtnPlpCouponBinding couponInclude = BtnPlpCouponBinding.bind(couponIncludeView);

      id = R.id.couponClippedInclude;
      View couponClippedIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (couponClippedIncludeView == null) {
        break missingId;
      }
      BtnPlpCouponClippedBinding couponClippedInclude = BtnPlpCouponClippedBinding.bind(couponClippedIncludeView);

      id = R.id.clSwapSave;
      ConstraintLayout clSwapSave = ViewBindings.findChildViewById(rootView, id);
      if (clSwapSave == null) {
        break missingId;
      }

      id = R.id.addToCart;
      AddToCartButton addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so every argument is non-null.
      return new ItemPdpYmlProductBinding((ConstraintLayout) rootView, productInfo, productImage, addShoppingList, productName, productCategory, productSalePrice, txtProductRegularPrice, priceText, regularPriceText, txtTagOnSale, txtTagNew, txtTagSponsored, txtCouponTitle, btnViewAllItemOffers, tvPlpOfferDetails, couponButton, clippedCouponButton, bmsmButton, couponInclude, couponClippedInclude, clSwapSave, addToCart);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable. If the id cannot be resolved, getResourceName itself throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result honest. A layout mismatch surfaces at bind time
    // rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
