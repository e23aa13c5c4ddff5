/*
 * Holds typed references to the views of the fragment_charity_donation layout: a toolbar include,
 * a donation-amount text, two spinners, donate and cancel buttons, and two progress includes.
 * Callers either inflate the layout through inflate, whose two forms both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child in a fixed order and
 * wraps include roots in their own binding classes. The first id not found stops the lookup and is
 * reported by resource name in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_charity_donation. */
public final class FragmentCharityDonationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the root it
   * is given to ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBackBinding toolbarBinding;

  @NonNull
  public final TextView tvDonationAmount;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerDonation;

  @NonNull
  public final Button donateButton;

  @NonNull
  public final Button cancelButton;

  /**
   * progressBinding and progressBarLayout are two separate included views, each wrapped in its own
   * ProgressLayoutBinding instance.
   */
  @NonNull
  public final ProgressLayoutBinding progressBinding;

  @NonNull
  public final ProgressLayoutBinding progressBarLayout;

  private FragmentCharityDonationBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarTitleBackBinding toolbarBinding, @NonNull TextView tvDonationAmount, @NonNull Spinner spinner, @NonNull Spinner spinnerDonation, @NonNull Button donateButton, @NonNull Button cancelButton, @NonNull ProgressLayoutBinding progressBinding, @NonNull ProgressLayoutBinding progressBarLayout) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.tvDonationAmount = tvDonationAmount;
    this.spinner = spinner;
    this.spinnerDonation = spinnerDonation;
    this.donateButton = donateButton;
    this.cancelButton = cancelButton;
    this.progressBinding = progressBinding;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharityDonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true, else it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_charity_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharityDonationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves it
    // naming the first required view that was missing, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The toolbar is an include, so its root view is found as a plain View and handed to
      // ToolbarTitleBackBinding.bind.
      ToolbarTitleBackBinding binding_toolbarBinding = ToolbarTitleBackBinding.bind(toolbarBinding);

      id = R.id.tvDonationAmount;
      TextView tvDonationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationAmount == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerDonation;
      Spinner spinnerDonation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDonation == null) {
        break missingId;
      }

      id = R.id.donateButton;
      Button donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progressBinding;
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBinding = ProgressLayoutBinding.bind(progressBinding);

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBarLayout = ProgressLayoutBinding.bind(progressBarLayout);

      // Reached only when every lookup above succeeded; the order of lookups decides which id is
      // reported when several are missing, e.g. if both spinner and donateButton are absent, the
      // break happens at spinner and the message names spinner.
      return new FragmentCharityDonationBinding((ConstraintLayout) rootView, binding_toolbarBinding, tvDonationAmount, spinner, spinnerDonation, donateButton, cancelButton, binding_progressBinding, binding_progressBarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
