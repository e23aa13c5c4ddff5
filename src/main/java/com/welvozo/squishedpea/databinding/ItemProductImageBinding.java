/*
 * Gives typed access to an inflated item_product_image layout: the CardView root and one ImageView
 * inside it. inflate defers to bind, which takes the card from the root and looks up the image by
 * id, throwing with that id's resource name if the image is absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * One picture of the product detail's picture carousel.
 */
public final class ItemProductImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cvProdImage;

  @NonNull
  public final ImageView taivProdImages;

  private ItemProductImageBinding(@NonNull CardView rootView, @NonNull CardView cvProdImage, @NonNull ImageView taivProdImages) {
    this.rootView = rootView;
    this.cvProdImage = cvProdImage;
    this.taivProdImages = taivProdImages;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the card is obtained by casting the
      // root itself; a root that is not a CardView throws ClassCastException here.
      CardView cvProdImage = (CardView) rootView;

      id = R.id.taivProdImages;
      ImageView taivProdImages = ViewBindings.findChildViewById(rootView, id);
      if (taivProdImages == null) {
        break missingId;
      }

      return new ItemProductImageBinding((CardView) rootView, cvProdImage, taivProdImages);
    }
    // Only the image lookup can fail, so the message always names taivProdImages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
