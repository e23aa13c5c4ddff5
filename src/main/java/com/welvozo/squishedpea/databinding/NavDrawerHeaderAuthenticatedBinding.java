package com.welvozo.squishedpea.databinding;

import android.view.View;
import com.welvozo.squishedpea.R;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The drawer header's signed-in part (layout nav_drawer_header_authenticated), made by NavDrawerHeaderBinding.bind. */
public final class NavDrawerHeaderAuthenticatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGreeting;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserName;

  /** The header's way to the account page; looked up here, since the header's bind doesn't pass it. */
  @NonNull
  public final View accountButton;

  public NavDrawerHeaderAuthenticatedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvGreeting, @NonNull AppCompatTextView tvUserEmail, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.tvGreeting = tvGreeting;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.accountButton = rootView.findViewById(R.id.accountButton);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
