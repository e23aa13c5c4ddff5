/*
 * Binds a large CMS tile whose root is a MaterialCardView holding an image, a title, a description
 * and a shop control. bind looks up the four children by id and passes the root twice to the
 * constructor, once as rootView and once as cardCmsLargeTile, so both fields name the same card.
 * btnCmsLargeTileShop is typed as TextView, so only TextView methods are available on it through
 * the binding.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.welvozo.squishedpea.R;

/**
 * A large CMS tile on the home screen (layout item_cms_large_tile): image, title, description
 * and shop button. The card is both the root and cardCmsLargeTile.
 */
public final class ItemCmsLargeTileBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView btnCmsLargeTileShop;

  public final MaterialCardView cardCmsLargeTile;

  public final ImageView ivCmsLargeTile;

  public final TextView tvCmsLargeTileDescription;

  public final TextView tvCmsLargeTileTitle;

  /**
   * Public and unchecked: a caller may pass a different card for cardCmsLargeTile than the root,
   * which bind never does.
   */
  public ItemCmsLargeTileBinding(MaterialCardView rootView, TextView btnCmsLargeTileShop, MaterialCardView cardCmsLargeTile, ImageView ivCmsLargeTile, TextView tvCmsLargeTileDescription, TextView tvCmsLargeTileTitle) {
    this.rootView = rootView;
    this.btnCmsLargeTileShop = btnCmsLargeTileShop;
    this.cardCmsLargeTile = cardCmsLargeTile;
    this.ivCmsLargeTile = ivCmsLargeTile;
    this.tvCmsLargeTileDescription = tvCmsLargeTileDescription;
    this.tvCmsLargeTileTitle = tvCmsLargeTileTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemCmsLargeTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCmsLargeTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cms_large_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCmsLargeTileBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Lookups go shop control, image, description, title. The card itself needs no lookup, so
      // only these four ids can appear in the error.
      id = R.id.btnCmsLargeTileShop;
      TextView btnCmsLargeTileShop = ViewBindings.findChildViewById(rootView, id);
      if (btnCmsLargeTileShop == null) {
        break missingId;
      }

      id = R.id.ivCmsLargeTile;
      ImageView ivCmsLargeTile = ViewBindings.findChildViewById(rootView, id);
      if (ivCmsLargeTile == null) {
        break missingId;
      }

      id = R.id.tvCmsLargeTileDescription;
      TextView tvCmsLargeTileDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsLargeTileDescription == null) {
        break missingId;
      }

      id = R.id.tvCmsLargeTileTitle;
      TextView tvCmsLargeTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsLargeTileTitle == null) {
        break missingId;
      }

      // The same cast root fills both card parameters. A root that is not a MaterialCardView
      // throws ClassCastException here, after all four lookups have passed.
      return new ItemCmsLargeTileBinding((MaterialCardView) rootView, btnCmsLargeTileShop, (MaterialCardView) rootView, ivCmsLargeTile, tvCmsLargeTileDescription, tvCmsLargeTileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
