/*
 * Binds the category filter section under a LinearLayout root: a header ConstraintLayout with an
 * arrow image, and a LinearLayout for category filter entries. bind looks up arrow, header and
 * list in that order beneath the root and builds the holder only when all three are found. inflate
 * creates the tree from layout_categories_filter and delegates to bind. Lookups search only this
 * tree, so the same arrow and header ids used in the brand filter layout do not clash here.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The category filter section (layout layout_categories_filter): its header with arrow and the list of category boxes.
 */
public final class LayoutCategoriesFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout linearLayoutCategoriesFilters;

  private LayoutCategoriesFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull ConstraintLayout header, @NonNull LinearLayout linearLayoutCategoriesFilters) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.header = header;
    this.linearLayoutCategoriesFilters = linearLayoutCategoriesFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoriesFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows parent for layout params only; addView does the attaching and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.layout_categories_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoriesFilterBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The header must be a ConstraintLayout. A view of another type under this id makes this
      // assignment throw ClassCastException instead of the missing-id message.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayoutCategoriesFilters;
      LinearLayout linearLayoutCategoriesFilters = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesFilters == null) {
        break missingId;
      }

      // rootView becomes what getRoot returns. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutCategoriesFilterBinding((LinearLayout) rootView, arrow, header, linearLayoutCategoriesFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
