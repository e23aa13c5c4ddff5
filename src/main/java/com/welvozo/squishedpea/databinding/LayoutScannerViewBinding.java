/*
 * Binds a layout rooted in a FrameLayout whose one required child is a BarcodeOverlay. bind finds
 * that child by ID, checks that it is present and builds the binding. Both inflate overloads route
 * through bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.registration.view.BarcodeOverlay;

/** View binding for layout layout_scanner_view. */
public final class LayoutScannerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as BarcodeOverlay, so a view of another class under this ID fails with
   * ClassCastException at the lookup rather than with the missing-ID error.
   */
  @NonNull
  public final BarcodeOverlay viewPreviewOverlay;

  private LayoutScannerViewBinding(@NonNull FrameLayout rootView, @NonNull BarcodeOverlay viewPreviewOverlay) {
    this.rootView = rootView;
    this.viewPreviewOverlay = viewPreviewOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_scanner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break always names viewPreviewOverlay in the error.
      id = R.id.viewPreviewOverlay;
      BarcodeOverlay viewPreviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutScannerViewBinding((FrameLayout) rootView, viewPreviewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
