/*
 * Wraps one last order preview item, whose single required child is the product image. inflate
 * builds the FrameLayout root, and bind finds the image by id, throwing a NullPointerException
 * with its resource name if it is absent.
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
 * One item of the last order preview grid (layout item_last_order_preview): the product's image.
 */
public final class ItemLastOrderPreviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivLastOrderItem;

  /**
   * Public and unchecked: it stores whatever views it is given, unlike bind.
   */
  public ItemLastOrderPreviewBinding(FrameLayout rootView, ImageView ivLastOrderItem) {
    this.rootView = rootView;
    this.ivLastOrderItem = ivLastOrderItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemLastOrderPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLastOrderPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the new item; attachToParent true then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_last_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLastOrderPreviewBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.ivLastOrderItem;
      ImageView ivLastOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLastOrderItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemLastOrderPreviewBinding((FrameLayout) rootView, ivLastOrderItem);
    }
    // With a single lookup, id here is always R.id.ivLastOrderItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
