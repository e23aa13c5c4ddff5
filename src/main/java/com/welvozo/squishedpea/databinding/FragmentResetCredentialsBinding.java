/*
 * Gives typed access to a credential reset form: a toolbar container, a scroll view, labels, an
 * email input, a reset button, help text and a progress overlay. inflate creates the tree and bind
 * checks all ten required children in declaration order. bind either returns a fully populated
 * holder or throws for the first child it cannot find. Input state lives in the views themselves,
 * and this holder only keeps references to them.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welvozo.squishedpea.login.view.LockableScrollView;

/** View binding for layout fragment_reset_credentials. */
public final class FragmentResetCredentialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps an included layout through its own bind, so its children are checked before this holder
   * is built.
   */
  @NonNull
  public final LayoutToolbarContainerBinding toolbarContainer;

  /**
   * A scroll view class from the app's own login package; the lookup below requires a view of
   * exactly this class or a subclass under this id.
   */
  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final TextView tvLabelReset;

  @NonNull
  public final TextInputLayout layoutEmailAddress;

  /**
   * Looked up from the root, not through layoutEmailAddress, so both ids must be present; the code
   * does not check that the field sits inside that layout.
   */
  @NonNull
  public final TextInputEditText etEmailAddress;

  @NonNull
  public final TextView tvMsgResetSuccess;

  @NonNull
  public final TextView tvMsgCheckSpam;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextView labelHelp;

  @NonNull
  public final FrameLayout layoutProgressBar;

  /**
   * Called only from bind after all ten lookups succeed, so every field is non-null for the life
   * of the instance.
   */
  private FragmentResetCredentialsBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarContainerBinding toolbarContainer, @NonNull LockableScrollView scrollView, @NonNull TextView tvLabelReset, @NonNull TextInputLayout layoutEmailAddress, @NonNull TextInputEditText etEmailAddress, @NonNull TextView tvMsgResetSuccess, @NonNull TextView tvMsgCheckSpam, @NonNull MaterialButton btnReset, @NonNull TextView labelHelp, @NonNull FrameLayout layoutProgressBar) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.scrollView = scrollView;
    this.tvLabelReset = tvLabelReset;
    this.layoutEmailAddress = layoutEmailAddress;
    this.etEmailAddress = etEmailAddress;
    this.tvMsgResetSuccess = tvMsgResetSuccess;
    this.tvMsgCheckSpam = tvMsgCheckSpam;
    this.btnReset = btnReset;
    this.labelHelp = labelHelp;
    this.layoutProgressBar = layoutProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps the same root object for
    // bind either way; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetCredentialsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out to the shared error path below, and id always holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The toolbar container's own bind may throw first if that included layout lacks a required
      // child.
      LayoutToolbarContainerBinding binding_toolbarContainer = LayoutToolbarContainerBinding.bind(toolbarContainer);

      id = R.id.scrollView;
      // The assignment casts to LockableScrollView, so a plain ScrollView with this id throws
      // ClassCastException instead of leaving the lookup null.
      LockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvLabelReset;
      TextView tvLabelReset = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelReset == null) {
        break missingId;
      }

      id = R.id.layoutEmailAddress;
      TextInputLayout layoutEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailAddress == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      TextInputEditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvMsgResetSuccess;
      TextView tvMsgResetSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgResetSuccess == null) {
        break missingId;
      }

      id = R.id.tvMsgCheckSpam;
      TextView tvMsgCheckSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCheckSpam == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.labelHelp;
      TextView labelHelp = ViewBindings.findChildViewById(rootView, id);
      if (labelHelp == null) {
        break missingId;
      }

      // Checked last, so if both labelHelp and the progress overlay are missing, the error names
      // labelHelp.
      id = R.id.layoutProgressBar;
      FrameLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here.
      return new FragmentResetCredentialsBinding((LinearLayout) rootView, binding_toolbarContainer, scrollView, tvLabelReset, layoutEmailAddress, etEmailAddress, tvMsgResetSuccess, tvMsgCheckSpam, btnReset, labelHelp, layoutProgressBar);
    }
    // getResourceName gives the full package:id/name form, which makes the thrown message point at
    // the layout id to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
