/*
 * Gives typed access to the views of layout card_authenticated. inflate creates the tree and calls
 * bind, which takes the root itself as cardAuthenticated and then finds eight descendants by id,
 * from layoutRewardsBalance through tvLearnMore. All eight must be present before the constructor
 * runs; the first absent one ends binding with a NullPointerException naming it. The constructor
 * is public and stores whatever it receives without null checks.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * Signed-in rewards card on home (layout card_authenticated).
 */
public final class CardAuthenticatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Set from the root view itself in bind, so it is the same object that getRoot returns.
   */
  public final ConstraintLayout cardAuthenticated;

  public final ConstraintLayout layoutRewardsBalance;

  public final TextView tvRewardTitle;

  public final TextView tvMyPoint;

  public final TextView tvMyChoice;

  public final TextView tvPoint;

  public final TextView tvRewardWidgetDescNoPoint;

  public final TextView tvViewRewards;

  public final TextView tvLearnMore;

  /**
   * This constructor checks none of its arguments, so code that calls it directly bypasses the
   * missing-view check in bind and must supply every view itself.
   */
  public CardAuthenticatedBinding(ConstraintLayout rootView, ConstraintLayout cardAuthenticated, ConstraintLayout layoutRewardsBalance, TextView tvRewardTitle, TextView tvMyPoint, TextView tvMyChoice, TextView tvPoint, TextView tvRewardWidgetDescNoPoint, TextView tvViewRewards, TextView tvLearnMore) {
    this.rootView = rootView;
    this.cardAuthenticated = cardAuthenticated;
    this.layoutRewardsBalance = layoutRewardsBalance;
    this.tvRewardTitle = tvRewardTitle;
    this.tvMyPoint = tvMyPoint;
    this.tvMyChoice = tvMyChoice;
    this.tvPoint = tvPoint;
    this.tvRewardWidgetDescNoPoint = tvRewardWidgetDescNoPoint;
    this.tvViewRewards = tvViewRewards;
    this.tvLearnMore = tvLearnMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardAuthenticatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardAuthenticatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only supplies layout parameters; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.card_authenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardAuthenticatedBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      // The root is used directly rather than searched for, because findChildViewById looks only
      // below the view it is given. This cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout cardAuthenticated = (ConstraintLayout) rootView;

      // Lookups run in declaration order and id is set before each one, so the error names the
      // first missing view. For example, with tvMyChoice absent, the three earlier lookups succeed
      // and the message names tvMyChoice.
      id = R.id.layoutRewardsBalance;
      ConstraintLayout layoutRewardsBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsBalance == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvMyPoint;
      TextView tvMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoint == null) {
        break missingId;
      }

      id = R.id.tvMyChoice;
      TextView tvMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyChoice == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvRewardWidgetDescNoPoint;
      TextView tvRewardWidgetDescNoPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardWidgetDescNoPoint == null) {
        break missingId;
      }

      id = R.id.tvViewRewards;
      TextView tvViewRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRewards == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      return new CardAuthenticatedBinding((ConstraintLayout) rootView, cardAuthenticated, layoutRewardsBalance, tvRewardTitle, tvMyPoint, tvMyChoice, tvPoint, tvRewardWidgetDescNoPoint, tvViewRewards, tvLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
