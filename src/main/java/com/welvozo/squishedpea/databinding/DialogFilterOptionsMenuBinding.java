/*
 * Binds dialog_filter_options_menu to typed fields: the container layout and the RecyclerView that
 * lists the options. Callers inflate or bind once, then reach both views through the fields. bind
 * requires both IDs to resolve under the root and otherwise throws a NullPointerException carrying
 * the missing ID's resource name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The shopping list's sort menu (layout dialog_filter_options_menu): its container and its list of options.
 */
public final class DialogFilterOptionsMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID below the root, unlike rootView, which is the passed-in view itself.
   */
  @NonNull
  public final ConstraintLayout filterMenuContainer;

  /**
   * This binding sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvFilterOptions;

  private DialogFilterOptionsMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout filterMenuContainer, @NonNull RecyclerView rvFilterOptions) {
    this.rootView = rootView;
    this.filterMenuContainer = filterMenuContainer;
    this.rvFilterOptions = rvFilterOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterOptionsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterOptionsMenuBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.filterMenuContainer;
      ConstraintLayout filterMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterMenuContainer == null) {
        break missingId;
      }

      // Checked after filterMenuContainer, so when both IDs are absent the error names
      // filterMenuContainer.
      id = R.id.rvFilterOptions;
      RecyclerView rvFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterOptions == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout fails with a ClassCastException if the layout's
      // root has a different type.
      return new DialogFilterOptionsMenuBinding((ConstraintLayout) rootView, filterMenuContainer, rvFilterOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
