/*
 * Binds the sort and filter top bar, resolving its title text view and reset button under a
 * LinearLayout root into final fields. inflate builds the view tree from the layout and passes it
 * to bind. bind looks up each child by id and fails at once if either is absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_sort_filter_toolbar: the sort and filter screen's top bar: title and reset button. */
public final class LayoutSortFilterToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button resetButton;

  private LayoutSortFilterToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortFilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortFilterToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout parameters. If attachToParent is true and parent is null,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.layout_sort_filter_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortFilterToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the missing view.
      // Lookups run in field order, so the first absent view is the one reported.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutSortFilterToolbarBinding((LinearLayout) rootView, titleTextView, resetButton);
    }
    // For example, with titleTextView present and resetButton absent, id equals R.id.resetButton
    // and the exception message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
