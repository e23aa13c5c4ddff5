/*
 * Binds the product barcode scanner layout. Three of its six members are nested bindings for the
 * barcode, scanner view and bottom sheet sub-layouts; the rest are two image buttons and a
 * progress bar. inflate produces the view and calls bind. bind looks up each ID in turn, wraps the
 * nested ones, throws on the first one absent and casts the root to CoordinatorLayout.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_product_barcode_scanner. */
public final class FragmentProductBarcodeScannerBinding implements ViewBinding {
  /**
   * Root from bind; the cast there fixes its type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding, and the first ID bind checks; if it is missing, no other ID is looked up.
   */
  @NonNull
  public final BarcodeLayoutBinding barcodeLayout;

  @NonNull
  public final LayoutScannerViewBinding scannerView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BottomSheetProductScanBinding bottomSheet;

  /**
   * Private; only bind creates instances, and it does so only after every lookup has found its
   * view.
   */
  private FragmentProductBarcodeScannerBinding(@NonNull CoordinatorLayout rootView, @NonNull BarcodeLayoutBinding barcodeLayout, @NonNull LayoutScannerViewBinding scannerView, @NonNull ImageButton btnClose, @NonNull ImageButton btnInfo, @NonNull ProgressBar progressBar, @NonNull BottomSheetProductScanBinding bottomSheet) {
    this.rootView = rootView;
    this.barcodeLayout = barcodeLayout;
    this.scannerView = scannerView;
    this.btnClose = btnClose;
    this.btnInfo = btnInfo;
    this.progressBar = progressBar;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the view returned is the layout's root; parent supplies layout
    // params only.
    View root = inflater.inflate(R.layout.fragment_product_barcode_scanner, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBarcodeScannerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.barcodeLayout;
      View barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups run.
      BarcodeLayoutBinding binding_barcodeLayout = BarcodeLayoutBinding.bind(barcodeLayout);

      id = R.id.scannerView;
      View scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }
      LayoutScannerViewBinding binding_scannerView = LayoutScannerViewBinding.bind(scannerView);

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      BottomSheetProductScanBinding binding_bottomSheet = BottomSheetProductScanBinding.bind(bottomSheet);

      // Reached only when all six views were found; the cast requires a CoordinatorLayout root.
      return new FragmentProductBarcodeScannerBinding((CoordinatorLayout) rootView, binding_barcodeLayout, binding_scannerView, btnClose, btnInfo, progressBar, binding_bottomSheet);
    }
    // For example, if btnInfo is absent, id is R.id.btnInfo and the message ends with id/btnInfo;
    // progressBar and bottomSheet are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
