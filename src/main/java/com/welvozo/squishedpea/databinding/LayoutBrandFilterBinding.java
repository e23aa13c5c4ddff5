/*
 * Binds the brand filter section under a LinearLayout root: a header ConstraintLayout with an
 * arrow image, and a LinearLayout that holds the brand filter entries. bind checks the arrow, the
 * header and the list in that order beneath the root and builds the holder only when all three
 * exist. inflate creates the tree and delegates to bind. The binding only exposes the views and
 * sets no state on them.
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
 * The brand filter section (layout layout_brand_filter): its header with arrow and the list of brand boxes.
 */
public final class LayoutBrandFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout linearLayoutBrandFilters;

  private LayoutBrandFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull ConstraintLayout header, @NonNull LinearLayout linearLayoutBrandFilters) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.header = header;
    this.linearLayoutBrandFilters = linearLayoutBrandFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params, and attached by
    // addView when asked; a null parent then throws.
    View root = inflater.inflate(R.layout.layout_brand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandFilterBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The arrow is looked up anywhere under the root, not only inside header. If both arrow and
      // header are missing, id stays R.id.arrow and the message names arrow.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayoutBrandFilters;
      LinearLayout linearLayoutBrandFilters = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBrandFilters == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new LayoutBrandFilterBinding((LinearLayout) rootView, arrow, header, linearLayoutBrandFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
