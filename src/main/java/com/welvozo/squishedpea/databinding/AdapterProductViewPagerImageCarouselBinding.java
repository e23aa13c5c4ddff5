/*
 * Binds one carousel page: inflate builds it from adapter_product_view_pager_image_carousel, and
 * bind finds the product image and the download button and passes them, with the root, to the
 * private constructor. If either view is missing, bind stops with a NullPointerException that
 * names that view's id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * One page of the product image carousel (layout adapter_product_view_pager_image_carousel): the image
 * and its download button.
 */
public final class AdapterProductViewPagerImageCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView downloadButton;

  /**
   * Private: only bind calls it, once both image views have been found.
   */
  private AdapterProductViewPagerImageCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productImage, @NonNull ImageView downloadButton) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductViewPagerImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductViewPagerImageCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent here, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.adapter_product_view_pager_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductViewPagerImageCarouselBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each missing view breaks out of this labeled block and skips the return. productImage is
    // checked first, so a page missing both views reports productImage.
    missingId: {
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // The cast needs the root of the page to be a ConstraintLayout.
      return new AdapterProductViewPagerImageCarouselBinding((ConstraintLayout) rootView, productImage, downloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
