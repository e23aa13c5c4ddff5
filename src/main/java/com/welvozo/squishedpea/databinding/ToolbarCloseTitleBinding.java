/*
 * Holds typed references to the toolbar_close_title layout: a ConstraintLayout root with a close
 * ImageView and a title TextView. The inflate overloads create the views and pass the root to
 * bind. bind finds the close view and then the title by id. It returns a binding with both
 * non-null or throws a NullPointerException naming the first id it did not find.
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

/** View binding for layout toolbar_close_title. */
public final class ToolbarCloseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  private ToolbarCloseTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCloseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The returned root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCloseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so attaching is decided by attachToParent alone. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_close_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCloseTitleBinding bind(@NonNull View rootView) {
    // Assigned inside the block before any break, which satisfies Java's definite-assignment rule
    // for its use after the block.
    int id;
    missingId: {
      // The close view is checked first. If both are missing, the message names closeButton.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Overwriting id first means a missing title is reported as titleText, not as the close
      // view.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting a root that is not a ConstraintLayout throws ClassCastException.
      return new ToolbarCloseTitleBinding((ConstraintLayout) rootView, closeButton, titleText);
    }
    // Looks up the resource name of the id that failed, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
