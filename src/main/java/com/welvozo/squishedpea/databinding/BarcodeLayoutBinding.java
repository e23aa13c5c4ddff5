/*
 * Binds layout barcode_layout, a FrameLayout root holding a CameraX PreviewView, a control
 * FrameLayout, a flash ImageButton and an ImageView. bind looks the four up by id in that order
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout barcode_layout. */
public final class BarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final FrameLayout layoutCameraControl;

  @NonNull
  public final ImageButton btnFlashLight;

  @NonNull
  public final ImageView ivBarcodeImage;

  private BarcodeLayoutBinding(@NonNull FrameLayout rootView, @NonNull PreviewView cameraPreview, @NonNull FrameLayout layoutCameraControl, @NonNull ImageButton btnFlashLight, @NonNull ImageView ivBarcodeImage) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.layoutCameraControl = layoutCameraControl;
    this.btnFlashLight = btnFlashLight;
    this.ivBarcodeImage = ivBarcodeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params at this point; it must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.barcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeLayoutBinding bind(@NonNull View rootView) {
    // id is declared without a value. Every break comes after an assignment to id, so Java's
    // definite-assignment rule is satisfied where the error path reads it.
    int id;
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.layoutCameraControl;
      FrameLayout layoutCameraControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraControl == null) {
        break missingId;
      }

      // Example: if the preview and control layout are found but btnFlashLight is not, the message
      // names btnFlashLight and ivBarcodeImage is never looked up.
      id = R.id.btnFlashLight;
      ImageButton btnFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashLight == null) {
        break missingId;
      }

      id = R.id.ivBarcodeImage;
      ImageView ivBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a FrameLayout, even after all
      // four views have been found.
      return new BarcodeLayoutBinding((FrameLayout) rootView, cameraPreview, layoutCameraControl, btnFlashLight, ivBarcodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
