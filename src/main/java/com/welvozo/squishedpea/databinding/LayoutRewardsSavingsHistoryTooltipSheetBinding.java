/*
 * Binds a sheet layout rooted in a ConstraintLayout with one required child, an ImageView named
 * closeView. inflate creates the layout and hands the root to bind. bind finds closeView under the
 * root, or throws a NullPointerException naming the missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The savings history's tooltip sheet (layout layout_rewards_savings_history_tooltip_sheet).
 */
public final class LayoutRewardsSavingsHistoryTooltipSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the root by bind, so it is never null once the binding exists.
   */
  @NonNull
  public final ImageView closeView;

  private LayoutRewardsSavingsHistoryTooltipSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView) {
    this.rootView = rootView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardsSavingsHistoryTooltipSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardsSavingsHistoryTooltipSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_rewards_savings_history_tooltip_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardsSavingsHistoryTooltipSheetBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // With a single lookup, the break can only mean closeView is missing, so the error always
    // names that ID.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutRewardsSavingsHistoryTooltipSheetBinding((ConstraintLayout) rootView, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
