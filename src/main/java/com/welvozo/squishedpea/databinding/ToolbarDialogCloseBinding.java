/*
 * Binds the toolbar_dialog_close layout, a LinearLayout root holding a close ImageView and a
 * dialog title TextView. The inflate overloads create the tree and call bind. bind looks up the
 * close view and then the title, stopping at the first that is absent. In that case it throws a
 * NullPointerException naming its id; otherwise it returns a binding with both set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A dialog screen's toolbar (layout toolbar_dialog_close): its close button and title.
 */
public final class ToolbarDialogCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final TextView tvDialogTitle;

  private ToolbarDialogCloseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibClose, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDialogCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDialogCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params. The optional add below fails on
    // a null parent.
    View root = inflater.inflate(R.layout.toolbar_dialog_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDialogCloseBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each break leaves the block with id still set to the lookup that returned null.
    missingId: {
      // The close view is checked first. With both views absent, the message names ibClose.
      id = R.id.ibClose;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // Set before the lookup so a missing title is reported as tvDialogTitle.
      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ToolbarDialogCloseBinding((LinearLayout) rootView, ibClose, tvDialogTitle);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
