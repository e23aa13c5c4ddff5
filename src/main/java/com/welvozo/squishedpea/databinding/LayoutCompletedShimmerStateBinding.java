/*
 * Wraps the root LinearLayout of layout_completed_shimmer_state in a ViewBinding. The code looks
 * up no child views in this layout, so the binding holds only the root. Both inflate overloads
 * route through bind, which checks for null and then casts.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_completed_shimmer_state. */
public final class LayoutCompletedShimmerStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCompletedShimmerStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompletedShimmerStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompletedShimmerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params while
    // attachToParent alone decides attachment. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_completed_shimmer_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompletedShimmerStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutCompletedShimmerStateBinding((LinearLayout) rootView);
  }
}
