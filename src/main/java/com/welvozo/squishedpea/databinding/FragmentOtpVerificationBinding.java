/*
 * Binds the OTP verification layout: an included shop toolbar and an included OTP entry layout, a
 * lockable scroll view, email and message texts, a verified icon, a resend button, help text and a
 * progress bar. inflate builds the tree and delegates to bind. bind resolves all nine children in
 * order, binds the two includes through their own classes and throws naming the first missing id.
 * The constructor is private, so instances come only from bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.login.view.LockableScrollView;

/** View binding for layout fragment_otp_verification. */
public final class FragmentOtpVerificationBinding implements ViewBinding {
  /**
   * Top view of the tree: the view handed to bind, cast to LinearLayout, and the value getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included toolbar layout; the toolbar's inner views are reached through it.
   */
  @NonNull
  public final LayoutToolbarShopBinding toolbar;

  /**
   * The field name matches R.id.VerificationScrollView exactly, capital V included.
   */
  @NonNull
  public final LockableScrollView VerificationScrollView;

  @NonNull
  public final TextView txtEmail;

  /**
   * Binding for the included OTP input layout, built from the view found under R.id.layoutOtp.
   */
  @NonNull
  public final LayoutOtpViewBinding layoutOtp;

  @NonNull
  public final TextView tvOtpInvalidMsg;

  @NonNull
  public final ImageView imgOtpVerified;

  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final TextView txtHelpText;

  @NonNull
  public final ProgressBar progressBarOtpVerification;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is a
   * view it found.
   */
  private FragmentOtpVerificationBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarShopBinding toolbar, @NonNull LockableScrollView VerificationScrollView, @NonNull TextView txtEmail, @NonNull LayoutOtpViewBinding layoutOtp, @NonNull TextView tvOtpInvalidMsg, @NonNull ImageView imgOtpVerified, @NonNull MaterialButton btnResendOtp, @NonNull TextView txtHelpText, @NonNull ProgressBar progressBarOtpVerification) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.VerificationScrollView = VerificationScrollView;
    this.txtEmail = txtEmail;
    this.layoutOtp = layoutOtp;
    this.tvOtpInvalidMsg = tvOtpInvalidMsg;
    this.imgOtpVerified = imgOtpVerified;
    this.btnResendOtp = btnResendOtp;
    this.txtHelpText = txtHelpText;
    this.progressBarOtpVerification = progressBarOtpVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with false lets the inflater apply the root's layout attributes against
    // parent's type. addView attaches the root only when asked, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerificationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // LayoutToolbarShopBinding.bind checks the include's own children and can throw for them
      // before the remaining lookups here run.
      LayoutToolbarShopBinding binding_toolbar = LayoutToolbarShopBinding.bind(toolbar);

      id = R.id.VerificationScrollView;
      LockableScrollView VerificationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (VerificationScrollView == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.layoutOtp;
      View layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }
      // Same two-step pattern as the toolbar: find the include as a View, then bind it with its
      // own class.
      LayoutOtpViewBinding binding_layoutOtp = LayoutOtpViewBinding.bind(layoutOtp);

      id = R.id.tvOtpInvalidMsg;
      TextView tvOtpInvalidMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpInvalidMsg == null) {
        break missingId;
      }

      id = R.id.imgOtpVerified;
      ImageView imgOtpVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgOtpVerified == null) {
        break missingId;
      }

      id = R.id.btnResendOtp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.txtHelpText;
      TextView txtHelpText = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpText == null) {
        break missingId;
      }

      id = R.id.progressBarOtpVerification;
      ProgressBar progressBarOtpVerification = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtpVerification == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast expects the layout root to be a
      // LinearLayout.
      return new FragmentOtpVerificationBinding((LinearLayout) rootView, binding_toolbar, VerificationScrollView, txtEmail, binding_layoutOtp, tvOtpInvalidMsg, imgOtpVerified, btnResendOtp, txtHelpText, progressBarOtpVerification);
    }
    // getResourceName turns the numeric id into a package:id/name string, for example ending in
    // id/txtHelpText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
