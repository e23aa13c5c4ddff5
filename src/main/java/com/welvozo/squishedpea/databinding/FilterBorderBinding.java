/*
 * Wraps the filter_border layout, whose root is the whole binding. There are no children to look
 * up, so bind only guards against a null view and wraps it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A divider line between filter sections.
 */
public final class FilterBorderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FilterBorderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBorderBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the missing-ID failure, since no lookup runs here. A null
    // rootView throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast to View has no effect, so any view type is accepted as the root.
    return new FilterBorderBinding((View) rootView);
  }
}
