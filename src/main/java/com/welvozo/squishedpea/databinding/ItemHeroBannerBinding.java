/*
 * Gives typed access to one hero banner page's views. inflate builds the layout and hands its root
 * to bind, which finds the content panel, image, subtitle and title by id in that order and fails
 * on the first one that is absent. The constructor is public, and with no nullability marks it
 * accepts any views without checks.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.welvozo.squishedpea.R;

/**
 * One hero banner page (layout item_hero_banner): the image and, on a coloured panel, its title
 * and subtitle.
 */
public final class ItemHeroBannerBinding implements ViewBinding {
  /**
   * The view bind received, cast to MaterialCardView; getRoot returns this same object.
   */
  private final MaterialCardView rootView;

  public final ConstraintLayout heroBannerContent;

  public final ImageView heroBannerImage;

  public final TextView tvHeroBannerSubtitle;

  public final TextView tvHeroBannerTitle;

  /**
   * Public, so a binding can also be built from views obtained elsewhere; it stores them as given,
   * with none of bind's checks.
   */
  public ItemHeroBannerBinding(MaterialCardView rootView, ConstraintLayout heroBannerContent, ImageView heroBannerImage, TextView tvHeroBannerSubtitle, TextView tvHeroBannerTitle) {
    this.rootView = rootView;
    this.heroBannerContent = heroBannerContent;
    this.heroBannerImage = heroBannerImage;
    this.tvHeroBannerSubtitle = tvHeroBannerSubtitle;
    this.tvHeroBannerTitle = tvHeroBannerTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemHeroBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHeroBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the new card rather than the parent; the card is
    // added by hand below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hero_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeroBannerBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Lookups run heroBannerContent, heroBannerImage, tvHeroBannerSubtitle, tvHeroBannerTitle; if
    // the image and title are both absent, the error names heroBannerImage, the first miss.
    missingId: {
      id = R.id.heroBannerContent;
      ConstraintLayout heroBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (heroBannerContent == null) {
        break missingId;
      }

      id = R.id.heroBannerImage;
      ImageView heroBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (heroBannerImage == null) {
        break missingId;
      }

      id = R.id.tvHeroBannerSubtitle;
      TextView tvHeroBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeroBannerTitle;
      TextView tvHeroBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroBannerTitle == null) {
        break missingId;
      }

      return new ItemHeroBannerBinding((MaterialCardView) rootView, heroBannerContent, heroBannerImage, tvHeroBannerSubtitle, tvHeroBannerTitle);
    }
    // Resolves id, which still holds the failed lookup, to its full resource name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
