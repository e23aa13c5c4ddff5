/*
 * Gives typed access to the redeem-points layout: a ConstraintLayout root with title and amount
 * texts for grocery and gas dollars, a redeem-reward text, a warning image and an unavailable
 * text. The inflate overloads create the view tree and pass its root to bind, which finds the
 * seven children by ID in field order. It returns the binding only if all are found, and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_redeem_points. */
public final class LayoutRedeemPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtGroceryDollarsTitle;

  @NonNull
  public final TextView txtGroceryDollarsAmount;

  @NonNull
  public final TextView txtGasDollarsTitle;

  @NonNull
  public final TextView txtGasDollarsAmount;

  @NonNull
  public final TextView redeemReward;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextView txtUnavailable;

  private LayoutRedeemPointsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtGroceryDollarsTitle, @NonNull TextView txtGroceryDollarsAmount, @NonNull TextView txtGasDollarsTitle, @NonNull TextView txtGasDollarsAmount, @NonNull TextView redeemReward, @NonNull ImageView imgWarning, @NonNull TextView txtUnavailable) {
    this.rootView = rootView;
    this.txtGroceryDollarsTitle = txtGroceryDollarsTitle;
    this.txtGroceryDollarsAmount = txtGroceryDollarsAmount;
    this.txtGasDollarsTitle = txtGasDollarsTitle;
    this.txtGasDollarsAmount = txtGasDollarsAmount;
    this.redeemReward = redeemReward;
    this.imgWarning = imgWarning;
    this.txtUnavailable = txtUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedeemPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedeemPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the return value is the ConstraintLayout root that bind
    // expects. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_redeem_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break carries that ID to the throw. If
    // txtGasDollarsTitle is absent, for example, the message names it and the four later lookups
    // never run.
    missingId: {
      id = R.id.txtGroceryDollarsTitle;
      TextView txtGroceryDollarsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGroceryDollarsTitle == null) {
        break missingId;
      }

      id = R.id.txtGroceryDollarsAmount;
      TextView txtGroceryDollarsAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtGroceryDollarsAmount == null) {
        break missingId;
      }

      id = R.id.txtGasDollarsTitle;
      TextView txtGasDollarsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGasDollarsTitle == null) {
        break missingId;
      }

      id = R.id.txtGasDollarsAmount;
      TextView txtGasDollarsAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtGasDollarsAmount == null) {
        break missingId;
      }

      id = R.id.redeemReward;
      TextView redeemReward = ViewBindings.findChildViewById(rootView, id);
      if (redeemReward == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.txtUnavailable;
      TextView txtUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (txtUnavailable == null) {
        break missingId;
      }

      // All seven children were found to reach here; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutRedeemPointsBinding((ConstraintLayout) rootView, txtGroceryDollarsTitle, txtGroceryDollarsAmount, txtGasDollarsTitle, txtGasDollarsAmount, redeemReward, imgWarning, txtUnavailable);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
