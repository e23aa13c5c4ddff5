/*
 * Binds the toolbar_left_icon layout: a ConstraintLayout root with an ImageView icon and a title
 * TextView. The inflate overloads inflate the layout and hand its root to bind. bind finds the
 * icon and then the title. It returns a binding only when both exist, and otherwise throws a
 * NullPointerException that names the first missing id.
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

/** View binding for layout toolbar_left_icon. */
public final class ToolbarLeftIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  private ToolbarLeftIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLeftIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. Adding the root to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLeftIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. When attachToParent is true,
    // the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_left_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLeftIconBinding bind(@NonNull View rootView) {
    // Needs no initial value, since the first statement of the block assigns it before any break.
    int id;
    missingId: {
      // The icon is checked first. If both views are absent, the error names leftIcon.
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // Updated before the title lookup so its failure reports R.id.title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ToolbarLeftIconBinding((ConstraintLayout) rootView, leftIcon, title);
    }
    // Builds the message from the resource name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
