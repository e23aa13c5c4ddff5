/*
 * Binds the toolbar_charity_donations layout, a LinearLayout root holding a TextView label and an
 * ImageButton. The inflate overloads create the views and hand the root to bind. bind finds the
 * label and then the button by id. It returns a binding only when both exist and otherwise throws
 * a NullPointerException naming the first id it could not find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout toolbar_charity_donations: the donations screen's header: the charity's title and its terms button. */
public final class ToolbarCharityDonationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charityLabel;

  @NonNull
  public final ImageButton toolbarButton;

  private ToolbarCharityDonationsBinding(@NonNull LinearLayout rootView, @NonNull TextView charityLabel, @NonNull ImageButton toolbarButton) {
    this.rootView = rootView;
    this.charityLabel = charityLabel;
    this.toolbarButton = toolbarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCharityDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container. The caller is responsible for adding getRoot() to a
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCharityDonationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // params. The add below requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_charity_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCharityDonationsBinding bind(@NonNull View rootView) {
    // Left unassigned here; Java's definite assignment holds because the block's first statement
    // sets it before any break can occur.
    int id;
    missingId: {
      // The label is looked up first, so if both views are missing the message names charityLabel.
      id = R.id.charityLabel;
      TextView charityLabel = ViewBindings.findChildViewById(rootView, id);
      if (charityLabel == null) {
        break missingId;
      }

      // id is overwritten before this lookup, so a failure here reports toolbarButton rather than
      // the label.
      id = R.id.toolbarButton;
      ImageButton toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ToolbarCharityDonationsBinding((LinearLayout) rootView, charityLabel, toolbarButton);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
