package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The filter of products available for pickup: its row, check box and label.
 */
public final class LayoutAvailableForPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final CheckBox checkboxAvailableForPickup;

  @NonNull
  public final TextView textAvailableForPickup;

  private LayoutAvailableForPickupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout row, @NonNull CheckBox checkboxAvailableForPickup, @NonNull TextView textAvailableForPickup) {
    this.rootView = rootView;
    this.row = row;
    this.checkboxAvailableForPickup = checkboxAvailableForPickup;
    this.textAvailableForPickup = textAvailableForPickup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvailableForPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvailableForPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_available_for_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvailableForPickupBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      ConstraintLayout row = (ConstraintLayout) rootView;

      id = R.id.checkboxAvailableForPickup;
      CheckBox checkboxAvailableForPickup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAvailableForPickup == null) {
        break missingId;
      }

      id = R.id.textAvailableForPickup;
      TextView textAvailableForPickup = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableForPickup == null) {
        break missingId;
      }

      return new LayoutAvailableForPickupBinding((ConstraintLayout) rootView, row, checkboxAvailableForPickup, textAvailableForPickup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
