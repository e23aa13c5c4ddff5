/*
 * Binds the loyalty card scan registration screen: an included barcode layout, an error text and a
 * retry button. inflate builds the tree from the layout resource and hands it to bind. bind checks
 * the barcode layout first, then the error text, then the retry button, and fails on the first
 * missing one.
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

/** View binding for layout fragment_registration_scan_loyalty_card. */
public final class FragmentRegistrationScanLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included barcode layout, resolved through that layout's own bind.
   */
  @NonNull
  public final BarcodeLayoutBinding barcodeLayout;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final MaterialButton retryBarcodeScanButton;

  /**
   * bind calls this only after all three lookups succeed.
   */
  private FragmentRegistrationScanLoyaltyCardBinding(@NonNull LinearLayout rootView, @NonNull BarcodeLayoutBinding barcodeLayout, @NonNull TextView tvErrorMessage, @NonNull MaterialButton retryBarcodeScanButton) {
    this.rootView = rootView;
    this.barcodeLayout = barcodeLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.retryBarcodeScanButton = retryBarcodeScanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationScanLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationScanLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the parent supplies layout params only; the explicit addView
    // below then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_scan_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationScanLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits the labelled block, leaving id set to the id that was not found.
    missingId: {
      id = R.id.barcodeLayout;
      View barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }
      // The barcode layout's own bind can throw if that layout is missing one of its required
      // children.
      BarcodeLayoutBinding binding_barcodeLayout = BarcodeLayoutBinding.bind(barcodeLayout);

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.retryBarcodeScanButton;
      MaterialButton retryBarcodeScanButton = ViewBindings.findChildViewById(rootView, id);
      if (retryBarcodeScanButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentRegistrationScanLoyaltyCardBinding((LinearLayout) rootView, binding_barcodeLayout, tvErrorMessage, retryBarcodeScanButton);
    }
    // Builds the error from the failing id's resource name, so a missing retry button names
    // retryBarcodeScanButton rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
