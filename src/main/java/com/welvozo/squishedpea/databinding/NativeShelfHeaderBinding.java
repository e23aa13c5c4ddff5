/*
 * Binds the shelf header row under a ConstraintLayout root: an inner ConstraintLayout container,
 * an image, title and subtitle texts, and a banner held as a nested CitrusBannerXBinding. bind
 * resolves the four plain children, then finds the banner's view and hands it to
 * CitrusBannerXBinding.bind, so the banner's own views are reached through that sub-binding.
 * Instances come only from bind, called directly or through the inflate overloads.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The results list's shelf header: the shelf's picture, title and subtitle, or the sponsored banner in its place.
 */
public final class NativeShelfHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner container distinct from the root returned by getRoot; both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout nativeShelfHeaderContainer;

  @NonNull
  public final ImageView nativeShelfHeaderImage;

  @NonNull
  public final TextView nativeShelfHeaderTitle;

  @NonNull
  public final TextView nativeShelfHeaderSubtitle;

  /**
   * Nested binding built from the view under R.id.shelfBanner, not the banner view itself.
   */
  @NonNull
  public final CitrusBannerXBinding shelfBanner;

  private NativeShelfHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout nativeShelfHeaderContainer, @NonNull ImageView nativeShelfHeaderImage, @NonNull TextView nativeShelfHeaderTitle, @NonNull TextView nativeShelfHeaderSubtitle, @NonNull CitrusBannerXBinding shelfBanner) {
    this.rootView = rootView;
    this.nativeShelfHeaderContainer = nativeShelfHeaderContainer;
    this.nativeShelfHeaderImage = nativeShelfHeaderImage;
    this.nativeShelfHeaderTitle = nativeShelfHeaderTitle;
    this.nativeShelfHeaderSubtitle = nativeShelfHeaderSubtitle;
    this.shelfBanner = shelfBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeShelfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeShelfHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the header's own root for bind; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.native_shelf_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeShelfHeaderBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A null from any lookup breaks to the throw below with id set to that lookup.
    missingId: {
      id = R.id.nativeShelfHeaderContainer;
      ConstraintLayout nativeShelfHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeShelfHeaderContainer == null) {
        break missingId;
      }

      id = R.id.nativeShelfHeaderImage;
      ImageView nativeShelfHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeShelfHeaderImage == null) {
        break missingId;
      }

      id = R.id.nativeShelfHeaderTitle;
      TextView nativeShelfHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeShelfHeaderTitle == null) {
        break missingId;
      }

      id = R.id.nativeShelfHeaderSubtitle;
      TextView nativeShelfHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeShelfHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.shelfBanner;
      // Found as a plain View and typed only through the nested binding.
      View shelfBannerView = ViewBindings.findChildViewById(rootView, id);
      if (shelfBannerView == null) {
        break missingId;
      }
      // The nested bind runs last, so missing header views are reported before any failure inside
      // the banner.
      CitrusBannerXBinding shelfBanner = CitrusBannerXBinding.bind(shelfBannerView);

      // Requires the layout's root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new NativeShelfHeaderBinding((ConstraintLayout) rootView, nativeShelfHeaderContainer, nativeShelfHeaderImage, nativeShelfHeaderTitle, nativeShelfHeaderSubtitle, shelfBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
