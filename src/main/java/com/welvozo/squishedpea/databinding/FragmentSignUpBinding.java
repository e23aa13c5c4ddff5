/*
 * Gives typed, non-null references to every view of the sign-up form layout, including the
 * bindings of two included layouts. Creation follows one path: inflate builds the tree from the
 * layout resource, bind looks up each child by id in a fixed order, and the private constructor
 * stores the results. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * LinearLayout. Each field is final and set only once. Any missing view aborts construction with
 * an exception naming that view's resource id, so a partially bound object never exists.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_sign_up. */
public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included toolbar layout rather than its raw view; its inner views are
   * reached through that binding.
   */
  @NonNull
  public final LayoutDialogToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final TextView tvHeader;

  /**
   * Each form field is exposed twice, as its input wrapper and as its edit field. The two have
   * separate ids, and bind fails unless both exist.
   */
  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * The four password rule labels are separate required views, one field per rule.
   */
  @NonNull
  public final TextView tvPasswordMinChar;

  @NonNull
  public final TextView tvPasswordUppercase;

  @NonNull
  public final TextView tvPasswordLowercase;

  @NonNull
  public final TextView tvPasswordNumber;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Binding of the included progress layout, which is looked up last in bind.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  /**
   * Private, so instances come only from bind, after all twenty arguments have been checked
   * against null.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull LayoutDialogToolbarBinding toolbar, @NonNull NestedScrollView rootContainer, @NonNull TextView tvHeader, @NonNull TextInputLayout layoutFirstName, @NonNull TextInputEditText etFirstName, @NonNull TextInputLayout layoutLastName, @NonNull TextInputEditText etLastName, @NonNull TextInputLayout layoutEmail, @NonNull TextInputEditText etEmail, @NonNull TextInputLayout layoutPassword, @NonNull TextInputEditText etPassword, @NonNull TextView tvPasswordMinChar, @NonNull TextView tvPasswordUppercase, @NonNull TextView tvPasswordLowercase, @NonNull TextView tvPasswordNumber, @NonNull TextView tvDisclaimer, @NonNull MaterialButton signUpButton, @NonNull MaterialButton secondaryButton, @NonNull ProgressLayoutBinding progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rootContainer = rootContainer;
    this.tvHeader = tvHeader;
    this.layoutFirstName = layoutFirstName;
    this.etFirstName = etFirstName;
    this.layoutLastName = layoutLastName;
    this.etLastName = etLastName;
    this.layoutEmail = layoutEmail;
    this.etEmail = etEmail;
    this.layoutPassword = layoutPassword;
    this.etPassword = etPassword;
    this.tvPasswordMinChar = tvPasswordMinChar;
    this.tvPasswordUppercase = tvPasswordUppercase;
    this.tvPasswordLowercase = tvPasswordLowercase;
    this.tvPasswordNumber = tvPasswordNumber;
    this.tvDisclaimer = tvDisclaimer;
    this.signUpButton = signUpButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attachment happens
    // by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Every lookup below either succeeds or breaks out of this labeled block, so the return inside
    // is reached only when all views are present.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the include straight away means that a toolbar missing its own inner views fails
      // here, before the remaining lookups run.
      LayoutDialogToolbarBinding binding_toolbar = LayoutDialogToolbarBinding.bind(toolbar);

      // Lookups run in declaration order, and only the first failure is reported. For example,
      // with both tvHeader and etEmail absent, the message names tvHeader.
      id = R.id.rootContainer;
      NestedScrollView rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordMinChar;
      TextView tvPasswordMinChar = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordMinChar == null) {
        break missingId;
      }

      id = R.id.tvPasswordUppercase;
      TextView tvPasswordUppercase = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordUppercase == null) {
        break missingId;
      }

      id = R.id.tvPasswordLowercase;
      TextView tvPasswordLowercase = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLowercase == null) {
        break missingId;
      }

      id = R.id.tvPasswordNumber;
      TextView tvPasswordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNumber == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wraps the included progress layout in its binding, which has its own required views.
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new FragmentSignUpBinding((LinearLayout) rootView, binding_toolbar, rootContainer, tvHeader, layoutFirstName, etFirstName, layoutLastName, etLastName, layoutEmail, etEmail, layoutPassword, etPassword, tvPasswordMinChar, tvPasswordUppercase, tvPasswordLowercase, tvPasswordNumber, tvDisclaimer, signUpButton, secondaryButton, binding_progressBar);
    }
    // getResourceName converts the integer id into its package:type/entry form for a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
