package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding over a root ConstraintLayout only. It exposes no child views.
 */
public final class ItemRewardsUnauthenticatedQuestionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemRewardsUnauthenticatedQuestionsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
