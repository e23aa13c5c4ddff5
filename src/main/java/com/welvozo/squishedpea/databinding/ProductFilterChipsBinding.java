package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welvozo.squishedpea.R;

/**
 * The product filters shown as chips: specials, new, past purchases, store brand and SNAP eligible.
 */
public final class ProductFilterChipsBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final Chip specialsChip;

  @NonNull
  public final Chip newChip;

  @NonNull
  public final Chip pastPurchasesChip;

  @NonNull
  public final Chip storeBrandChip;

  @NonNull
  public final Chip snapEligibleChip;

  private ProductFilterChipsBinding(@NonNull ChipGroup rootView, @NonNull Chip specialsChip, @NonNull Chip newChip, @NonNull Chip pastPurchasesChip, @NonNull Chip storeBrandChip, @NonNull Chip snapEligibleChip) {
    this.rootView = rootView;
    this.specialsChip = specialsChip;
    this.newChip = newChip;
    this.pastPurchasesChip = pastPurchasesChip;
    this.storeBrandChip = storeBrandChip;
    this.snapEligibleChip = snapEligibleChip;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_filter_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterChipsBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.specialsChip;
      Chip specialsChip = ViewBindings.findChildViewById(rootView, id);
      if (specialsChip == null) {
        break missingId;
      }

      id = R.id.newChip;
      Chip newChip = ViewBindings.findChildViewById(rootView, id);
      if (newChip == null) {
        break missingId;
      }

      id = R.id.pastPurchasesChip;
      Chip pastPurchasesChip = ViewBindings.findChildViewById(rootView, id);
      if (pastPurchasesChip == null) {
        break missingId;
      }

      id = R.id.storeBrandChip;
      Chip storeBrandChip = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandChip == null) {
        break missingId;
      }

      id = R.id.snapEligibleChip;
      Chip snapEligibleChip = ViewBindings.findChildViewById(rootView, id);
      if (snapEligibleChip == null) {
        break missingId;
      }

      return new ProductFilterChipsBinding((ChipGroup) rootView, specialsChip, newChip, pastPurchasesChip, storeBrandChip, snapEligibleChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
