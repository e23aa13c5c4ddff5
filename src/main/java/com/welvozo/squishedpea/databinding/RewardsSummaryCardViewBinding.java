/*
 * Binds the rewards_summary_card_view layout, whose ConstraintLayout root carries two parallel
 * nine-view sections, grocery dollars and gas savings. Each section has a title, arrow, redeem
 * container and text, expiration-in-days container, description and value, expiration-details
 * container, and divider. The layout also holds a gas tracking history container, a point balance
 * and a points-expire label. One child, layoutViewGasSavingsDetails, is stored as a nested
 * LayoutViewGasSavingsDetailsBinding rather than as a raw view. inflate creates the tree and
 * delegates to bind, which resolves twenty-two ids in field order and stops at the first missing
 * one.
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

/** View binding for layout rewards_summary_card_view. */
public final class RewardsSummaryCardViewBinding implements ViewBinding {
  /**
   * getRoot returns this view. It comes from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a binding object rather than a View. It is built by passing the view found under
   * this id to LayoutViewGasSavingsDetailsBinding.bind, and callers reach the included section
   * through it.
   */
  @NonNull
  public final LayoutViewGasSavingsDetailsBinding layoutViewGasSavingsDetails;

  @NonNull
  public final ConstraintLayout layoutViewGasTrackingHistory;

  @NonNull
  public final TextView tvGroceryDollarsTitle;

  @NonNull
  public final ImageView ivGroceryDollarsArrow;

  @NonNull
  public final ConstraintLayout layoutRedeemGroceryDollars;

  @NonNull
  public final TextView tvRedeemGroceryDollars;

  @NonNull
  public final ConstraintLayout layoutExpirationInXDaysLayout;

  @NonNull
  public final TextView tvExpirationInXDaysDesc;

  @NonNull
  public final TextView tvExpirationInXDays;

  @NonNull
  public final ConstraintLayout layoutViewExpirationDetails;

  /**
   * Typed only as View, so bind accepts any view class under this id. The same holds for
   * dividerGasSavings1.
   */
  @NonNull
  public final View dividerGroceryDollars1;

  @NonNull
  public final TextView tvGasSavingsTitle;

  @NonNull
  public final ImageView ivGasSavingsArrow;

  @NonNull
  public final ConstraintLayout layoutRedeemGasSavings;

  @NonNull
  public final TextView tvRedeemGasSavings;

  @NonNull
  public final ConstraintLayout layoutGasExpirationInXDaysLayout;

  @NonNull
  public final TextView tvGasExpirationInXDaysDesc;

  @NonNull
  public final TextView tvGasExpirationInXDays;

  @NonNull
  public final ConstraintLayout layoutGasViewExpirationDetails;

  @NonNull
  public final View dividerGasSavings1;

  @NonNull
  public final TextView tvPointBalance;

