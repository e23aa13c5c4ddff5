/*
 * Binds the shop collection tile: inflate creates the layout, and bind finds the image and name
 * views under the ConstraintLayout root. It returns the binding, or throws with the ID of the
 * first view not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A collection tile of the shop screen (layout shop_item_collections): its picture and name.
 */
public final class ShopItemCollectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an ImageView or a subclass; a view of another type under this ID fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView aisleImage;

  @NonNull
  public final TextView tvCollectionName;

  private ShopItemCollectionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aisleImage, @NonNull TextView tvCollectionName) {
    this.rootView = rootView;
    this.aisleImage = aisleImage;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_item_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemCollectionsBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // The lookup order is aisleImage, then tvCollectionName; if both are missing, only aisleImage
    // is reported because the first break ends the block.
    missingId: {
      id = R.id.aisleImage;
      ImageView aisleImage = ViewBindings.findChildViewById(rootView, id);
      if (aisleImage == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so neither field is ever null; the root
      // itself is cast without a check.
      return new ShopItemCollectionsBinding((ConstraintLayout) rootView, aisleImage, tvCollectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
