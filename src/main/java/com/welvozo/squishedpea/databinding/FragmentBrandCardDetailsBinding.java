/*
 * Wraps the inflated fragment_brand_card_details view tree and keeps direct references to its
 * eleven child views: ten TextViews and one MaterialButton. Both inflate overloads build the tree
 * and hand its root to bind. bind looks up each child by ID in a fixed order and passes them, with
 * the LinearLayout root, to the private constructor only when all are found. A missing child stops
 * the lookups and raises a NullPointerException that names its ID. No reference changes after
 * construction.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_brand_card_details. */
public final class FragmentBrandCardDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvAltIdPhoneNumber;

  @NonNull
  public final TextView tvAltIdPhoneNumberEdit;

  @NonNull
  public final MaterialButton btnAddAlternateIdPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRewardsCardNumber;

  @NonNull
  public final TextView tvAlternateId;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvMailingAddress;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each stored
   * reference is non-null as the annotations state.
   */
  private FragmentBrandCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCardNumber, @NonNull TextView tvAltIdPhoneNumber, @NonNull TextView tvAltIdPhoneNumberEdit, @NonNull MaterialButton btnAddAlternateIdPhone, @NonNull TextView tvName, @NonNull TextView tvEmail, @NonNull TextView tvAddress, @NonNull TextView tvRewardsCardNumber, @NonNull TextView tvAlternateId, @NonNull TextView tvEmailAddress, @NonNull TextView tvMailingAddress) {
    this.rootView = rootView;
    this.tvCardNumber = tvCardNumber;
    this.tvAltIdPhoneNumber = tvAltIdPhoneNumber;
    this.tvAltIdPhoneNumberEdit = tvAltIdPhoneNumberEdit;
    this.btnAddAlternateIdPhone = btnAddAlternateIdPhone;
    this.tvName = tvName;
    this.tvEmail = tvEmail;
    this.tvAddress = tvAddress;
    this.tvRewardsCardNumber = tvRewardsCardNumber;
    this.tvAlternateId = tvAlternateId;
    this.tvEmailAddress = tvEmailAddress;
    this.tvMailingAddress = tvMailingAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view is left
    // detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the root from
    // parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_brand_card_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout missing any required
    // ID fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentBrandCardDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the constructor and
    // falls through to the throw below.
    missingId: {
      id = R.id.tvCardNumber;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // ID; the result is cast to TextView on assignment.
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvAltIdPhoneNumber;
      TextView tvAltIdPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAltIdPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvAltIdPhoneNumberEdit;
      TextView tvAltIdPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAltIdPhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.btnAddAlternateIdPhone;
      MaterialButton btnAddAlternateIdPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAlternateIdPhone == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvRewardsCardNumber;
      TextView tvRewardsCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCardNumber == null) {
        break missingId;
      }

      id = R.id.tvAlternateId;
      TextView tvAlternateId = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternateId == null) {
        break missingId;
      }

      id = R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvMailingAddress;
      TextView tvMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new FragmentBrandCardDetailsBinding((LinearLayout) rootView, tvCardNumber, tvAltIdPhoneNumber, tvAltIdPhoneNumberEdit, btnAddAlternateIdPhone, tvName, tvEmail, tvAddress, tvRewardsCardNumber, tvAlternateId, tvEmailAddress, tvMailingAddress);
    }
    // Example: if tvCardNumber is found but tvAltIdPhoneNumber is not, id still equals
    // R.id.tvAltIdPhoneNumber, getResourceName returns a name of the form
    // package:id/tvAltIdPhoneNumber, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
