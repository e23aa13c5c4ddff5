package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/**
 * Swap and save bottom sheet (layout bottomsheet_swap_save): the product row, close and swap buttons.
 */
public final class BottomsheetSwapSaveBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout swapSaveContainer;

  public final ConstraintLayout bottomSheet;

  public final ConstraintLayout swapSaveBottomSheet;

  public final RecyclerView rvSwapSave;

  public final ImageView ivClose;

  public final MaterialButton btnSwap;

  public BottomsheetSwapSaveBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, FrameLayout swapSaveContainer, ConstraintLayout bottomSheet, ConstraintLayout swapSaveBottomSheet, RecyclerView rvSwapSave, ImageView ivClose, MaterialButton btnSwap) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.swapSaveContainer = swapSaveContainer;
    this.bottomSheet = bottomSheet;
    this.swapSaveBottomSheet = swapSaveBottomSheet;
    this.rvSwapSave = rvSwapSave;
    this.ivClose = ivClose;
    this.btnSwap = btnSwap;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static BottomsheetSwapSaveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetSwapSaveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_swap_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomsheetSwapSaveBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.swapSaveContainer;
      FrameLayout swapSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (swapSaveContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.swapSaveBottomSheet;
      ConstraintLayout swapSaveBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (swapSaveBottomSheet == null) {
        break missingId;
      }

      id = R.id.rvSwapSave;
      RecyclerView rvSwapSave = ViewBindings.findChildViewById(rootView, id);
      if (rvSwapSave == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btnSwap;
      MaterialButton btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      return new BottomsheetSwapSaveBinding((CoordinatorLayout) rootView, coordinatorLayout, swapSaveContainer, bottomSheet, swapSaveBottomSheet, rvSwapSave, ivClose, btnSwap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
