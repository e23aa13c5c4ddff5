/*
 * Wraps the root of the unauthenticated-questions layout, a ConstraintLayout, with no child views
 * bound. inflate creates the view detached, adds it to parent when asked, and then hands it to
 * bind, which only checks for null and casts.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welvozo.squishedpea.R;

public final class ItemRewardsUnauthenticatedQuestionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemRewardsUnauthenticatedQuestionsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRewardsUnauthenticatedQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind casts. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rewards_unauthenticated_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRewardsUnauthenticatedQuestionsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRewardsUnauthenticatedQuestionsBinding((ConstraintLayout) rootView);
  }
}
