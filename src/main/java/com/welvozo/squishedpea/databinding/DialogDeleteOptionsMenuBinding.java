/*
 * Binds the delete options menu layout to typed fields for its two MaterialButtons. inflate builds
 * the view tree from dialog_delete_options_menu and hands its root to bind. bind looks the buttons
 * up in a fixed order, clear-list first, and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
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
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The shopping list's delete menu (layout dialog_delete_options_menu): its delete-selected and clear-list buttons.
 */
public final class DialogDeleteOptionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearList;

  @NonNull
  public final MaterialButton btnDeleteSelected;

  private DialogDeleteOptionsMenuBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClearList, @NonNull MaterialButton btnDeleteSelected) {
    this.rootView = rootView;
    this.btnClearList = btnClearList;
    this.btnDeleteSelected = btnDeleteSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteOptionsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_options_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteOptionsMenuBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.btnClearList;
      MaterialButton btnClearList = ViewBindings.findChildViewById(rootView, id);
      if (btnClearList == null) {
        break missingId;
      }

      id = R.id.btnDeleteSelected;
      MaterialButton btnDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSelected == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. The found buttons are stored as they
      // are, so the binding holds references into this view tree.
      return new DialogDeleteOptionsMenuBinding((LinearLayout) rootView, btnClearList, btnDeleteSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
