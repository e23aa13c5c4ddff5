/*
 * Wraps the inflated card_deli_order_ahead_homepage_component layout so callers get its root as a
 * typed ConstraintLayout. Both inflate overloads end in bind. bind looks nothing up and only casts
 * the view it is given, so the one public field and getRoot return the same object.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Deli order-ahead tile on home (layout card_deli_order_ahead_homepage_component).
 */
public final class CardDeliOrderAheadHomepageComponentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind stores the one cast root in both places; a change made
   * through either reference shows in the other.
   */
  public final ConstraintLayout layoutDeliComponent;

  public CardDeliOrderAheadHomepageComponentBinding(ConstraintLayout rootView, ConstraintLayout layoutDeliComponent) {
    this.rootView = rootView;
    this.layoutDeliComponent = layoutDeliComponent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardDeliOrderAheadHomepageComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardDeliOrderAheadHomepageComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_deli_order_ahead_homepage_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardDeliOrderAheadHomepageComponentBinding bind(View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here; there is no
    // missing-view error path.
    ConstraintLayout layoutDeliComponent = (ConstraintLayout) rootView;

    return new CardDeliOrderAheadHomepageComponentBinding((ConstraintLayout) rootView, layoutDeliComponent);
  }
}
