/*
 * Wraps the card_status layout and holds only its MaterialCardView root, since no child view is
 * looked up by id; the inflate overloads both end in bind, which just casts the root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.welvozo.squishedpea.R;

/**
 * Current order status card on home (layout card_status); the whole card opens order status.
 */
public final class CardStatusBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public CardStatusBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CardStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardStatusBinding bind(View rootView) {
    // Throws ClassCastException if the given view is not a MaterialCardView; with no child
    // lookups, nothing else here can fail.
    return new CardStatusBinding((MaterialCardView) rootView);
  }
}
