/*
 * Binds the five filter chips of the product_filter_chips layout, whose root is itself the
 * ChipGroup. getRoot returns that root typed as a ChipGroup, so callers can use the group without
 * casting, while the five Chip fields give direct access to each filter. Both inflate overloads
 * end in bind, which needs all five chips present.
 */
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
  /**
   * The ChipGroup that holds the chips; bind casts the view it is given to this type.
   */
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final Chip chipSpecials;

  @NonNull
  public final Chip chipNew;

  @NonNull
  public final Chip chipPastPurchases;

  @NonNull
  public final Chip chipStoreBrand;

  @NonNull
  public final Chip chipSnapEligible;

  private ProductFilterChipsBinding(@NonNull ChipGroup rootView, @NonNull Chip chipSpecials, @NonNull Chip chipNew, @NonNull Chip chipPastPurchases, @NonNull Chip chipStoreBrand, @NonNull Chip chipSnapEligible) {
    this.rootView = rootView;
    this.chipSpecials = chipSpecials;
    this.chipNew = chipNew;
    this.chipPastPurchases = chipPastPurchases;
    this.chipStoreBrand = chipStoreBrand;
    this.chipSnapEligible = chipSnapEligible;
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
    // attachToRoot is false so this call returns the ChipGroup itself rather than parent; when
    // attachToParent is true the group is added to parent afterwards, and a null parent would then
    // fail.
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
    // Lookups run in layout order and the block exits at the first miss, so with chipSpecials
    // present and chipNew absent the thrown message names chipNew even if later chips are also
    // absent.
    missingId: {
      id = R.id.chipSpecials;
      Chip chipSpecials = ViewBindings.findChildViewById(rootView, id);
      if (chipSpecials == null) {
        break missingId;
      }

      id = R.id.chipNew;
      Chip chipNew = ViewBindings.findChildViewById(rootView, id);
      if (chipNew == null) {
        break missingId;
      }

      id = R.id.chipPastPurchases;
      Chip chipPastPurchases = ViewBindings.findChildViewById(rootView, id);
      if (chipPastPurchases == null) {
        break missingId;
      }

      id = R.id.chipStoreBrand;
      Chip chipStoreBrand = ViewBindings.findChildViewById(rootView, id);
      if (chipStoreBrand == null) {
        break missingId;
      }

      id = R.id.chipSnapEligible;
      Chip chipSnapEligible = ViewBindings.findChildViewById(rootView, id);
      if (chipSnapEligible == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast of rootView to ChipGroup can still
      // fail if the root has another type.
      return new ProductFilterChipsBinding((ChipGroup) rootView, chipSpecials, chipNew, chipPastPurchases, chipStoreBrand, chipSnapEligible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
