/*
 * Gives typed access to the past-purchases sort section: a ConstraintLayout root with an arrow
 * image, a RadioGroup of sort options, four RadioButtons and a text view for the current sort.
 * bind looks up each required child under the root in field order and builds the binding once all
 * are found. The first one missing ends the search with a NullPointerException carrying its
 * resource name. The inflate overloads only create the view tree and then delegate to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The past-purchases sort section (layout layout_past_purchases_sort_by): its header with arrow, the current sort and the sort options.
 */
public final class LayoutPastPurchasesSortByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Refers to the same object as the root: bind casts the root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RadioButton rbOption6;

  @NonNull
  public final RadioButton rbOption5;

  @NonNull
  public final RadioButton rbOption2;

  @NonNull
  public final RadioButton rbOption1;

  @NonNull
  public final RadioGroup rgSortBy;

  @NonNull
  public final TextView tvCurrentSortOption;

  /**
   * Stores its arguments as given, with no lookups or checks, so a binding made this way holds
   * whatever views the caller passes.
   */
  public LayoutPastPurchasesSortByBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull ConstraintLayout header, @NonNull RadioButton rbOption6, @NonNull RadioButton rbOption5, @NonNull RadioButton rbOption2, @NonNull RadioButton rbOption1, @NonNull RadioGroup rgSortBy, @NonNull TextView tvCurrentSortOption) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.header = header;
    this.rbOption6 = rbOption6;
    this.rbOption5 = rbOption5;
    this.rbOption2 = rbOption2;
    this.rbOption1 = rbOption1;
    this.rgSortBy = rgSortBy;
    this.tvCurrentSortOption = tvCurrentSortOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPastPurchasesSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPastPurchasesSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params, while
    // the returned view is still the layout root, ready for bind.
    View root = inflater.inflate(R.layout.layout_past_purchases_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPastPurchasesSortByBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Every break leaves id at the ID just tried, so the throw below reports, for example,
    // rbOption5 if that is the first lookup to return null.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // There is no lookup for header: the root is cast, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.rbOption6;
      RadioButton rbOption6 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption6 == null) {
        break missingId;
      }

      id = R.id.rbOption5;
      RadioButton rbOption5 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption5 == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton rbOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption2 == null) {
        break missingId;
      }

      id = R.id.rbOption1;
      RadioButton rbOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption1 == null) {
        break missingId;
      }

      id = R.id.rgSortBy;
      RadioGroup rgSortBy = ViewBindings.findChildViewById(rootView, id);
      if (rgSortBy == null) {
        break missingId;
      }

      id = R.id.tvCurrentSortOption;
      TextView tvCurrentSortOption = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSortOption == null) {
        break missingId;
      }

      return new LayoutPastPurchasesSortByBinding((ConstraintLayout) rootView, arrow, header, rbOption6, rbOption5, rbOption2, rbOption1, rgSortBy, tvCurrentSortOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
