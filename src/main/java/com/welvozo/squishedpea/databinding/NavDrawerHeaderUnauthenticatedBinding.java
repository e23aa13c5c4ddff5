/*
 * Holds the views of the drawer header's signed-out part: a prompt text and two MaterialButtons
 * under a ConstraintLayout root. It has no inflate or bind of its own. Its public constructor
 * takes views that were already found elsewhere and keeps them in final fields.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** The drawer header's signed-out part (layout nav_drawer_header_unauthenticated), made by NavDrawerHeaderBinding.bind. */
public final class NavDrawerHeaderUnauthenticatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final TextView tvSignInPrompt;

  /**
   * Keeps each view exactly as passed; nothing here looks views up, checks them against rootView
   * or rejects a null.
   */
  public NavDrawerHeaderUnauthenticatedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton createAccountButton, @NonNull MaterialButton signInButton, @NonNull TextView tvSignInPrompt) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.signInButton = signInButton;
    this.tvSignInPrompt = tvSignInPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
