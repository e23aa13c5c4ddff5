/*
 * Wraps a layout whose root is a FrameLayout, and that root is also its only exposed view, so bind
 * does no child lookups. Inflation goes through inflate, which always ends in bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_redeem_progress: the spinner over a redeem screen while the redemption runs. */
public final class LayoutRedeemProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root, because bind passes rootView for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout progressContainer;

  private LayoutRedeemProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate is offered here. If attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static LayoutRedeemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_redeem_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemProgressBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout progressContainer = (FrameLayout) rootView;
    return new LayoutRedeemProgressBinding((FrameLayout) rootView, progressContainer);
  }
}
