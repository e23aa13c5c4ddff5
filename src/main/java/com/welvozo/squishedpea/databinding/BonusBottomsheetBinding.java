/*
 * Exposes the ConstraintLayout root of layout bonus_bottomsheet and a single ConstraintLayout
 * child, vgBonusBottomsheet, found by id. inflate creates the views, and bind returns the binding
 * or throws a NullPointerException that names the missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout bonus_bottomsheet. */
public final class BonusBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up among the root's descendants, so it is a separate view from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout vgBonusBottomsheet;

  private BonusBottomsheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout vgBonusBottomsheet) {
    this.rootView = rootView;
    this.vgBonusBottomsheet = vgBonusBottomsheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides only layout params here; it must be non-null when attachToParent is true,
    // because the following addView call uses it.
    View root = inflater.inflate(R.layout.bonus_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vgBonusBottomsheet;
      ConstraintLayout vgBonusBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (vgBonusBottomsheet == null) {
        break missingId;
      }

      // The given view must itself be a ConstraintLayout for this cast to succeed; otherwise
      // ClassCastException is thrown.
      return new BonusBottomsheetBinding((ConstraintLayout) rootView, vgBonusBottomsheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
