/*
 * Gives typed access to a loading layout: a FrameLayout root holding a ProgressBar. bind finds the
 * ProgressBar by ID and builds the binding, or throws a NullPointerException naming the ID if it
 * is absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_qualifying_product_loading: the loading indicator shown while qualifying products load. */
public final class LayoutQualifyingProductLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view again, not a separate child: bind passes the same cast root for both rootView
   * and this field.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar loading;

  private LayoutQualifyingProductLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingContainer, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualifyingProductLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualifyingProductLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the returned root is the layout's FrameLayout.
    // attachToParent true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_qualifying_product_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualifyingProductLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast twice to fill both slots; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new LayoutQualifyingProductLoadingBinding((FrameLayout) rootView, (FrameLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
