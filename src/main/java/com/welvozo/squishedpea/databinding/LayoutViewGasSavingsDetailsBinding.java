/*
 * Binds the gas savings details section: three text views under a ConstraintLayout root. inflate
 * turns the layout into views and passes the root to bind. bind resolves the three views in a
 * fixed order and builds the holder only when every one is present. Otherwise it throws, naming
 * the first absent id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_view_gas_savings_details. */
public final class LayoutViewGasSavingsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field order matches the lookup order in bind and the constructor's parameter order.
   */
  @NonNull
  public final TextView tvViewGasSavingsDetails;

  @NonNull
  public final TextView tvViewSignupDetails;

  @NonNull
  public final TextView tvGoToRewards;

  private LayoutViewGasSavingsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvViewGasSavingsDetails, @NonNull TextView tvViewSignupDetails, @NonNull TextView tvGoToRewards) {
    this.rootView = rootView;
    this.tvViewGasSavingsDetails = tvViewGasSavingsDetails;
    this.tvViewSignupDetails = tvViewSignupDetails;
    this.tvGoToRewards = tvGoToRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewGasSavingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewGasSavingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so parent only provides layout parameters. addView below
    // runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_gas_savings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewGasSavingsDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is overwritten before each of the three lookups, so at a break it holds
      // the one that failed.
      id = R.id.tvViewGasSavingsDetails;
      TextView tvViewGasSavingsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGasSavingsDetails == null) {
        break missingId;
      }

      id = R.id.tvViewSignupDetails;
      TextView tvViewSignupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSignupDetails == null) {
        break missingId;
      }

      // For example, with the first two views found and tvGoToRewards missing, id is
      // R.id.tvGoToRewards when control breaks out here.
      id = R.id.tvGoToRewards;
      TextView tvGoToRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToRewards == null) {
        break missingId;
      }

      // All three views are non-null at this point. Only the ConstraintLayout cast of the root can
      // still throw.
      return new LayoutViewGasSavingsDetailsBinding((ConstraintLayout) rootView, tvViewGasSavingsDetails, tvViewSignupDetails, tvGoToRewards);
    }
    // getResourceName maps the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
