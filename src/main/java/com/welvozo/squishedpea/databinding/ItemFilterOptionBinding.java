/*
 * Holds the views of one filter option row from item_filter_option: a check icon and the option
 * text. inflate builds the row and passes it to bind. bind finds both views and throws
 * NullPointerException naming the first absent one. Showing or hiding the check icon is left to
 * callers.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * An option of the filter options menu (layout item_filter_option): its text and check mark.
 */
public final class ItemFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView optionText;

  /**
   * Private; only bind creates instances, after both views were found.
   */
  private ItemFilterOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, shapes the root's layout params; the view is added only below when asked.
    View root = inflater.inflate(R.layout.item_filter_option, parent, false);
    // True with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOptionBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // checkIcon is looked up first, then optionText; a null breaks out with id naming that view.
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemFilterOptionBinding((ConstraintLayout) rootView, checkIcon, optionText);
    }
    // getResourceName maps the first absent ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
