/*
 * Holds typed references to the views of the rewards details layout so callers reach them without
 * repeated ID lookups: fourteen children plus the root. A caller either inflates the layout
 * through one of the two inflate overloads or hands an already inflated root to bind. Both paths
 * end in bind, which looks up every required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Two of the references are bindings of
 * included progress layouts rather than plain views. The object keeps no state beyond these final
 * references, which never change once built.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_rewards_details. */
public final class FragmentRewardsDetailsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * layout whose root is another type fails with ClassCastException, and only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included progress layout, built by ProgressLayoutBinding.bind from the child
   * found under the loadingLayout ID. progressLayout below is a second, separate instance of the
   * same binding type.
   */
  @NonNull
  public final ProgressLayoutBinding loadingLayout;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final TextView tvRewardsYear;

  @NonNull
  public final TextView tvRewardsBalance;

  @NonNull
  public final TextView expirationDetailsText;

  /**
   * This and rvExpiringRewards are distinct RecyclerViews found under separate IDs, so setting up
   * one does not affect the other.
   */
  @NonNull
  public final RecyclerView rewardsExpiringRecyclerView;

  @NonNull
  public final RecyclerView rvExpiringRewards;

  @NonNull
  public final Button btnHowItWorks;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final TextView savingsSummaryText;

  @NonNull
  public final TextView myDonationsAmount;

  @NonNull
  public final TextView totalDonationsAmount;

  /**
   * A ConstraintLayout Group applies its visibility setting to the views it references, so the
   * caller can show or hide those views together through this one field.
   */
  @NonNull
  public final Group seeMyDonationHistoryGroup;

  private FragmentRewardsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressLayoutBinding loadingLayout, @NonNull ProgressLayoutBinding progressLayout, @NonNull TextView tvRewardsYear, @NonNull TextView tvRewardsBalance, @NonNull TextView expirationDetailsText, @NonNull RecyclerView rewardsExpiringRecyclerView, @NonNull RecyclerView rvExpiringRewards, @NonNull Button btnHowItWorks, @NonNull Button btnRedeem, @NonNull Button btnTerms, @NonNull TextView savingsSummaryText, @NonNull TextView myDonationsAmount, @NonNull TextView totalDonationsAmount, @NonNull Group seeMyDonationHistoryGroup) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.progressLayout = progressLayout;
    this.tvRewardsYear = tvRewardsYear;
    this.tvRewardsBalance = tvRewardsBalance;
    this.expirationDetailsText = expirationDetailsText;
    this.rewardsExpiringRecyclerView = rewardsExpiringRecyclerView;
    this.rvExpiringRewards = rvExpiringRewards;
    this.btnHowItWorks = btnHowItWorks;
    this.btnRedeem = btnRedeem;
    this.btnTerms = btnTerms;
    this.savingsSummaryText = savingsSummaryText;
    this.myDonationsAmount = myDonationsAmount;
    this.totalDonationsAmount = totalDonationsAmount;
    this.seeMyDonationHistoryGroup = seeMyDonationHistoryGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Lets code that knows only the ViewBinding interface get the inflated root to add or return
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than the parent. A non-null parent still supplies matching layout parameters, and the
    // root is then added by hand.
    View root = inflater.inflate(R.layout.fragment_rewards_details, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When the labeled block is left by break, it still names the
    // missing view, which the error message below uses.
    int id;
    // Each lookup runs in field order and breaks out at the first null. A layout missing several
    // views reports only the first in this order: with both btnRedeem and btnTerms absent, the
    // message names btnRedeem.
    missingId: {
      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_loadingLayout = ProgressLayoutBinding.bind(loadingLayout);

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

      id = R.id.tvRewardsYear;
      TextView tvRewardsYear = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsYear == null) {
        break missingId;
      }

      id = R.id.tvRewardsBalance;
      TextView tvRewardsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsBalance == null) {
        break missingId;
      }

      id = R.id.expirationDetailsText;
      TextView expirationDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (expirationDetailsText == null) {
        break missingId;
      }

      id = R.id.rewardsExpiringRecyclerView;
      RecyclerView rewardsExpiringRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsExpiringRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvExpiringRewards;
      RecyclerView rvExpiringRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiringRewards == null) {
        break missingId;
      }

      id = R.id.btnHowItWorks;
      Button btnHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (btnHowItWorks == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      Button btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.savingsSummaryText;
      TextView savingsSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (savingsSummaryText == null) {
        break missingId;
      }

      id = R.id.myDonationsAmount;
      TextView myDonationsAmount = ViewBindings.findChildViewById(rootView, id);
      if (myDonationsAmount == null) {
        break missingId;
      }

      id = R.id.totalDonationsAmount;
      TextView totalDonationsAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalDonationsAmount == null) {
        break missingId;
      }

      id = R.id.seeMyDonationHistoryGroup;
      Group seeMyDonationHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (seeMyDonationHistoryGroup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast happens here.
      return new FragmentRewardsDetailsBinding((ConstraintLayout) rootView, binding_loadingLayout, binding_progressLayout, tvRewardsYear, tvRewardsBalance, expirationDetailsText, rewardsExpiringRecyclerView, rvExpiringRewards, btnHowItWorks, btnRedeem, btnTerms, savingsSummaryText, myDonationsAmount, totalDonationsAmount, seeMyDonationHistoryGroup);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing btnTerms
    // yields a message ending in :id/btnTerms rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks a required view fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
