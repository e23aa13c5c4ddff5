/*
 * Wraps one inflated shopping-list product tile and exposes its thirteen required child views as
 * final fields, so an adapter can fill the tile without repeated lookups. Control runs from
 * inflate to bind to the private constructor. Inflate builds the view tree from
 * item_shopping_list_product_tile, bind finds each child by id, and the constructor only stores
 * what bind found. Each binding holds references into its own tree only, and getRoot hands back
 * that tree's top ConstraintLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;

/**
 * A saved product of the shopping list (layout item_shopping_list_product_tile): its selection box, section header, name, prices, aisle, picture and add-to-cart button.
 */
public final class ItemShoppingListProductTileBinding implements ViewBinding {
  /**
   * Top of the inflated tile. Bind casts the given view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToCartButton btnPlpAddToCart;

  @NonNull
  public final CheckBox cbSelection;

  /**
   * Typed as a plain View, so any widget class with this id is accepted. Bind only checks that the
   * view is present.
   */
  @NonNull
  public final View checkboxClickableArea;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tagSale;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final ConstraintLayout tvSubCategoryLayout;

  @NonNull
  public final TextView txtProductDetails;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductRegularPrice;

  @NonNull
  public final TextView txtProductTitle;

  @NonNull
  public final TextView txtSubCategoryName;

  /**
   * Private, so every instance comes from bind and every field has already passed a null check.
   * The constructor itself stores the references without checking them.
   */
  private ItemShoppingListProductTileBinding(@NonNull ConstraintLayout rootView, @NonNull AddToCartButton btnPlpAddToCart, @NonNull CheckBox cbSelection, @NonNull View checkboxClickableArea, @NonNull ImageView imgCart, @NonNull ImageView imgProduct, @NonNull TextView tagSale, @NonNull TextView tvProductType, @NonNull ConstraintLayout tvSubCategoryLayout, @NonNull TextView txtProductDetails, @NonNull TextView txtProductPrice, @NonNull TextView txtProductRegularPrice, @NonNull TextView txtProductTitle, @NonNull TextView txtSubCategoryName) {
    this.rootView = rootView;
    this.btnPlpAddToCart = btnPlpAddToCart;
    this.cbSelection = cbSelection;
    this.checkboxClickableArea = checkboxClickableArea;
    this.imgCart = imgCart;
    this.imgProduct = imgProduct;
    this.tagSale = tagSale;
    this.tvProductType = tvProductType;
    this.tvSubCategoryLayout = tvSubCategoryLayout;
    this.txtProductDetails = txtProductDetails;
    this.txtProductPrice = txtProductPrice;
    this.txtProductRegularPrice = txtProductRegularPrice;
    this.txtProductTitle = txtProductTitle;
    this.txtSubCategoryName = txtSubCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call. Adding it to a container is the caller's job
    // unless inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ItemShoppingListProductTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingListProductTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater derive the root's layout
    // params from it without adding the root. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_shopping_list_product_tile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingListProductTileBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each step sets id before searching. A null result breaks out of this labeled block past the
    // return, leaving id on the first missing view. Checks run in field order. If btnPlpAddToCart
    // is found but cbSelection is not, the error names cbSelection and no later view is looked up.
    missingId: {
      id = R.id.btnPlpAddToCart;
      AddToCartButton btnPlpAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnPlpAddToCart == null) {
        break missingId;
      }

      id = R.id.cbSelection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      id = R.id.checkboxClickableArea;
      View checkboxClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (checkboxClickableArea == null) {
        break missingId;
      }

      id = R.id.imgCart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tagSale;
      TextView tagSale = ViewBindings.findChildViewById(rootView, id);
      if (tagSale == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryLayout;
      ConstraintLayout tvSubCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryLayout == null) {
        break missingId;
      }

      id = R.id.txtProductDetails;
      TextView txtProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDetails == null) {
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

      id = R.id.txtProductTitle;
      TextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = R.id.txtSubCategoryName;
      TextView txtSubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategoryName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout.
      return new ItemShoppingListProductTileBinding((ConstraintLayout) rootView, btnPlpAddToCart, cbSelection, checkboxClickableArea, imgCart, imgProduct, tagSale, tvProductType, tvSubCategoryLayout, txtProductDetails, txtProductPrice, txtProductRegularPrice, txtProductTitle, txtSubCategoryName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/cbSelection, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with an unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
