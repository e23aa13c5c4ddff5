/*
 * Keeps non-null final references to six views of a product card layout: two images, three text
 * views and a button. inflate inflates the layout and hands its root to bind. bind is the only
 * caller of the private constructor, so every instance has passed all six lookups. A missing id
 * stops the lookups and throws instead of returning an instance.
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

/**
 * The out-of-stock product's card: its picture, title, details, price, add button and favourite mark.
 */
public final class ItemOutOfStockProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageView favoriteButton;

  private ItemOutOfStockProductDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productImage, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull Button addButton, @NonNull ImageView favoriteButton) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.addButton = addButton;
    this.favoriteButton = favoriteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root has no container layout params until something adds it.
   */
  @NonNull
  public static ItemOutOfStockProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; true calls parent.addView.
   */
  @NonNull
  public static ItemOutOfStockProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root for bind; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_out_of_stock_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfStockProductDetailsBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each null lookup breaks out to the throw below, with id holding the id that failed.
    missingId: {
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // Runs only when all six views were found. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemOutOfStockProductDetailsBinding((ConstraintLayout) rootView, productImage, titleView, subtitleView, priceView, addButton, favoriteButton);
    }
    // Example: if priceView is missing, id is R.id.priceView at the break. addButton and
    // favoriteButton are not looked up, and the message carries R.id.priceView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
