/*
 * Wraps the savings history period chip layout, whose root view is itself the chip, so no child
 * lookup is needed. The inflate overloads inflate the layout and hand the root to bind, which
 * returns the binding.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import com.welvozo.squishedpea.R;

/** View binding for layout savings_history_period_filter_item: one period chip of the savings history filter. */
public final class SavingsHistoryPeriodFilterItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chipItem;

  private SavingsHistoryPeriodFilterItemBinding(@NonNull Chip rootView, @NonNull Chip chipItem) {
    this.rootView = rootView;
    this.chipItem = chipItem;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsHistoryPeriodFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsHistoryPeriodFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params, and addView below does
    // the attaching. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.savings_history_period_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsHistoryPeriodFilterItemBinding bind(@NonNull View rootView) {
    // Both fields get the same Chip, so chipItem and getRoot() return one object; a root that is
    // not a Chip throws ClassCastException here.
    return new SavingsHistoryPeriodFilterItemBinding((Chip) rootView, (Chip) rootView);
  }
}
