/*
 * Wraps the inflated empty-shopping-list view tree and gives typed references to its root
 * container and the write-ins text view. Callers either call inflate, which always ends in bind,
 * or pass an already inflated root straight to bind. bind resolves the views once, and the
 * resulting object only holds them.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The empty shopping list (layout layout_shopping_list_empty_state): its container and the write-ins link.
 */
public final class LayoutShoppingListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking it
   * up among the children.
   */
  @NonNull
  public final ConstraintLayout layoutSlEmptyState;

  @NonNull
  public final TextView tvWriteIns;

  private LayoutShoppingListEmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutSlEmptyState, @NonNull TextView tvWriteIns) {
    this.rootView = rootView;
    this.layoutSlEmptyState = layoutSlEmptyState;
    this.tvWriteIns = tvWriteIns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingListEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout parameters. Attaching is done by hand below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shopping_list_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingListEmptyStateBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The root is the container itself, so no lookup is needed and it cannot be missing. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutSlEmptyState = (ConstraintLayout) rootView;

      id = R.id.tvWriteIns;
      TextView tvWriteIns = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteIns == null) {
        break missingId;
      }

      return new LayoutShoppingListEmptyStateBinding((ConstraintLayout) rootView, layoutSlEmptyState, tvWriteIns);
    }
    // This line is reached only through break, with id still holding the view that was not found,
    // so the message names tvWriteIns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
