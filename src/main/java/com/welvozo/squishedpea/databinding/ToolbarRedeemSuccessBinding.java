/*
 * Binds the redeem success toolbar layout, a ConstraintLayout root, to its title TextView and back
 * ImageView. inflate builds the views and passes them to bind. bind looks the two IDs up in order,
 * title first, and throws NullPointerException naming the first one not found. Only when both are
 * found does it call the private constructor.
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

/** View binding for layout toolbar_redeem_success. */
public final class ToolbarRedeemSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * Private; bind is the only caller, and it passes children it has already found to be non-null.
   */
  private ToolbarRedeemSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toolbarTitle, @NonNull ImageView imageViewBack) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.imageViewBack = imageViewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached here even when attachToParent is true. The addView below does that
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_redeem_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRedeemSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id on the ID that failed.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Example: if the title is present but the back image is not, the block breaks here with id
      // equal to R.id.imageViewBack. The message then names imageViewBack rather than
      // toolbarTitle.
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ToolbarRedeemSuccessBinding((ConstraintLayout) rootView, toolbarTitle, imageViewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