  @NonNull
  public final TextView tvPointsExpireLabel;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling.
   */
  private RewardsSummaryCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutViewGasSavingsDetailsBinding layoutViewGasSavingsDetails, @NonNull ConstraintLayout layoutViewGasTrackingHistory, @NonNull TextView tvGroceryDollarsTitle, @NonNull ImageView ivGroceryDollarsArrow, @NonNull ConstraintLayout layoutRedeemGroceryDollars, @NonNull TextView tvRedeemGroceryDollars, @NonNull ConstraintLayout layoutExpirationInXDaysLayout, @NonNull TextView tvExpirationInXDaysDesc, @NonNull TextView tvExpirationInXDays, @NonNull ConstraintLayout layoutViewExpirationDetails, @NonNull View dividerGroceryDollars1, @NonNull TextView tvGasSavingsTitle, @NonNull ImageView ivGasSavingsArrow, @NonNull ConstraintLayout layoutRedeemGasSavings, @NonNull TextView tvRedeemGasSavings, @NonNull ConstraintLayout layoutGasExpirationInXDaysLayout, @NonNull TextView tvGasExpirationInXDaysDesc, @NonNull TextView tvGasExpirationInXDays, @NonNull ConstraintLayout layoutGasViewExpirationDetails, @NonNull View dividerGasSavings1, @NonNull TextView tvPointBalance, @NonNull TextView tvPointsExpireLabel) {
    this.rootView = rootView;
    this.layoutViewGasSavingsDetails = layoutViewGasSavingsDetails;
    this.layoutViewGasTrackingHistory = layoutViewGasTrackingHistory;
    this.tvGroceryDollarsTitle = tvGroceryDollarsTitle;
    this.ivGroceryDollarsArrow = ivGroceryDollarsArrow;
    this.layoutRedeemGroceryDollars = layoutRedeemGroceryDollars;
    this.tvRedeemGroceryDollars = tvRedeemGroceryDollars;
    this.layoutExpirationInXDaysLayout = layoutExpirationInXDaysLayout;
    this.tvExpirationInXDaysDesc = tvExpirationInXDaysDesc;
    this.tvExpirationInXDays = tvExpirationInXDays;
    this.layoutViewExpirationDetails = layoutViewExpirationDetails;
    this.dividerGroceryDollars1 = dividerGroceryDollars1;
    this.tvGasSavingsTitle = tvGasSavingsTitle;
    this.ivGasSavingsArrow = ivGasSavingsArrow;
    this.layoutRedeemGasSavings = layoutRedeemGasSavings;
    this.tvRedeemGasSavings = tvRedeemGasSavings;
    this.layoutGasExpirationInXDaysLayout = layoutGasExpirationInXDaysLayout;
    this.tvGasExpirationInXDaysDesc = tvGasExpirationInXDaysDesc;
    this.tvGasExpirationInXDays = tvGasExpirationInXDays;
    this.layoutGasViewExpirationDetails = layoutGasViewExpirationDetails;
    this.dividerGasSavings1 = dividerGasSavings1;
    this.tvPointBalance = tvPointBalance;
    this.tvPointsExpireLabel = tvPointsExpireLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsSummaryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root stays unattached, and its layout_
    // attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsSummaryCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the card's own root, which bind needs,
    // instead of the parent. Attachment is then done by hand, and only when requested. A true flag
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.rewards_summary_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsSummaryCardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after the block can still read the
    // id of the lookup that was in progress.
    int id;
    missingId: {
      // Example: if the layout lacks tvRedeemGasSavings, the fourteen lookups before it succeed,
      // id is left at R.id.tvRedeemGasSavings, and the exception names that id. The ids after it
      // are never checked.
      id = R.id.layoutViewGasSavingsDetails;
      View layoutViewGasSavingsDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewGasSavingsDetails == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before the remaining lookups.
      // Any exception it throws propagates from here directly and does not pass through this
      // method's missingId path.
      LayoutViewGasSavingsDetailsBinding binding_layoutViewGasSavingsDetails = LayoutViewGasSavingsDetailsBinding.bind(layoutViewGasSavingsDetails);

      id = R.id.layoutViewGasTrackingHistory;
      ConstraintLayout layoutViewGasTrackingHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewGasTrackingHistory == null) {
        break missingId;
      }

      id = R.id.tvGroceryDollarsTitle;
      TextView tvGroceryDollarsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroceryDollarsTitle == null) {
        break missingId;
      }

      id = R.id.ivGroceryDollarsArrow;
      // The generic result is cast to the declared local type, so a view of another class under
      // this id fails with ClassCastException rather than with the missing-view message.
      ImageView ivGroceryDollarsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroceryDollarsArrow == null) {
        break missingId;
      }

      id = R.id.layoutRedeemGroceryDollars;
      ConstraintLayout layoutRedeemGroceryDollars = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeemGroceryDollars == null) {
        break missingId;
      }

      id = R.id.tvRedeemGroceryDollars;
      TextView tvRedeemGroceryDollars = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemGroceryDollars == null) {
        break missingId;
      }

      id = R.id.layoutExpirationInXDaysLayout;
      ConstraintLayout layoutExpirationInXDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpirationInXDaysLayout == null) {
        break missingId;
      }

      id = R.id.tvExpirationInXDaysDesc;
      TextView tvExpirationInXDaysDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationInXDaysDesc == null) {
        break missingId;
      }

      id = R.id.tvExpirationInXDays;
      TextView tvExpirationInXDays = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationInXDays == null) {
        break missingId;
      }

      id = R.id.layoutViewExpirationDetails;
      ConstraintLayout layoutViewExpirationDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewExpirationDetails == null) {
        break missingId;
      }

      id = R.id.dividerGroceryDollars1;
      View dividerGroceryDollars1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGroceryDollars1 == null) {
        break missingId;
      }

      id = R.id.tvGasSavingsTitle;
      TextView tvGasSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGasSavingsTitle == null) {
        break missingId;
      }

      id = R.id.ivGasSavingsArrow;
      ImageView ivGasSavingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGasSavingsArrow == null) {
        break missingId;
      }

      id = R.id.layoutRedeemGasSavings;
      ConstraintLayout layoutRedeemGasSavings = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeemGasSavings == null) {
        break missingId;
      }

      id = R.id.tvRedeemGasSavings;
      TextView tvRedeemGasSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemGasSavings == null) {
        break missingId;
      }

      id = R.id.layoutGasExpirationInXDaysLayout;
      ConstraintLayout layoutGasExpirationInXDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasExpirationInXDaysLayout == null) {
        break missingId;
      }

      id = R.id.tvGasExpirationInXDaysDesc;
      TextView tvGasExpirationInXDaysDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGasExpirationInXDaysDesc == null) {
        break missingId;
      }

      id = R.id.tvGasExpirationInXDays;
      TextView tvGasExpirationInXDays = ViewBindings.findChildViewById(rootView, id);
      if (tvGasExpirationInXDays == null) {
        break missingId;
      }

      id = R.id.layoutGasViewExpirationDetails;
      ConstraintLayout layoutGasViewExpirationDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasViewExpirationDetails == null) {
        break missingId;
      }

      id = R.id.dividerGasSavings1;
      View dividerGasSavings1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGasSavings1 == null) {
        break missingId;
      }

      id = R.id.tvPointBalance;
      TextView tvPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointBalance == null) {
        break missingId;
      }

      id = R.id.tvPointsExpireLabel;
      TextView tvPointsExpireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExpireLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. The nested binding object, not the
      // raw included view, is passed as the second argument.
      return new RewardsSummaryCardViewBinding((ConstraintLayout) rootView, binding_layoutViewGasSavingsDetails, layoutViewGasTrackingHistory, tvGroceryDollarsTitle, ivGroceryDollarsArrow, layoutRedeemGroceryDollars, tvRedeemGroceryDollars, layoutExpirationInXDaysLayout, tvExpirationInXDaysDesc, tvExpirationInXDays, layoutViewExpirationDetails, dividerGroceryDollars1, tvGasSavingsTitle, ivGasSavingsArrow, layoutRedeemGasSavings, tvRedeemGasSavings, layoutGasExpirationInXDaysLayout, tvGasExpirationInXDaysDesc, tvGasExpirationInXDays, layoutGasViewExpirationDetails, dividerGasSavings1, tvPointBalance, tvPointsExpireLabel);
    }
    // Reached only through a break. The thrown NullPointerException stops construction, so bind
    // never returns a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
