package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root and image are stored as passed, and nothing here checks them for null.
 */
public final class ItemPrismRecentlyViewedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public ItemPrismRecentlyViewedBinding(ConstraintLayout rootView,
      ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
