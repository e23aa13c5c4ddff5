package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a nested binding rather than a view. Fields take whatever is passed, including null.
 */
public final class ItemCompletedOrderHeaderFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LayoutCompletedOrderFilterBinding filterLayout;

  public ItemCompletedOrderHeaderFilterBinding(ConstraintLayout rootView,
      LayoutCompletedOrderFilterBinding filterLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
