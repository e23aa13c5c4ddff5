/*
 * Binds the notification settings screen: a toolbar include, a progress bar, a scroll view, four
 * SwitchCompat toggles, two buttons and a text view, all under a LinearLayout root. inflate builds
 * the view tree from fragment_notification_settings and passes it to bind. bind finds the ten
 * required views in order and fails on the first absent one, so a returned binding always holds
 * every view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_notification_settings. */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarShowBinding layoutToolbar;

  @NonNull
  public final ProgressBar pbDetails;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This field and the three after it are SwitchCompat toggles, so they carry checked state as
   * well as text.
   */
  @NonNull
  public final SwitchCompat tvPushNotification;

  @NonNull
  public final SwitchCompat tvDealTracker;

  @NonNull
  public final SwitchCompat tvEmail;

  @NonNull
  public final SwitchCompat tvText;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final Button btnUnSubscribeAll;

  @NonNull
  public final TextView tvCancel;

  private FragmentNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarShowBinding layoutToolbar, @NonNull ProgressBar pbDetails, @NonNull ScrollView scrollView, @NonNull SwitchCompat tvPushNotification, @NonNull SwitchCompat tvDealTracker, @NonNull SwitchCompat tvEmail, @NonNull SwitchCompat tvText, @NonNull Button btnSaveChanges, @NonNull Button btnUnSubscribeAll, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.pbDetails = pbDetails;
    this.scrollView = scrollView;
    this.tvPushNotification = tvPushNotification;
    this.tvDealTracker = tvDealTracker;
    this.tvEmail = tvEmail;
    this.tvText = tvText;
    this.btnSaveChanges = btnSaveChanges;
    this.btnUnSubscribeAll = btnUnSubscribeAll;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so the root is added here only on request; a null
      // parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding right after it is found, so a broken
      // include fails before any of the later views are looked up.
      LayoutToolbarShowBinding binding_layoutToolbar = LayoutToolbarShowBinding.bind(layoutToolbar);

      id = R.id.pbDetails;
      ProgressBar pbDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbDetails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvPushNotification;
      // The generic lookup casts to the declared type, so a view with this ID that is not a
      // SwitchCompat gives ClassCastException instead of the missing-view error.
      SwitchCompat tvPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotification == null) {
        break missingId;
      }

      id = R.id.tvDealTracker;
      SwitchCompat tvDealTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTracker == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      SwitchCompat tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvText;
      SwitchCompat tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.btnSaveChanges;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.btnUnSubscribeAll;
      Button btnUnSubscribeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnUnSubscribeAll == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentNotificationSettingsBinding((LinearLayout) rootView, binding_layoutToolbar, pbDetails, scrollView, tvPushNotification, tvDealTracker, tvEmail, tvText, btnSaveChanges, btnUnSubscribeAll, tvCancel);
    }
    // id holds the ID of the step that broke out, such as R.id.btnSaveChanges when that button is
    // missing, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
