/*
 * Binds an existing ConstraintLayout root that contains an ImageView with id imageView. bind
 * throws a NullPointerException naming the id when that child is missing; otherwise it casts the
 * root and keeps both views.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

public final class ItemPrismRecentlyViewedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public ItemPrismRecentlyViewedBinding(ConstraintLayout rootView,
      ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  /**
   * Unlike the labeled-block bindings, the single lookup fails inside the if, before the root is
   * cast, so a missing child is reported even when the root has the wrong class.
   */
  public static ItemPrismRecentlyViewedBinding bind(View rootView) {
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemPrismRecentlyViewedBinding((ConstraintLayout) rootView, imageView);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
