/*
 * Binds the rewards screen under a ConstraintLayout root: three text views, two ConstraintLayout
 * sections, a RecyclerView of offers and six included layouts. Each include is found as a plain
 * View and handed to its own binding's bind. Both inflate overloads inflate fragment_my_rewards
 * and then call bind, which checks the views in declaration order. The binding is built only once
 * every view is found. The first missing ID stops the checks and is reported in a
 * NullPointerException, so a later view's absence only shows once the earlier ones are present.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_my_rewards. */
public final class FragmentMyRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRewardsHelp;

  @NonNull
  public final TextView tvPointsDescription;

  @NonNull
  public final TextView tvPointsSubtitle;

  @NonNull
  public final ConstraintLayout layoutRewardsInfo;

  @NonNull
  public final LayoutLegacyGasSavingsBinding layoutLegacyGasSavings;

  /**
   * Holds the binding of the include whose ID is layoutRedeemRewards; the field is named after the
   * include's ID and the type after the layout it uses, and the two need not match.
   */
  @NonNull
  public final RewardsSummaryCardViewBinding layoutRedeemRewards;

  @NonNull
  public final RewardsPointsBalanceBinding layoutRewardPointDetails;

  @NonNull
  public final LayoutRewardPointDetailsBinding rewardPointDetails;

  @NonNull
  public final LayoutRedeemPointsBinding redeemPoints;

  @NonNull
  public final ConstraintLayout layoutSpecialsOffers;

  @NonNull
  public final RecyclerView rvLoyaltyOffers;

  /**
   * The progress include; like the other included sections it is reached through its binding, not
   * as a bare view.
   */
  @NonNull
  public final ProgressLayoutBinding loadingView;

  private FragmentMyRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRewardsHelp, @NonNull TextView tvPointsDescription, @NonNull TextView tvPointsSubtitle, @NonNull ConstraintLayout layoutRewardsInfo, @NonNull LayoutLegacyGasSavingsBinding layoutLegacyGasSavings, @NonNull RewardsSummaryCardViewBinding layoutRedeemRewards, @NonNull RewardsPointsBalanceBinding layoutRewardPointDetails, @NonNull LayoutRewardPointDetailsBinding rewardPointDetails, @NonNull LayoutRedeemPointsBinding redeemPoints, @NonNull ConstraintLayout layoutSpecialsOffers, @NonNull RecyclerView rvLoyaltyOffers, @NonNull ProgressLayoutBinding loadingView) {
    this.rootView = rootView;
    this.tvRewardsHelp = tvRewardsHelp;
    this.tvPointsDescription = tvPointsDescription;
    this.tvPointsSubtitle = tvPointsSubtitle;
    this.layoutRewardsInfo = layoutRewardsInfo;
    this.layoutLegacyGasSavings = layoutLegacyGasSavings;
    this.layoutRedeemRewards = layoutRedeemRewards;
    this.layoutRewardPointDetails = layoutRewardPointDetails;
    this.rewardPointDetails = rewardPointDetails;
    this.redeemPoints = redeemPoints;
    this.layoutSpecialsOffers = layoutSpecialsOffers;
    this.rvLoyaltyOffers = rvLoyaltyOffers;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the container, while
    // attachment waits for the check below; addView runs only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRewardsHelp;
      TextView tvRewardsHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsHelp == null) {
        break missingId;
      }

      id = R.id.tvPointsDescription;
      TextView tvPointsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDescription == null) {
        break missingId;
      }

      id = R.id.tvPointsSubtitle;
      TextView tvPointsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsSubtitle == null) {
        break missingId;
      }

      id = R.id.layoutRewardsInfo;
      // findChildViewById returns a generic type, so assigning to ConstraintLayout adds a cast: a
      // view with this ID of another class throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout layoutRewardsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsInfo == null) {
        break missingId;
      }

      id = R.id.layoutLegacyGasSavings;
      View layoutLegacyGasSavings = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegacyGasSavings == null) {
        break missingId;
      }
      // The included binding runs its own lookups inside the include's root, so a gap inside that
      // layout fails here with that binding's error, before the remaining IDs of this screen are
      // checked.
      LayoutLegacyGasSavingsBinding binding_layoutLegacyGasSavings = LayoutLegacyGasSavingsBinding.bind(layoutLegacyGasSavings);

      id = R.id.layoutRedeemRewards;
      View layoutRedeemRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeemRewards == null) {
        break missingId;
      }
      RewardsSummaryCardViewBinding binding_layoutRedeemRewards = RewardsSummaryCardViewBinding.bind(layoutRedeemRewards);

      id = R.id.layoutRewardPointDetails;
      View layoutRewardPointDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardPointDetails == null) {
        break missingId;
      }
      RewardsPointsBalanceBinding binding_layoutRewardPointDetails = RewardsPointsBalanceBinding.bind(layoutRewardPointDetails);

      id = R.id.rewardPointDetails;
      View rewardPointDetails = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointDetails == null) {
        break missingId;
      }
      LayoutRewardPointDetailsBinding binding_rewardPointDetails = LayoutRewardPointDetailsBinding.bind(rewardPointDetails);

      id = R.id.redeemPoints;
      View redeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemPoints == null) {
        break missingId;
      }
      LayoutRedeemPointsBinding binding_redeemPoints = LayoutRedeemPointsBinding.bind(redeemPoints);

      id = R.id.layoutSpecialsOffers;
      ConstraintLayout layoutSpecialsOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialsOffers == null) {
        break missingId;
      }

      id = R.id.rvLoyaltyOffers;
      RecyclerView rvLoyaltyOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvLoyaltyOffers == null) {
        break missingId;
      }

      // loadingView is the last required ID; if it is null it is still the one named, since id was
      // set just above.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_loadingView = ProgressLayoutBinding.bind(loadingView);

      // Reached only when all twelve lookups succeed; the root is cast to ConstraintLayout, so a
      // view tree whose root is another type throws ClassCastException even though every child was
      // found.
      return new FragmentMyRewardsBinding((ConstraintLayout) rootView, tvRewardsHelp, tvPointsDescription, tvPointsSubtitle, layoutRewardsInfo, binding_layoutLegacyGasSavings, binding_layoutRedeemRewards, binding_layoutRewardPointDetails, binding_rewardPointDetails, binding_redeemPoints, layoutSpecialsOffers, rvLoyaltyOffers, binding_loadingView);
    }
    // Example: if tvPointsSubtitle is absent, id still holds R.id.tvPointsSubtitle from the failed
    // step. getResourceName returns the full name ending in id/tvPointsSubtitle, and the exception
    // message appends that text to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
