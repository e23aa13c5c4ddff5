/*
 * Binds the product images layout: a toolbar include, a ViewPager2 and a RecyclerView, each found
 * by id under a LinearLayout root. inflate creates the layout and passes its root to bind. bind
 * checks the three views in that order and throws NullPointerException naming the first missing
 * id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.welvozo.squishedpea.R;

/**
 * A product's pictures: the toolbar, the full-size pager and the thumbnails' row.
 */
public final class FragmentProductImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager2 imagesPager;

  @NonNull
  public final RecyclerView imagesList;

  /**
   * Private, so instances come only from bind, which finds every argument before calling it.
   */
  private FragmentProductImagesBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding toolbarBinding, @NonNull ViewPager2 imagesPager, @NonNull RecyclerView imagesList) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.imagesPager = imagesPager;
    this.imagesList = imagesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImagesBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbarBindingView);

      id = R.id.imagesPager;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.imagesList;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      return new FragmentProductImagesBinding((LinearLayout) rootView, toolbarBinding, imagesPager, imagesList);
    }
    // id still holds the id whose lookup failed. For example, when the toolbar was found but the
    // pager was not, the message names imagesPager and imagesList is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
