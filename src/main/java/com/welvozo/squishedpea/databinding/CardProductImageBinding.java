/*
 * Wraps the card_product_image layout: a FrameLayout root with a MaterialCardView and an ImageView
 * that bind finds under it. Both inflate overloads end in bind. Because the constructor is
 * private, bind is the only way to get an instance, so both child fields are always non-null.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.welvozo.squishedpea.R;

/**
 * A product image thumbnail (layout card_product_image): the card whose stroke marks the selection and
 * its image.
 */
public final class CardProductImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final MaterialCardView cvProductImgContainer;

  @NonNull
  public final ImageView ivProductImage;

  private CardProductImageBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvProductImgContainer, @NonNull ImageView ivProductImage) {
    this.rootView = rootView;
    this.cvProductImgContainer = cvProductImgContainer;
    this.ivProductImage = ivProductImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the addView below adds the view, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.card_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProductImageBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Checked before ivProductImage, so if both are missing the exception names only
      // cvProductImgContainer.
      id = R.id.cvProductImgContainer;
      MaterialCardView cvProductImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvProductImgContainer == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      // The root cast happens after both lookups; a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new CardProductImageBinding((FrameLayout) rootView, cvProductImgContainer, ivProductImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
