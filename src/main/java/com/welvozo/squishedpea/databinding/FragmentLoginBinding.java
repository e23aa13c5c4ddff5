/*
 * Binds the fragment_login layout: a close toolbar include, a reset-password message, the
 * emailInputLayout and passwordInputLayout wrappers with the usernameEdit and passwordEdit fields,
 * a username clear view, several text views, a submit button and a progress frame. bind looks up
 * all thirteen children in field order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id. Only the toolbar is a nested binding. The
 * progress container is held as a plain FrameLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_login. */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included close toolbar, wrapped in its own binding built from the view under R.id.toolbar.
   */
  @NonNull
  public final ToolbarCloseBinding toolbar;

  @NonNull
  public final TextView tvResetPwdMsg;

  /**
   * The wrapper around the username field; usernameEdit is looked up separately and is not taken
   * from this layout.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText usernameEdit;

  @NonNull
  public final TextView usernameClearTv;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextView enterViewText;

  @NonNull
  public final TextView draatTitleTv;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final TextView tvDonTHaveAccount;

  @NonNull
  public final TextView containerCreateAccountTv;

  /**
   * Held as the FrameLayout found under its id rather than as an include binding, so its children
   * are not exposed here.
   */
  @NonNull
  public final FrameLayout layoutProgressBar;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarCloseBinding toolbar, @NonNull TextView tvResetPwdMsg, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText usernameEdit, @NonNull TextView usernameClearTv, @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText passwordEdit, @NonNull TextView enterViewText, @NonNull TextView draatTitleTv, @NonNull MaterialButton buttonSubmit, @NonNull TextView tvDonTHaveAccount, @NonNull TextView containerCreateAccountTv, @NonNull FrameLayout layoutProgressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvResetPwdMsg = tvResetPwdMsg;
    this.emailInputLayout = emailInputLayout;
    this.usernameEdit = usernameEdit;
    this.usernameClearTv = usernameClearTv;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordEdit = passwordEdit;
    this.enterViewText = enterViewText;
    this.draatTitleTv = draatTitleTv;
    this.buttonSubmit = buttonSubmit;
    this.tvDonTHaveAccount = tvDonTHaveAccount;
    this.containerCreateAccountTv = containerCreateAccountTv;
    this.layoutProgressBar = layoutProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own ConstraintLayout; a given parent
    // still supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The first null check that fails breaks out of this labeled block. id then holds that child's
    // id for the message.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCloseBinding binding_toolbar = ToolbarCloseBinding.bind(toolbar);

      id = R.id.tvResetPwdMsg;
      TextView tvResetPwdMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwdMsg == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.usernameEdit;
      // If emailInputLayout is found but usernameEdit is not, bind fails here; the wrapper's
      // presence does not imply its field's.
      TextInputEditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.usernameClearTv;
      TextView usernameClearTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameClearTv == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.enterViewText;
      TextView enterViewText = ViewBindings.findChildViewById(rootView, id);
      if (enterViewText == null) {
        break missingId;
      }

      id = R.id.draatTitleTv;
      TextView draatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (draatTitleTv == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.tvDonTHaveAccount;
      TextView tvDonTHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDonTHaveAccount == null) {
        break missingId;
      }

      id = R.id.containerCreateAccountTv;
      TextView containerCreateAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateAccountTv == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      // The last lookup, so a missing progress frame is reported only when all twelve earlier
      // children exist.
      FrameLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, binding_toolbar, tvResetPwdMsg, emailInputLayout, usernameEdit, usernameClearTv, passwordInputLayout, passwordEdit, enterViewText, draatTitleTv, buttonSubmit, tvDonTHaveAccount, containerCreateAccountTv, layoutProgressBar);
    }
    // For example, if tvDonTHaveAccount is missing, id is R.id.tvDonTHaveAccount, its full
    // resource name goes into the message, and the two lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
