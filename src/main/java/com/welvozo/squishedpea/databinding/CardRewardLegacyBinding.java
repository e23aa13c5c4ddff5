/*
 * Gives typed access to the card_reward_legacy layout, whose root is a MaterialCardView; no child
 * views are exposed. bind does no lookups and can't report a missing view. It only casts, and
 * throws ClassCastException for any other root type.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.welvozo.squishedpea.R;

/**
 * Legacy rewards card on home (layout card_reward_legacy); the whole card is the tap target.
 */
public final class CardRewardLegacyBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public CardRewardLegacyBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CardRewardLegacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardRewardLegacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. With attachToParent true, the addView below attaches the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_reward_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardRewardLegacyBinding bind(View rootView) {
    return new CardRewardLegacyBinding((MaterialCardView) rootView);
  }
}
