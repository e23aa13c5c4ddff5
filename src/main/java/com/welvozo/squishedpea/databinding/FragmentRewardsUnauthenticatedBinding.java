/*
 * Binds the signed-out rewards layout to typed fields: two buttons, one TextView, one RecyclerView
 * and two separate instances of the rewards intro layout binding. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up each child by ID in field order and throws a
 * NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_rewards_unauthenticated. */
public final class FragmentRewardsUnauthenticatedBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; bind casts the given root to that type after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  /**
   * One of two LayoutRewardsIntroBinding fields. Each wraps the view found under its own ID, so
   * changes made through one do not reach the other.
   */
  @NonNull
  public final LayoutRewardsIntroBinding rewardsIntroLayout;

  @NonNull
  public final LayoutRewardsIntroBinding introLayout;

  @NonNull
  public final Button btnViewDetails;

  @NonNull
  public final TextView findRewardsCustomerServiceNumber;

  @NonNull
  public final RecyclerView rewardsUnauthFaqRecyclerview;

  /**
   * Private, and reached only from bind once every child was found.
   */
  private FragmentRewardsUnauthenticatedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn, @NonNull LayoutRewardsIntroBinding rewardsIntroLayout, @NonNull LayoutRewardsIntroBinding introLayout, @NonNull Button btnViewDetails, @NonNull TextView findRewardsCustomerServiceNumber, @NonNull RecyclerView rewardsUnauthFaqRecyclerview) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.rewardsIntroLayout = rewardsIntroLayout;
    this.introLayout = introLayout;
    this.btnViewDetails = btnViewDetails;
    this.findRewardsCustomerServiceNumber = findRewardsCustomerServiceNumber;
    this.rewardsUnauthFaqRecyclerview = rewardsUnauthFaqRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsUnauthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsUnauthenticatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attachment, if requested, is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards_unauthenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsUnauthenticatedBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block early, and id still holds the failing ID for the message.
    // For example, a missing introLayout after rewardsIntroLayout was found reports introLayout.
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.rewardsIntroLayout;
      View rewardsIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIntroLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutRewardsIntroBinding.bind never receives null
      // from this path.
      LayoutRewardsIntroBinding binding_rewardsIntroLayout = LayoutRewardsIntroBinding.bind(rewardsIntroLayout);

      id = R.id.introLayout;
      View introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }
      LayoutRewardsIntroBinding binding_introLayout = LayoutRewardsIntroBinding.bind(introLayout);

      id = R.id.btnViewDetails;
      Button btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.findRewardsCustomerServiceNumber;
      TextView findRewardsCustomerServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (findRewardsCustomerServiceNumber == null) {
        break missingId;
      }

      id = R.id.rewardsUnauthFaqRecyclerview;
      RecyclerView rewardsUnauthFaqRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rewardsUnauthFaqRecyclerview == null) {
        break missingId;
      }

      // Only success path; a root of a type other than ConstraintLayout throws ClassCastException
      // at this cast.
      return new FragmentRewardsUnauthenticatedBinding((ConstraintLayout) rootView, btnSignIn, binding_rewardsIntroLayout, binding_introLayout, btnViewDetails, findRewardsCustomerServiceNumber, rewardsUnauthFaqRecyclerview);
    }
    // Turns the ID into its resource name, so a missing btnSignIn gives a message ending in
    // :id/btnSignIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
