/*
 * Binds the gas-savings panel's twelve child views to typed fields under a ConstraintLayout root.
 * These are five nested ConstraintLayouts and seven TextViews. inflate loads the layout and passes
 * its root to bind. bind looks up every child in a fixed order and builds the binding only when
 * all twelve are found. Otherwise it throws an exception naming the first missing id. Callers then
 * read or set amounts, titles and messages through the fields without their own id lookups.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_legacy_gas_savings. */
public final class LayoutLegacyGasSavingsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; bind fails with ClassCastException if it is
   * another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First in the lookup order, so a layout lacking it is reported as missing layoutGasSavingsInfo
   * whatever else is absent.
   */
  @NonNull
  public final ConstraintLayout layoutGasSavingsInfo;

  @NonNull
  public final ConstraintLayout layoutGroceryDollarsInfo;

  @NonNull
  public final ConstraintLayout layoutLegacyGasSaving;

  @NonNull
  public final TextView tvLegacyGasSavingsTitle;

  @NonNull
  public final TextView tvLegacyGasAmount;

  @NonNull
  public final TextView tvLegacyAvailablePointsGas;

  /**
   * One of two ConstraintLayouts tied to expiration; both must exist under the root, since the
   * lookup fails if either is absent.
   */
  @NonNull
  public final ConstraintLayout layoutLegacyGasViewExpirationDetails;

  @NonNull
  public final ConstraintLayout layoutLegacyGasExpirationInXDaysLayout;

  @NonNull
  public final TextView tvLegacyGasExpirationTitle;

  @NonNull
  public final TextView tvLegacyGasExpirationMessage;

  /**
   * Bound as a plain TextView; click behavior, if any, is set by the caller.
   */
  @NonNull
  public final TextView tvStoreLocator;

  /**
   * Last in the lookup order, so it is reported only when all eleven earlier views were found.
   */
  @NonNull
  public final TextView tvFlexBalance;

  /**
   * Takes the root and then the twelve views in the same order bind finds them. Adding a view
   * means changing the field, this parameter list, the lookup and the constructor call together.
   */
  private LayoutLegacyGasSavingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutGasSavingsInfo, @NonNull ConstraintLayout layoutGroceryDollarsInfo, @NonNull ConstraintLayout layoutLegacyGasSaving, @NonNull TextView tvLegacyGasSavingsTitle, @NonNull TextView tvLegacyGasAmount, @NonNull TextView tvLegacyAvailablePointsGas, @NonNull ConstraintLayout layoutLegacyGasViewExpirationDetails, @NonNull ConstraintLayout layoutLegacyGasExpirationInXDaysLayout, @NonNull TextView tvLegacyGasExpirationTitle, @NonNull TextView tvLegacyGasExpirationMessage, @NonNull TextView tvStoreLocator, @NonNull TextView tvFlexBalance) {
    this.rootView = rootView;
    this.layoutGasSavingsInfo = layoutGasSavingsInfo;
    this.layoutGroceryDollarsInfo = layoutGroceryDollarsInfo;
    this.layoutLegacyGasSaving = layoutLegacyGasSaving;
    this.tvLegacyGasSavingsTitle = tvLegacyGasSavingsTitle;
    this.tvLegacyGasAmount = tvLegacyGasAmount;
    this.tvLegacyAvailablePointsGas = tvLegacyAvailablePointsGas;
    this.layoutLegacyGasViewExpirationDetails = layoutLegacyGasViewExpirationDetails;
    this.layoutLegacyGasExpirationInXDaysLayout = layoutLegacyGasExpirationInXDaysLayout;
    this.tvLegacyGasExpirationTitle = tvLegacyGasExpirationTitle;
    this.tvLegacyGasExpirationMessage = tvLegacyGasExpirationMessage;
    this.tvStoreLocator = tvStoreLocator;
    this.tvFlexBalance = tvFlexBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLegacyGasSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLegacyGasSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_legacy_gas_savings, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLegacyGasSavingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching. For example, if tvStoreLocator is absent, the
    // block is left with id equal to R.id.tvStoreLocator, the eleven views already found are
    // dropped, and tvFlexBalance is never searched.
    missingId: {
      id = R.id.layoutGasSavingsInfo;
      ConstraintLayout layoutGasSavingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasSavingsInfo == null) {
        break missingId;
      }

      id = R.id.layoutGroceryDollarsInfo;
      ConstraintLayout layoutGroceryDollarsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroceryDollarsInfo == null) {
        break missingId;
      }

      id = R.id.layoutLegacyGasSaving;
      ConstraintLayout layoutLegacyGasSaving = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegacyGasSaving == null) {
        break missingId;
      }

      id = R.id.tvLegacyGasSavingsTitle;
      TextView tvLegacyGasSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyGasSavingsTitle == null) {
        break missingId;
      }

      // The lookup's type comes from the variable, so a non-TextView under this id throws
      // ClassCastException instead of breaking out.
      id = R.id.tvLegacyGasAmount;
      TextView tvLegacyGasAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyGasAmount == null) {
        break missingId;
      }

      id = R.id.tvLegacyAvailablePointsGas;
      TextView tvLegacyAvailablePointsGas = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyAvailablePointsGas == null) {
        break missingId;
      }

      id = R.id.layoutLegacyGasViewExpirationDetails;
      ConstraintLayout layoutLegacyGasViewExpirationDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegacyGasViewExpirationDetails == null) {
        break missingId;
      }

      id = R.id.layoutLegacyGasExpirationInXDaysLayout;
      ConstraintLayout layoutLegacyGasExpirationInXDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegacyGasExpirationInXDaysLayout == null) {
        break missingId;
      }

      id = R.id.tvLegacyGasExpirationTitle;
      TextView tvLegacyGasExpirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyGasExpirationTitle == null) {
        break missingId;
      }

      id = R.id.tvLegacyGasExpirationMessage;
      TextView tvLegacyGasExpirationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLegacyGasExpirationMessage == null) {
        break missingId;
      }

      id = R.id.tvStoreLocator;
      TextView tvStoreLocator = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLocator == null) {
        break missingId;
      }

      id = R.id.tvFlexBalance;
      TextView tvFlexBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFlexBalance == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, so every field of the new binding
      // holds a real view.
      return new LayoutLegacyGasSavingsBinding((ConstraintLayout) rootView, layoutGasSavingsInfo, layoutGroceryDollarsInfo, layoutLegacyGasSaving, tvLegacyGasSavingsTitle, tvLegacyGasAmount, tvLegacyAvailablePointsGas, layoutLegacyGasViewExpirationDetails, layoutLegacyGasExpirationInXDaysLayout, tvLegacyGasExpirationTitle, tvLegacyGasExpirationMessage, tvStoreLocator, tvFlexBalance);
    }
    // Converts the failing int id into its resource name, ending in id/<entry>, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
