/*
 * Binds the horizontal wrapper layout, a FrameLayout root, to the RecyclerView it contains.
 * inflate creates the view tree and calls bind. bind finds the RecyclerView by ID, then either
 * builds the holder through the private constructor or throws NullPointerException with the ID's
 * resource name. Nothing here sets an adapter or layout manager on the RecyclerView; the binding
 * only holds references.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A full-width row holding a horizontal list (layout view_horizontal_wrapper).
 */
public final class ViewHorizontalWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the only instances are those bind returns after finding the RecyclerView.
   */
  private ViewHorizontalWrapperBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below attaches the view when asked and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_horizontal_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalWrapperBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // This is the single required child, so it is the only ID the error path can name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ClassCastException here means the layout root is not a FrameLayout.
      return new ViewHorizontalWrapperBinding((FrameLayout) rootView, recyclerView);
    }
    // Reached only after the recyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
