/*
 * Binds the super_skinny_banner layout and exposes its one text view. bind finds
 * superSkinnyBannerText under the ConstraintLayout root and builds the holder; getRoot returns
 * that root for the caller to add to its screen.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A one-line banner across a screen: its text.
 */
public final class SuperSkinnyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView superSkinnyBannerText;

  /**
   * Public, so callers may also pair a root and text view directly; no null check runs on this
   * path.
   */
  public SuperSkinnyBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView superSkinnyBannerText) {
    this.rootView = rootView;
    this.superSkinnyBannerText = superSkinnyBannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with a null parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not into it keeps the banner's own root as the returned
    // view.
    View root = inflater.inflate(R.layout.super_skinny_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperSkinnyBannerBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.superSkinnyBannerText;
      TextView superSkinnyBannerText = ViewBindings.findChildViewById(rootView, id);
      if (superSkinnyBannerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SuperSkinnyBannerBinding((ConstraintLayout) rootView, superSkinnyBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
