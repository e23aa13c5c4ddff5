/*
 * Binds the title-and-back toolbar layout, a ConstraintLayout root, to its back ImageView and
 * title TextView. inflate creates the views and calls bind, which checks the back button first and
 * the title second. The first missing view ends the search with NullPointerException naming that
 * ID, so a layout missing both reports only backButton.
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

/** View binding for layout toolbar_title_back. */
public final class ToolbarTitleBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance has gone through bind's checks.
   */
  private ToolbarTitleBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the addView below attaches it and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // id is updated before the search, so a failure here reports titleText, not backButton.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ToolbarTitleBackBinding((ConstraintLayout) rootView, backButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
