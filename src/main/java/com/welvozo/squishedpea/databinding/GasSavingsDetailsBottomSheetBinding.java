/*
 * Gives typed access to the views of the gas savings details bottom sheet: a close icon, title,
 * amount and points texts, and two buttons, under a ConstraintLayout root. Either inflate overload
 * creates the view tree and passes it to bind. bind must find all six children by id before it
 * builds the binding; the first one absent ends the search and is named in the exception. The
 * fields are final and set once in the private constructor, so a binding always refers to the
 * views it was created with.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout gas_savings_details_bottom_sheet. */
public final class GasSavingsDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final Button btnCustomerSupport;

  @NonNull
  public final Button btnFuelRewardsWebsite;

  private GasSavingsDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull TextView tvAmount, @NonNull TextView tvPoints, @NonNull Button btnCustomerSupport, @NonNull Button btnFuelRewardsWebsite) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvAmount = tvAmount;
    this.tvPoints = tvPoints;
    this.btnCustomerSupport = btnCustomerSupport;
    this.btnFuelRewardsWebsite = btnFuelRewardsWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GasSavingsDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, so the root's
    // layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GasSavingsDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gas_savings_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GasSavingsDetailsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order btnClose, tvTitle, tvAmount, tvPoints, btnCustomerSupport,
    // btnFuelRewardsWebsite. If, say, tvAmount and tvPoints are both absent, only tvAmount is
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.btnCustomerSupport;
      Button btnCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerSupport == null) {
        break missingId;
      }

      id = R.id.btnFuelRewardsWebsite;
      Button btnFuelRewardsWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelRewardsWebsite == null) {
        break missingId;
      }

      return new GasSavingsDetailsBottomSheetBinding((ConstraintLayout) rootView, btnClose, tvTitle, tvAmount, tvPoints, btnCustomerSupport, btnFuelRewardsWebsite);
    }
    // getResourceName turns the int id into its package:type/entry name, such as one ending in
    // id/tvPoints, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
