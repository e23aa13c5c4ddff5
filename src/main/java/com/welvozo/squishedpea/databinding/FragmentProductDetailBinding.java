package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

/**
 * The product detail: the toolbar, the product's picture, name, size and price, its buy-more-save-more offer, its ratings, nutrition and details links, its types, its add-to-cart button, the substitution choice, and the swap-and-save sheet.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final BtnPlpBmsmBinding bmsmButton;

  @NonNull
  public final TextView ratingsLink;

  @NonNull
  public final TextView nutritionLink;

  @NonNull
  public final TextView detailsLink;

  @NonNull
  public final LayoutProductTypeSectionBinding productTypeSection;

  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final CheckBox substitutionCheckBox;

  @NonNull
  public final BottomsheetSwapSaveBinding swapSave;

  private FragmentProductDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productSize, @NonNull TextView productPrice, @NonNull BtnPlpBmsmBinding bmsmButton, @NonNull TextView ratingsLink, @NonNull TextView nutritionLink, @NonNull TextView detailsLink, @NonNull LayoutProductTypeSectionBinding productTypeSection, @NonNull AddToCartButton addToCartButton, @NonNull CheckBox substitutionCheckBox, @NonNull BottomsheetSwapSaveBinding swapSave) {
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
    this.productImage = productImage;
    this.productName = productName;
    this.productSize = productSize;
    this.productPrice = productPrice;
    this.bmsmButton = bmsmButton;
    this.ratingsLink = ratingsLink;
    this.nutritionLink = nutritionLink;
    this.detailsLink = detailsLink;
    this.productTypeSection = productTypeSection;
    this.addToCartButton = addToCartButton;
    this.substitutionCheckBox = substitutionCheckBox;
    this.swapSave = swapSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.toolbarBasic;
      View toolbarBasicView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasicView == null) {
        break missingId;
      }
      ToolbarBasicBinding toolbarBasic = ToolbarBasicBinding.bind(toolbarBasicView);

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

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

      id = R.id.bmsmButton;
      View bmsmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bmsmButtonView == null) {
        break missingId;
      }
      BtnPlpBmsmBinding bmsmButton = BtnPlpBmsmBinding.bind(bmsmButtonView);

      id = R.id.ratingsLink;
      TextView ratingsLink = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLink == null) {
        break missingId;
      }

      id = R.id.nutritionLink;
      TextView nutritionLink = ViewBindings.findChildViewById(rootView, id);
      if (nutritionLink == null) {
        break missingId;
      }

      id = R.id.detailsLink;
      TextView detailsLink = ViewBindings.findChildViewById(rootView, id);
      if (detailsLink == null) {
        break missingId;
      }

      id = R.id.productTypeSection;
      View productTypeSectionView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeSectionView == null) {
        break missingId;
      }
      LayoutProductTypeSectionBinding productTypeSection = LayoutProductTypeSectionBinding.bind(productTypeSectionView);

      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.substitutionCheckBox;
      CheckBox substitutionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (substitutionCheckBox == null) {
        break missingId;
      }

      id = R.id.swapSave;
      View swapSaveView = ViewBindings.findChildViewById(rootView, id);
      if (swapSaveView == null) {
        break missingId;
      }
      BottomsheetSwapSaveBinding swapSave = BottomsheetSwapSaveBinding.bind(swapSaveView);

      return new FragmentProductDetailBinding((CoordinatorLayout) rootView, toolbarBasic, productImage, productName, productSize, productPrice, bmsmButton, ratingsLink, nutritionLink, detailsLink, productTypeSection, addToCartButton, substitutionCheckBox, swapSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
