/*
 * Binds the hero banner progress layout: a ProgressBar and a play/pause ImageButton under a
 * ConstraintLayout root. inflate creates the views and calls bind. bind requires both children and
 * otherwise throws a NullPointerException naming the one it could not find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Auto-scroll progress of the hero banner (layout hero_banner_progress): the slot's progress and the play/pause button.
 */
public final class HeroBannerProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final ImageButton btnPlayPause;

  /**
   * Unlike bind, this public constructor does no lookup or null checks, so callers who use it
   * directly must pass the right views themselves.
   */
  public HeroBannerProgressBinding(ConstraintLayout rootView, ProgressBar progressBar, ImageButton btnPlayPause) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.btnPlayPause = btnPlayPause;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeroBannerProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeroBannerProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.hero_banner_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeroBannerProgressBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // progressBar is searched first, so when both children are missing the message names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      return new HeroBannerProgressBinding((ConstraintLayout) rootView, progressBar, btnPlayPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
