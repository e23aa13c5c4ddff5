/*
 * Holds the card_unauthenticated root and its layoutLinkCard child. The inflate overloads inflate
 * the layout and pass the root to bind, which checks for that one child before building the
 * holder, so every instance has both references set.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The signed-out rewards card on the home screen (layout card_unauthenticated).
 */
public final class CardUnauthenticatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments; it is
   * not a separate child.
   */
  public final ConstraintLayout cardUnauthenticated;

  public final ConstraintLayout layoutLinkCard;

  public CardUnauthenticatedBinding(ConstraintLayout rootView, ConstraintLayout cardUnauthenticated, ConstraintLayout layoutLinkCard) {
    this.rootView = rootView;
    this.cardUnauthenticated = cardUnauthenticated;
    this.layoutLinkCard = layoutLinkCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardUnauthenticatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardUnauthenticatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for that parent; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.card_unauthenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardUnauthenticatedBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.layoutLinkCard;
      ConstraintLayout layoutLinkCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkCard == null) {
        break missingId;
      }

      return new CardUnauthenticatedBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, layoutLinkCard);
    }
    // This is reached only by a break, with id still on the lookup that failed; getResourceName
    // turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
