/*
 * Binds the edit e-mail and password layout: a navigation toolbar, title texts, e-mail and
 * password input sections and a submit button with a progress bar. bind finds fifteen children by
 * id, in order, and throws a NullPointerException naming the first one that is missing. The
 * constructor fills seventeen fields from those fifteen values, because two public fields are
 * second names for views already held: btnUpdate is the same object as submitBtn and currentEmail
 * is the same object as tvUserNameTitle. A change made through either name is seen through the
 * other.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_edit_email_and_password. */
public final class FragmentEditEmailAndPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included navigation toolbar.
   */
  @NonNull
  public final LayoutToolbarNavigationBinding toolbar;

  @NonNull
  public final TextView tvTitleHeader;

  @NonNull
  public final TextView tvUserNameTitle;

  @NonNull
  public final TextView tvSubTitleHeader;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * The TextInputLayout wrapper and the TextInputEditText inside it are held as separate fields;
   * hints and errors go on the layout, while text is read from the edit text.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  /**
   * Shares its object with btnUpdate, so a click listener set through either name replaces one set
   * through the other.
   */
  @NonNull
  public final MaterialButton submitBtn;

  /** The submit button, under the name EmailPasswordUpdateObserver reads it by. */
  @NonNull
  public final MaterialButton btnUpdate;

  /** The line under the title (the user name: the primary e-mail), where EmailPasswordUpdateObserver writes the current e-mail. */
  @NonNull
  public final TextView currentEmail;

  /** Shown while an update is sent (EmailPasswordUpdateObserver). */
  @NonNull
  public final ProgressBar progressUpdatingStatus;

  /**
   * Takes fifteen views and derives the two alias fields from them, so callers never pass the
   * aliases themselves.
   */
  private FragmentEditEmailAndPasswordBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarNavigationBinding toolbar, @NonNull TextView tvTitleHeader, @NonNull TextView tvUserNameTitle, @NonNull TextView tvSubTitleHeader, @NonNull LinearLayout emailLayout, @NonNull TextInputLayout tilEmail, @NonNull TextInputEditText etEmail, @NonNull LinearLayout passwordLayout, @NonNull TextInputLayout tilPassword, @NonNull TextInputEditText etPassword, @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputEditText etConfirmPassword, @NonNull MaterialButton submitBtn, @NonNull ProgressBar progressUpdatingStatus) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitleHeader = tvTitleHeader;
    this.tvUserNameTitle = tvUserNameTitle;
    this.tvSubTitleHeader = tvSubTitleHeader;
    this.emailLayout = emailLayout;
    this.tilEmail = tilEmail;
    this.etEmail = etEmail;
    this.passwordLayout = passwordLayout;
    this.tilPassword = tilPassword;
    this.etPassword = etPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.submitBtn = submitBtn;
    // Copies the reference, not the view: btnUpdate == submitBtn holds for every instance.
    this.btnUpdate = submitBtn;
    // Likewise currentEmail == tvUserNameTitle, so setting text on currentEmail changes the title
    // line.
    this.currentEmail = tvUserNameTitle;
    this.progressUpdatingStatus = progressUpdatingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailAndPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailAndPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own LinearLayout; attaching is
    // done below only when asked.
    View root = inflater.inflate(R.layout.fragment_edit_email_and_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailAndPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view; if etEmail is
    // absent, id is R.id.etEmail and the later password fields are never searched.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built from the included toolbar view as soon as it is found.
      LayoutToolbarNavigationBinding binding_toolbar = LayoutToolbarNavigationBinding.bind(toolbar);

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvUserNameTitle;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitleHeader;
      TextView tvSubTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleHeader == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Both the wrapper and its edit text are looked up from rootView by their own ids, and each
      // is required on its own.
      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.progressUpdatingStatus;
      ProgressBar progressUpdatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdatingStatus == null) {
        break missingId;
      }

      // Only the fifteen found views are passed in; the aliases are set inside the constructor.
      return new FragmentEditEmailAndPasswordBinding((LinearLayout) rootView, binding_toolbar, tvTitleHeader, tvUserNameTitle, tvSubTitleHeader, emailLayout, tilEmail, etEmail, passwordLayout, tilPassword, etPassword, tilConfirmPassword, etConfirmPassword, submitBtn, progressUpdatingStatus);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
