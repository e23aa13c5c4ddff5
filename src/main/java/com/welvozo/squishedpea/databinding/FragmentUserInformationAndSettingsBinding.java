/*
 * Binds the account information and settings layout. Its fields cover a toolbar binding, the
 * primary and secondary email texts with their update rows, a password row, two dividers, a
 * biometric title and switch, a delete-account row and a progress bar. inflate produces the
 * LinearLayout root and bind resolves each child by id in order. bind wraps the toolbar in its own
 * binding and builds the instance only when every lookup succeeds; otherwise it throws naming the
 * first missing id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_user_information_and_settings. */
public final class FragmentUserInformationAndSettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An included toolbar held as its own binding, so its children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ToolbarBasicBinding toolbarLayout;

  @NonNull
  public final TextView tvPrimaryEmail;

  @NonNull
  public final LinearLayout updatePrimaryEmailLayout;

  @NonNull
  public final TextView tvSecondaryEmail;

  @NonNull
  public final TextView tvSecondaryEmailEdit;

  @NonNull
  public final TextView btnAddSecondaryEmail;

  @NonNull
  public final LinearLayout updateSecondaryEmailLayout;

  @NonNull
  public final TextView editPrimarySecondaryEmailRecoveryBtn;

  @NonNull
  public final LinearLayout updateCurrentPasswordLayout;

  /**
   * Divider fields are typed as plain View, so bind accepts whatever view class carries these ids.
   */
  @NonNull
  public final View viewDivider4;

  @NonNull
  public final TextView tvBiometricTitle;

  /**
   * Typed as SwitchCompat, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat fingerprintSwitch;

  @NonNull
  public final View viewDivider5;

  @NonNull
  public final LinearLayout layoutDeleteMyAccount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentUserInformationAndSettingsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBasicBinding toolbarLayout, @NonNull TextView tvPrimaryEmail, @NonNull LinearLayout updatePrimaryEmailLayout, @NonNull TextView tvSecondaryEmail, @NonNull TextView tvSecondaryEmailEdit, @NonNull TextView btnAddSecondaryEmail, @NonNull LinearLayout updateSecondaryEmailLayout, @NonNull TextView editPrimarySecondaryEmailRecoveryBtn, @NonNull LinearLayout updateCurrentPasswordLayout, @NonNull View viewDivider4, @NonNull TextView tvBiometricTitle, @NonNull SwitchCompat fingerprintSwitch, @NonNull View viewDivider5, @NonNull LinearLayout layoutDeleteMyAccount, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tvPrimaryEmail = tvPrimaryEmail;
    this.updatePrimaryEmailLayout = updatePrimaryEmailLayout;
    this.tvSecondaryEmail = tvSecondaryEmail;
    this.tvSecondaryEmailEdit = tvSecondaryEmailEdit;
    this.btnAddSecondaryEmail = btnAddSecondaryEmail;
    this.updateSecondaryEmailLayout = updateSecondaryEmailLayout;
    this.editPrimarySecondaryEmailRecoveryBtn = editPrimarySecondaryEmailRecoveryBtn;
    this.updateCurrentPasswordLayout = updateCurrentPasswordLayout;
    this.viewDivider4 = viewDivider4;
    this.tvBiometricTitle = tvBiometricTitle;
    this.fingerprintSwitch = fingerprintSwitch;
    this.viewDivider5 = viewDivider5;
    this.layoutDeleteMyAccount = layoutDeleteMyAccount;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInformationAndSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInformationAndSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs. Attaching
    // happens afterwards by hand when requested.
    View root = inflater.inflate(R.layout.fragment_user_information_and_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInformationAndSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor call and lands on the error code with id still set to the
    // failed lookup.
    missingId: {
      // The toolbar is checked first. A layout missing both the toolbar and the progress bar
      // reports only the toolbar.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the nested bind runs before the remaining lookups.
      // An error inside the toolbar layout surfaces before any later view of this screen is
      // checked.
      ToolbarBasicBinding binding_toolbarLayout = ToolbarBasicBinding.bind(toolbarLayout);

      id = R.id.tvPrimaryEmail;
      TextView tvPrimaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryEmail == null) {
        break missingId;
      }

      id = R.id.updatePrimaryEmailLayout;
      LinearLayout updatePrimaryEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePrimaryEmailLayout == null) {
        break missingId;
      }

      id = R.id.tvSecondaryEmail;
      TextView tvSecondaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryEmail == null) {
        break missingId;
      }

      id = R.id.tvSecondaryEmailEdit;
      TextView tvSecondaryEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryEmailEdit == null) {
        break missingId;
      }

      id = R.id.btnAddSecondaryEmail;
      TextView btnAddSecondaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSecondaryEmail == null) {
        break missingId;
      }

      id = R.id.updateSecondaryEmailLayout;
      LinearLayout updateSecondaryEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateSecondaryEmailLayout == null) {
        break missingId;
      }

      id = R.id.editPrimarySecondaryEmailRecoveryBtn;
      TextView editPrimarySecondaryEmailRecoveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPrimarySecondaryEmailRecoveryBtn == null) {
        break missingId;
      }

      id = R.id.updateCurrentPasswordLayout;
      LinearLayout updateCurrentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateCurrentPasswordLayout == null) {
        break missingId;
      }

      // Found as a plain View, so any view type with this id satisfies the check.
      id = R.id.viewDivider4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      id = R.id.tvBiometricTitle;
      TextView tvBiometricTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricTitle == null) {
        break missingId;
      }

      id = R.id.fingerprintSwitch;
      SwitchCompat fingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.viewDivider5;
      View viewDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider5 == null) {
        break missingId;
      }

      id = R.id.layoutDeleteMyAccount;
      LinearLayout layoutDeleteMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteMyAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException if the root is not a LinearLayout.
      return new FragmentUserInformationAndSettingsBinding((LinearLayout) rootView, binding_toolbarLayout, tvPrimaryEmail, updatePrimaryEmailLayout, tvSecondaryEmail, tvSecondaryEmailEdit, btnAddSecondaryEmail, updateSecondaryEmailLayout, editPrimarySecondaryEmailRecoveryBtn, updateCurrentPasswordLayout, viewDivider4, tvBiometricTitle, fingerprintSwitch, viewDivider5, layoutDeleteMyAccount, progressBar);
    }
    // getResourceName gives the id's full resource name for the message and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
