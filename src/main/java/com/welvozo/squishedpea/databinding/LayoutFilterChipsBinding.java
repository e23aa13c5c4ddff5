/*
 * Binds layout_filter_chips: a ConstraintLayout root with a single clear-all MaterialButton.
 * inflate builds the tree and hands it to bind. bind requires that button and throws
 * NullPointerException with its resource name when it is absent.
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
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The applied filters' row of the all-specials filter (layout layout_filter_chips): its clear-all button.
 */
public final class LayoutFilterChipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearAllButton;

  private LayoutFilterChipsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton clearAllButton) {
    this.rootView = rootView;
    this.clearAllButton = clearAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root the layout's own top view rather than parent. addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterChipsBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // With a single required view, any break from this block means clearAllButton was not found
    // below the root.
    missingId: {
      id = R.id.clearAllButton;
      MaterialButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      return new LayoutFilterChipsBinding((ConstraintLayout) rootView, clearAllButton);
    }
    // id can only be R.id.clearAllButton here, so the message always ends in
    // package:id/clearAllButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
