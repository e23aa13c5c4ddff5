/*
 * Binds the single banner image of a FrameLayout slot. bind needs just one child, ivBanner, and
 * throws a NullPointerException naming it when it is absent. inflate creates the layout and then
 * binds it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Sponsored banner slot on home (layout item_banner_x).
 */
public final class ItemBannerXBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivBanner;

  /**
   * This constructor is public and takes the views as given, skipping the id lookup that bind
   * performs.
   */
  public ItemBannerXBinding(FrameLayout rootView, ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemBannerXBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBannerXBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBannerXBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new ItemBannerXBinding((FrameLayout) rootView, ivBanner);
    }
    // With a single lookup, id here is always R.id.ivBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
