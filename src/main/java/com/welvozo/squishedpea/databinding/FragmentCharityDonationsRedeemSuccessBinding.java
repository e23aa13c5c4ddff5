/*
 * Holds typed references to the views of fragment_charity_donations_redeem_success: a toolbar
 * include bound as ToolbarCharityDonationsSuccessBinding, a points-amount text, a donation summary
 * text, a done button, and contact-us and back-to-rewards texts. inflate inflates the layout and
 * hands its root to bind, which looks up each of the six required ids in order and either builds
 * the binding or throws NullPointerException naming the first id absent. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_charity_donations_redeem_success: a donation's success: the points left, what was given, done, contact us and back to rewards. */
public final class FragmentCharityDonationsRedeemSuccessBinding implements ViewBinding {
  /**
   * The same view the caller passed to bind or that inflate created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarCharityDonationsSuccessBinding toolbar;

  @NonNull
  public final TextView tvPointsAmount;

  @NonNull
  public final TextView tvDonationSummary;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvBackToRewards;

  private FragmentCharityDonationsRedeemSuccessBinding(@NonNull LinearLayout rootView, @NonNull ToolbarCharityDonationsSuccessBinding toolbar, @NonNull TextView tvPointsAmount, @NonNull TextView tvDonationSummary, @NonNull Button btnDone, @NonNull TextView tvContactUs, @NonNull TextView tvBackToRewards) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvPointsAmount = tvPointsAmount;
    this.tvDonationSummary = tvDonationSummary;
    this.btnDone = btnDone;
    this.tvContactUs = tvContactUs;
    this.tvBackToRewards = tvBackToRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharityDonationsRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without container layout params and left unattached; the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharityDonationsRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while attachment is done below only when asked.
    View root = inflater.inflate(R.layout.fragment_charity_donations_redeem_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharityDonationsRedeemSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks out with id still set to it; e.g. if only tvContactUs is absent, the
    // lookups for toolbar through btnDone succeed and the message names tvContactUs.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an include, so its root is wrapped by its own binding class instead of
      // being stored as a plain view.
      ToolbarCharityDonationsSuccessBinding binding_toolbar = ToolbarCharityDonationsSuccessBinding.bind(toolbar);

      id = R.id.tvPointsAmount;
      TextView tvPointsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAmount == null) {
        break missingId;
      }

      id = R.id.tvDonationSummary;
      TextView tvDonationSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationSummary == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvBackToRewards;
      TextView tvBackToRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToRewards == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentCharityDonationsRedeemSuccessBinding((LinearLayout) rootView, binding_toolbar, tvPointsAmount, tvDonationSummary, btnDone, tvContactUs, tvBackToRewards);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
