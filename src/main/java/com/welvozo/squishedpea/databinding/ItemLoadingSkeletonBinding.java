/*
 * Wraps the loading skeleton row, which has no child views to bind; the binding only holds its
 * LinearLayout root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welvozo.squishedpea.R;

/** View binding for layout item_loading_skeleton: the placeholder row shown while swap-and-save products load. */
public final class ItemLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind is its only caller.
   */
  private ItemLoadingSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached so bind gets the new row; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingSkeletonBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only check is this explicit null test, whose message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemLoadingSkeletonBinding((LinearLayout) rootView);
  }
}
