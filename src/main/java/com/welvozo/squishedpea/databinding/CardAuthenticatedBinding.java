package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The signed-in rewards card on the home screen (layout card_authenticated).
 */
public final class CardAuthenticatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout cardAuthenticated;

  public final ConstraintLayout layoutRewardsBalance;

  public CardAuthenticatedBinding(ConstraintLayout rootView, ConstraintLayout cardAuthenticated, ConstraintLayout layoutRewardsBalance) {
    this.rootView = rootView;
    this.cardAuthenticated = cardAuthenticated;
    this.layoutRewardsBalance = layoutRewardsBalance;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardAuthenticatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardAuthenticatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
      id = R.id.layoutRewardsBalance;
      ConstraintLayout layoutRewardsBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsBalance == null) {
        break missingId;
      }

      return new CardAuthenticatedBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, layoutRewardsBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
