/*
 * Holds the tooltip's inner container and its text view, found once by id under a ConstraintLayout
 * root. inflate loads the layout and calls bind. bind returns a binding only when both children
 * are present and throws naming the missing id otherwise. getRoot gives the outer layout for a
 * caller to attach.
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
 * The guiding-stars filter's tooltip (layout layout_guiding_stars_tooltip).
 */
public final class LayoutGuidingStarsTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, not matched against the root itself, so this is a
   * ConstraintLayout nested inside the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text;

  /**
   * Private; instances come only from bind, after both children were found.
   */
  private LayoutGuidingStarsTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidingStarsTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidingStarsTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, and attaching happens only through
    // addView when requested.
    View root = inflater.inflate(R.layout.layout_guiding_stars_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidingStarsTooltipBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // container is checked before text, so when both are missing the message names container.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the bound view is of
      // another class.
      return new LayoutGuidingStarsTooltipBinding((ConstraintLayout) rootView, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
