/*
 * Wraps the views of layout btn_plp_coupon so callers reach them as typed fields instead of by id
 * lookups. Both inflate overloads end in bind, which finds every required child and passes them to
 * the private constructor. An instance therefore exists only when all three views were found, and
 * getRoot returns the layout's top view so it can be added to a parent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A product row's coupon to clip: the clip button with its saving and a progress bar.
 */
public final class BtnPlpCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPlpCouponSave;

  @NonNull
  public final TextView tvPlpCouponSave;

  @NonNull
  public final ProgressBar progressBar;

  private BtnPlpCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnPlpCouponSave, @NonNull TextView tvPlpCouponSave, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnPlpCouponSave = btnPlpCouponSave;
    this.tvPlpCouponSave = tvPlpCouponSave;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPlpCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPlpCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view; attachment happens separately below.
    View root = inflater.inflate(R.layout.btn_plp_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPlpCouponBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // The first child not found breaks out with id still holding its resource id, so the error
    // names exactly that view.
    missingId: {
      id = R.id.btnPlpCouponSave;
      ConstraintLayout btnPlpCouponSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPlpCouponSave == null) {
        break missingId;
      }

      id = R.id.tvPlpCouponSave;
      TextView tvPlpCouponSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPlpCouponSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new BtnPlpCouponBinding((ConstraintLayout) rootView, btnPlpCouponSave, tvPlpCouponSave, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
