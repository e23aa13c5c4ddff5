/*
 * Holds typed references to the views of fragment_charity_donations: two toolbar includes, the
 * charity image and description, two points texts, a spinner, redeem and action buttons, and a
 * progress include. inflate builds the layout and hands it to bind, which finds each required
 * child in a fixed order, wraps include roots in their binding classes, and throws
 * NullPointerException naming the first id it cannot find. The spinner field is not looked up by
 * its own id: bind fills it with the same Spinner found as spinnerDonateToPolice, so both public
 * fields point at one view and a change made through either shows in the other.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_charity_donations: the rewards tab's donations: the charity, the card's points, the donation choices, redeem and back. */
public final class FragmentCharityDonationsBinding implements ViewBinding {
  /**
   * Root cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarRewardsBinding toolbarRewards;

  @NonNull
  public final ToolbarCharityDonationsBinding toolbar;

  @NonNull
  public final ImageView charityImage;

  @NonNull
  public final TextView charityDescription;

  @NonNull
  public final TextView totalPointsText;

  /**
   * Found by the id spinnerDonateToPolice; the spinner field below refers to this same object.
   */
  @NonNull
  public final Spinner spinnerDonateToPolice;

  @NonNull
  public final TextView balancePointsText;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressLayoutBinding progressBarLayout;

  /**
   * Has no id of its own: bind sets it to the spinnerDonateToPolice view, so an adapter or
   * selection listener set through either field replaces one set through the other.
   */
  @NonNull
  public final Spinner spinner;

  private FragmentCharityDonationsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarRewardsBinding toolbarRewards, @NonNull ToolbarCharityDonationsBinding toolbar, @NonNull ImageView charityImage, @NonNull TextView charityDescription, @NonNull TextView totalPointsText, @NonNull Spinner spinnerDonateToPolice, @NonNull TextView balancePointsText, @NonNull Button btnRedeem, @NonNull Button actionButton, @NonNull ProgressLayoutBinding progressBarLayout, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.toolbarRewards = toolbarRewards;
    this.toolbar = toolbar;
    this.charityImage = charityImage;
    this.charityDescription = charityDescription;
    this.totalPointsText = totalPointsText;
    this.spinnerDonateToPolice = spinnerDonateToPolice;
    this.balancePointsText = balancePointsText;
    this.btnRedeem = btnRedeem;
    this.actionButton = actionButton;
    this.progressBarLayout = progressBarLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharityDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharityDonationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_charity_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharityDonationsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves the first missing id for the
    // message below.
    missingId: {
      id = R.id.toolbarRewards;
      View toolbarRewards = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRewards == null) {
        break missingId;
      }
      // Both toolbar includes, toolbarRewards and toolbar, must be present; each root is bound to
      // its own binding type.
      ToolbarRewardsBinding binding_toolbarRewards = ToolbarRewardsBinding.bind(toolbarRewards);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCharityDonationsBinding binding_toolbar = ToolbarCharityDonationsBinding.bind(toolbar);

      id = R.id.charityImage;
      ImageView charityImage = ViewBindings.findChildViewById(rootView, id);
      if (charityImage == null) {
        break missingId;
      }

      id = R.id.charityDescription;
      TextView charityDescription = ViewBindings.findChildViewById(rootView, id);
      if (charityDescription == null) {
        break missingId;
      }

      id = R.id.totalPointsText;
      TextView totalPointsText = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsText == null) {
        break missingId;
      }

      id = R.id.spinnerDonateToPolice;
      Spinner spinnerDonateToPolice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDonateToPolice == null) {
        break missingId;
      }

      id = R.id.balancePointsText;
      TextView balancePointsText = ViewBindings.findChildViewById(rootView, id);
      if (balancePointsText == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBarLayout = ProgressLayoutBinding.bind(progressBarLayout);

      // the layout has one spinner (the donations); the observer of the donation choices reads it as spinner
      Spinner spinner = spinnerDonateToPolice;

      // Passes the same Spinner twice, once as spinnerDonateToPolice and once as spinner, so the
      // constructor stores one view in two fields.
      return new FragmentCharityDonationsBinding((LinearLayout) rootView, binding_toolbarRewards, binding_toolbar, charityImage, charityDescription, totalPointsText, spinnerDonateToPolice, balancePointsText, btnRedeem, actionButton, binding_progressBarLayout, spinner);
    }
    // Only reached after a break; a missing spinnerDonateToPolice is reported under that id, since
    // spinner has no lookup of its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
