/*
 * Binds the weekly ad error layout: a retry button under a LinearLayout root. inflate builds the
 * tree and bind resolves the single required child, so a holder exists only for a tree that
 * contains the button.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_weekly_ad_error: the storefront's error box with its retry button. */
public final class LayoutWeeklyAdErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No click listener is set on this button in this class.
   */
  @NonNull
  public final Button retryButton;

  private LayoutWeeklyAdErrorBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeeklyAdErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeeklyAdErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends only layout parameters. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_weekly_ad_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeeklyAdErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.retryButton;
      // A null result means no view under the root has this id, and control jumps straight to the
      // failure path.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException if the layout's root is not a
      // LinearLayout.
      return new LayoutWeeklyAdErrorBinding((LinearLayout) rootView, retryButton);
    }
    // Only R.id.retryButton can be in id here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
