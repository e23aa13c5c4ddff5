/*
 * Binds a small CMS tile: a ConstraintLayout root holding a shaped image, a title and a caption.
 * bind checks the three children in that order. When all exist, it builds the binding with the
 * root supplied for both rootView and clCmsSimpleTile; otherwise it names the first missing id in
 * a NullPointerException.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.welvozo.squishedpea.R;

/**
 * A small labelled CMS tile on the home screen (layout item_cms_simple_tile). The root is also
 * clCmsSimpleTile.
 */
public final class ItemCmsSimpleTileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clCmsSimpleTile;

  public final ShapeableImageView ivCmsSimpleTile;

  public final TextView tvCmsSimpleTileTitle;

  public final TextView tvTileCaption;

  /**
   * This constructor is public and does no null checks, unlike the path through bind.
   */
  public ItemCmsSimpleTileBinding(ConstraintLayout rootView, ConstraintLayout clCmsSimpleTile, ShapeableImageView ivCmsSimpleTile, TextView tvCmsSimpleTileTitle, TextView tvTileCaption) {
    this.rootView = rootView;
    this.clCmsSimpleTile = clCmsSimpleTile;
    this.ivCmsSimpleTile = ivCmsSimpleTile;
    this.tvCmsSimpleTileTitle = tvCmsSimpleTileTitle;
    this.tvTileCaption = tvTileCaption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCmsSimpleTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCmsSimpleTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cms_simple_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCmsSimpleTileBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // clCmsSimpleTile is not looked up, because it is the root itself; only the three children
      // below can be missing.
      id = R.id.ivCmsSimpleTile;
      ShapeableImageView ivCmsSimpleTile = ViewBindings.findChildViewById(rootView, id);
      if (ivCmsSimpleTile == null) {
        break missingId;
      }

      id = R.id.tvCmsSimpleTileTitle;
      TextView tvCmsSimpleTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsSimpleTileTitle == null) {
        break missingId;
      }

      id = R.id.tvTileCaption;
      TextView tvTileCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTileCaption == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments are the same object, so changes made through
      // clCmsSimpleTile also affect getRoot().
      return new ItemCmsSimpleTileBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivCmsSimpleTile, tvCmsSimpleTileTitle, tvTileCaption);
    }
    // id holds the id of the failed lookup, e.g. R.id.tvTileCaption when only the caption is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
