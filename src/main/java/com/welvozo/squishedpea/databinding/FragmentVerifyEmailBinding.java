/*
 * Binds the email verification layout. Its fields hold an action button, a nested progress-bar
 * binding, a nested close-toolbar binding and four text views for the address, info, status and
 * warning. inflate creates the LinearLayout root and passes it to bind. bind resolves each id in
 * order and wraps the two included layouts. It constructs the object only if all lookups succeed,
 * otherwise it throws naming the first id not found.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * The verify-e-mail screen (layout fragment_verify_email): its toolbar, status and info texts, the address, a warning, the action button and a progress bar.
 */
public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view under this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnAction;

  /**
   * Both nested fields are bindings, not views; their inner children are reached through them.
   */
  @NonNull
  public final ProgressBarBinding progressBarLayout;

  @NonNull
  public final ToolbarDialogCloseBinding toolbarDialog;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvWarningText;

  /**
   * Reached only from bind, so every argument is already non-null.
   */
  private FragmentVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction, @NonNull ProgressBarBinding progressBarLayout, @NonNull ToolbarDialogCloseBinding toolbarDialog, @NonNull TextView tvEmail, @NonNull TextView tvInfoText, @NonNull TextView tvStatusText, @NonNull TextView tvWarningText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.progressBarLayout = progressBarLayout;
    this.toolbarDialog = toolbarDialog;
    this.tvEmail = tvEmail;
    this.tvInfoText = tvInfoText;
    this.tvStatusText = tvStatusText;
    this.tvWarningText = tvWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind, while the parent, if
    // any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A break from any check below jumps past the return to the error code.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Looked up as a plain View and wrapped only after the null check, so
      // ProgressBarBinding.bind never sees null from here.
      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBarLayout = ProgressBarBinding.bind(progressBarLayout);

      // Checked after the progress layout, so when both included layouts are missing the progress
      // layout is the one reported.
      id = R.id.toolbarDialog;
      View toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }
      ToolbarDialogCloseBinding binding_toolbarDialog = ToolbarDialogCloseBinding.bind(toolbarDialog);

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvWarningText;
      TextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException unless the root is a
      // LinearLayout.
      return new FragmentVerifyEmailBinding((LinearLayout) rootView, btnAction, binding_progressBarLayout, binding_toolbarDialog, tvEmail, tvInfoText, tvStatusText, tvWarningText);
    }
    // Converts the failed numeric id into its resource name for the message; an id these resources
    // do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
