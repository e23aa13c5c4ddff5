/*
 * Holds the four TextViews of the rewards_points_balance layout (title, description, validity and
 * balance) beside their ConstraintLayout root, so callers can fill in point details through fields
 * instead of id lookups. inflate creates the view tree, optionally adds it to a parent, and then
 * hands the root to bind. bind can also be called directly on a tree inflated elsewhere, and it
 * either returns a fully populated binding or throws.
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

/** View binding for layout rewards_points_balance. */
public final class RewardsPointsBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPointDetailsTitle;

  @NonNull
  public final TextView tvPointDetailsDescription;

  @NonNull
  public final TextView tvPointDetailsAreValidFor;

  @NonNull
  public final TextView tvPointDetailsBalance;

  private RewardsPointsBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPointDetailsTitle, @NonNull TextView tvPointDetailsDescription, @NonNull TextView tvPointDetailsAreValidFor, @NonNull TextView tvPointDetailsBalance) {
    this.rootView = rootView;
    this.tvPointDetailsTitle = tvPointDetailsTitle;
    this.tvPointDetailsDescription = tvPointDetailsDescription;
    this.tvPointDetailsAreValidFor = tvPointDetailsAreValidFor;
    this.tvPointDetailsBalance = tvPointDetailsBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsPointsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // the returned getRoot() is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsPointsBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_points_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsPointsBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures. Each null lookup breaks past the return,
    // and because id still holds the id that failed, getResourceName can turn it into a
    // package:type/entry name for the exception message.
    missingId: {
      id = R.id.tvPointDetailsTitle;
      TextView tvPointDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsDescription;
      TextView tvPointDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsDescription == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsAreValidFor;
      TextView tvPointDetailsAreValidFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsAreValidFor == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsBalance;
      TextView tvPointDetailsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsBalance == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new RewardsPointsBalanceBinding((ConstraintLayout) rootView, tvPointDetailsTitle, tvPointDetailsDescription, tvPointDetailsAreValidFor, tvPointDetailsBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
