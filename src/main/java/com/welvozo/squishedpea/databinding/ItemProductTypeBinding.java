/*
 * Binds a ConstraintLayout root holding one Material Chip with id chip, for code that already has
 * the inflated view. A missing chip raises a NullPointerException with the resource name of the
 * id. A root of another class raises ClassCastException at the cast.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

import com.google.android.material.chip.Chip;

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

  public static ItemProductTypeBinding bind(View rootView) {
    int id = R.id.chip;
    Chip chip = ViewBindings.findChildViewById(rootView, id);
    if (chip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemProductTypeBinding((ConstraintLayout) rootView, chip);
  }
}
