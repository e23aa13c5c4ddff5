/*
 * Binds the sustainability filter section: a header container, the arrow image and the
 * LinearLayout that holds the filter boxes, all under a LinearLayout root. inflate turns the
 * layout into a view tree and hands it to bind. bind resolves each of the three children by id in
 * turn and stores them in final fields. Any absent child stops binding with an exception that
 * names it.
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
 * The sustainability filter section (layout layout_sustainability_filter): its header with arrow and the list of sustainability boxes.
 */
public final class LayoutSustainabilityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout header;

  /**
   * This is the container for the filter boxes. This class only exposes it and adds no children.
   */
  @NonNull
  public final LinearLayout linearLayoutSustainabilityFilters;

  private LayoutSustainabilityFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull ConstraintLayout header, @NonNull LinearLayout linearLayoutSustainabilityFilters) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.header = header;
    this.linearLayoutSustainabilityFilters = linearLayoutSustainabilityFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSustainabilityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSustainabilityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToParent true the view is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_sustainability_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSustainabilityFilterBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // Lookups run arrow, then header, then the filter list. id is reset before each one, so a
      // break leaves it on the first view not found.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.header;
      // For example, if arrow exists but header does not, the break here leaves id at R.id.header
      // and the filter list is never looked up.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayoutSustainabilityFilters;
      LinearLayout linearLayoutSustainabilityFilters = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSustainabilityFilters == null) {
        break missingId;
      }

      // The root cast happens last. A root of another type throws ClassCastException.
      return new LayoutSustainabilityFilterBinding((LinearLayout) rootView, arrow, header, linearLayoutSustainabilityFilters);
    }
    // This turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
