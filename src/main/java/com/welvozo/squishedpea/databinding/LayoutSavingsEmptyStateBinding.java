/*
 * Binds a layout rooted in a ConstraintLayout that holds two ConstraintLayout containers, one for
 * an empty state and one for an error state. bind finds both under the root in that order and
 * builds the binding only when both exist. Otherwise it throws an exception naming the first
 * missing ID. The binding sets no visibility and only holds the references.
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

/** View binding for layout layout_savings_empty_state. */
public final class LayoutSavingsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both containers share one type, so only their IDs tell them apart. If the IDs were swapped in
   * the layout, binding would still succeed with the roles reversed.
   */
  @NonNull
  public final ConstraintLayout containerSavingsEmptyState;

  @NonNull
  public final ConstraintLayout containerSavingsErrorState;

  private LayoutSavingsEmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerSavingsEmptyState, @NonNull ConstraintLayout containerSavingsErrorState) {
    this.rootView = rootView;
    this.containerSavingsEmptyState = containerSavingsEmptyState;
    this.containerSavingsErrorState = containerSavingsErrorState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSavingsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSavingsEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_savings_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSavingsEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Example: if containerSavingsEmptyState is found and containerSavingsErrorState is not, the
    // second check breaks with id set to R.id.containerSavingsErrorState.
    missingId: {
      id = R.id.containerSavingsEmptyState;
      ConstraintLayout containerSavingsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (containerSavingsEmptyState == null) {
        break missingId;
      }

      id = R.id.containerSavingsErrorState;
      ConstraintLayout containerSavingsErrorState = ViewBindings.findChildViewById(rootView, id);
      if (containerSavingsErrorState == null) {
        break missingId;
      }

      // Reached only when both lookups passed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutSavingsEmptyStateBinding((ConstraintLayout) rootView, containerSavingsEmptyState, containerSavingsErrorState);
    }
    // Resource name of the failing ID, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
