/*
 * Binds the views of the fragment_forgot_password layout: the two password fields with their input
 * layouts, the four rule checkboxes, the submit button, the help text, a progress overlay, and an
 * included header that gets its own nested binding. The inflate overloads create the tree and
 * route it to bind. bind looks up each required view in turn, wraps the header in a
 * LayoutCustomHeaderBinding, and passes everything to the private constructor. If any lookup comes
 * back null, bind stops at once and throws a NullPointerException naming that resource id, so a
 * partly filled binding is never returned.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_forgot_password. */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind requires it to be a LinearLayout, as its
   * cast shows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but the binding of the included header, built from the view found under the
   * customHeader id.
   */
  @NonNull
  public final LayoutCustomHeaderBinding customHeader;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout layoutConfirmNewForgotPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextView tvPasswordRules;

  @NonNull
  public final MaterialButton buttonForgotPassword;

  @NonNull
  public final TextView textViewNeedHelpContactUs;

  @NonNull
  public final FrameLayout layoutProgressBar;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * The four rule checkboxes are separate views; nothing in this class links them to etPassword or
   * to each other.
   */
  @NonNull
  public final CheckBox minCharRule;

  @NonNull
  public final CheckBox uppercaseRule;

  @NonNull
  public final CheckBox lowercaseRule;

  @NonNull
  public final CheckBox numberRule;

  /**
   * Private: reached only from bind once every lookup has succeeded, so no field is ever null.
   */
  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull LayoutCustomHeaderBinding customHeader, @NonNull TextInputEditText etPassword, @NonNull TextInputLayout layoutConfirmNewForgotPassword, @NonNull TextInputEditText etConfirmPassword, @NonNull TextView tvPasswordRules, @NonNull MaterialButton buttonForgotPassword, @NonNull TextView textViewNeedHelpContactUs, @NonNull FrameLayout layoutProgressBar, @NonNull TextInputLayout passwordInputLayout, @NonNull CheckBox minCharRule, @NonNull CheckBox uppercaseRule, @NonNull CheckBox lowercaseRule, @NonNull CheckBox numberRule) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.etPassword = etPassword;
    this.layoutConfirmNewForgotPassword = layoutConfirmNewForgotPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.tvPasswordRules = tvPasswordRules;
    this.buttonForgotPassword = buttonForgotPassword;
    this.textViewNeedHelpContactUs = textViewNeedHelpContactUs;
    this.layoutProgressBar = layoutProgressBar;
    this.passwordInputLayout = passwordInputLayout;
    this.minCharRule = minCharRule;
    this.uppercaseRule = uppercaseRule;
    this.lowercaseRule = lowercaseRule;
    this.numberRule = numberRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent. When parent
    // is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read which id was being sought
    // when a break left the block.
    int id;
    missingId: {
      id = R.id.customHeader;
      View customHeader = ViewBindings.findChildViewById(rootView, id);
      if (customHeader == null) {
        break missingId;
      }
      // The header is bound right after it is found and before the remaining lookups. So
      // LayoutCustomHeaderBinding.bind runs even when a later view turns out to be missing.
      LayoutCustomHeaderBinding binding_customHeader = LayoutCustomHeaderBinding.bind(customHeader);

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layoutConfirmNewForgotPassword;
      TextInputLayout layoutConfirmNewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmNewForgotPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordRules;
      TextView tvPasswordRules = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRules == null) {
        break missingId;
      }

      id = R.id.buttonForgotPassword;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.textViewNeedHelpContactUs;
      TextView textViewNeedHelpContactUs = ViewBindings.findChildViewById(rootView, id);
      if (textViewNeedHelpContactUs == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      FrameLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.minCharRule;
      CheckBox minCharRule = ViewBindings.findChildViewById(rootView, id);
      if (minCharRule == null) {
        break missingId;
      }

      id = R.id.uppercaseRule;
      CheckBox uppercaseRule = ViewBindings.findChildViewById(rootView, id);
      if (uppercaseRule == null) {
        break missingId;
      }

      id = R.id.lowercaseRule;
      CheckBox lowercaseRule = ViewBindings.findChildViewById(rootView, id);
      if (lowercaseRule == null) {
        break missingId;
      }

      id = R.id.numberRule;
      CheckBox numberRule = ViewBindings.findChildViewById(rootView, id);
      if (numberRule == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast assumes the root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, binding_customHeader, etPassword, layoutConfirmNewForgotPassword, etConfirmPassword, tvPasswordRules, buttonForgotPassword, textViewNeedHelpContactUs, layoutProgressBar, passwordInputLayout, minCharRule, uppercaseRule, lowercaseRule, numberRule);
    }
    // Example: if etConfirmPassword is absent, id still holds R.id.etConfirmPassword here, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
