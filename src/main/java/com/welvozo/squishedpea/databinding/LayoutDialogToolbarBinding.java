/*
 * Binds layout_dialog_toolbar, exposing a LinearLayout root, a Toolbar, a close ImageView and a
 * title TextView. inflate builds the tree and calls bind. bind resolves the three children by id
 * in order and throws naming the first missing one.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_dialog_toolbar. */
public final class LayoutDialogToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AppCompat Toolbar is bound as its own field; the close button and title are looked up from
   * the root, not from inside it.
   */
  @NonNull
  public final Toolbar dialogToolbar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutDialogToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar dialogToolbar, @NonNull ImageView closeButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.dialogToolbar = dialogToolbar;
    this.closeButton = closeButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the parent only supplies layout params. addView attaches later, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_dialog_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogToolbarBinding bind(@NonNull View rootView) {
    // Holds the id being searched. For example, it is R.id.closeButton when the toolbar is found
    // but the close button is not.
    int id;
    missingId: {
      id = R.id.dialogToolbar;
      Toolbar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a LinearLayout for the cast.
      return new LayoutDialogToolbarBinding((LinearLayout) rootView, dialogToolbar, closeButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
