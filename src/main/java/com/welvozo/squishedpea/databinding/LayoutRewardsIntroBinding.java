/*
 * Binds an intro layout rooted in a ConstraintLayout and exposes eight child views: five TextViews
 * and three Buttons. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child in field order and constructs the binding only when all eight are present. A
 * missing child ends binding with a NullPointerException naming the first ID not found, so no
 * binding is ever produced with a null field.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_rewards_intro. */
public final class LayoutRewardsIntroBinding implements ViewBinding {
  /**
   * Kept private; callers get the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlreadyHaveUser;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnDownlaod;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView tvGasSavingsBanner;

  @NonNull
  public final TextView tvMyLifeLabel;

  @NonNull
  public final TextView tvSpecialOffersLabel;

  /**
   * Called only from bind, and only with views that were all found.
   */
  private LayoutRewardsIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAlreadyHaveUser, @NonNull TextView tvSignIn, @NonNull Button btnSignIn, @NonNull Button btnDownlaod, @NonNull Button btnRegister, @NonNull TextView tvGasSavingsBanner, @NonNull TextView tvMyLifeLabel, @NonNull TextView tvSpecialOffersLabel) {
    this.rootView = rootView;
    this.tvAlreadyHaveUser = tvAlreadyHaveUser;
    this.tvSignIn = tvSignIn;
    this.btnSignIn = btnSignIn;
    this.btnDownlaod = btnDownlaod;
    this.btnRegister = btnRegister;
    this.tvGasSavingsBanner = tvGasSavingsBanner;
    this.tvMyLifeLabel = tvMyLifeLabel;
    this.tvSpecialOffersLabel = tvSpecialOffersLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardsIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardsIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand so the returned root
    // is always the inflated view. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_rewards_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardsIntroBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path below can name it.
    int id;
    // Eight lookups run in a fixed order, and the first null breaks out. For instance, if the
    // first four views are present and btnRegister is absent, the fifth check breaks with id equal
    // to R.id.btnRegister.
    missingId: {
      id = R.id.tvAlreadyHaveUser;
      TextView tvAlreadyHaveUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveUser == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      // findChildViewById is generic and returns the type of the variable it is assigned to. A
      // view of another class under this ID therefore fails with ClassCastException here, not with
      // the missing-ID error.
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnDownlaod;
      Button btnDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (btnDownlaod == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.tvGasSavingsBanner;
      TextView tvGasSavingsBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvGasSavingsBanner == null) {
        break missingId;
      }

      id = R.id.tvMyLifeLabel;
      TextView tvMyLifeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLifeLabel == null) {
        break missingId;
      }

      id = R.id.tvSpecialOffersLabel;
      TextView tvSpecialOffersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOffersLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new LayoutRewardsIntroBinding((ConstraintLayout) rootView, tvAlreadyHaveUser, tvSignIn, btnSignIn, btnDownlaod, btnRegister, tvGasSavingsBanner, tvMyLifeLabel, tvSpecialOffersLabel);
    }
    // Converts the failing ID to its resource name before throwing; this path returns no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
