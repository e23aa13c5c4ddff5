/*
 * Holds a ConstraintLayout root and one AppCompatTextView, both handed in through the constructor.
 * getRoot returns that root, and no factory method here inflates the layout or looks up views.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderViewDonationHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public HeaderViewDonationHistoryBinding(ConstraintLayout rootView,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
