package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * Chip and root are stored exactly as passed, without null checks.
 */
public final class ItemProductTypeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Chip chip;

  public ItemProductTypeBinding(ConstraintLayout rootView, Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
