/*
 * Gives typed access to the push notification screen: a toolbar, two view groups and two buttons.
 * Either inflate overload builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each required child by id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. An instance holds references only into the one
 * view tree it was bound against.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_push_notifications. */
public final class FragmentPushNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included toolbar layout through its own bind, so that layout's children are resolved
   * before this holder exists.
   */
  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final Group groupNotificationTurnOff;

  @NonNull
  public final Group groupNotificationTurnOn;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final Button turnOffButton;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so every field is set
   * once and never null.
   */
  private FragmentPushNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull Group groupNotificationTurnOff, @NonNull Group groupNotificationTurnOn, @NonNull Button enableButton, @NonNull Button turnOffButton) {
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
    this.groupNotificationTurnOff = groupNotificationTurnOff;
    this.groupNotificationTurnOn = groupNotificationTurnOn;
    this.enableButton = enableButton;
    this.turnOffButton = turnOffButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here even when attaching means the parent only supplies layout params, and the
    // addView below does the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path below, and id still holds the id
    // that failed.
    missingId: {
      id = R.id.toolbarBasic;
      View toolbarBasic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasic == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the toolbar layout lacks one of its required
      // children.
      ToolbarBasicBinding binding_toolbarBasic = ToolbarBasicBinding.bind(toolbarBasic);

      id = R.id.groupNotificationTurnOff;
      Group groupNotificationTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationTurnOff == null) {
        break missingId;
      }

      id = R.id.groupNotificationTurnOn;
      Group groupNotificationTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationTurnOn == null) {
        break missingId;
      }

      id = R.id.enableButton;
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.turnOffButton;
      Button turnOffButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOffButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPushNotificationsBinding((ConstraintLayout) rootView, binding_toolbarBasic, groupNotificationTurnOff, groupNotificationTurnOn, enableButton, turnOffButton);
    }
    // Turns the numeric id into its full resource name, so a missing enableButton reports a name
    // of the form package:id/enableButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
