/*
 * Exposes the four required children of layout btn_plp_coupon_clipped as typed final fields.
 * inflate builds the view tree and delegates to bind, which looks up btnPlpCouponClipped,
 * ivPlpCouponCheck, tvPlpCouponClippedSave and tvPlpCouponViewSimilarItems in that order. Only
 * after all four are found does bind call the private constructor. A layout missing any of them
 * never yields an instance; bind throws instead.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A product row's clipped coupon: its check mark, its saving and the link to similar items.
 */
public final class BtnPlpCouponClippedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPlpCouponClipped;

  @NonNull
  public final ImageView ivPlpCouponCheck;

  @NonNull
  public final TextView tvPlpCouponClippedSave;

  @NonNull
  public final TextView tvPlpCouponViewSimilarItems;

  private BtnPlpCouponClippedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnPlpCouponClipped, @NonNull ImageView ivPlpCouponCheck, @NonNull TextView tvPlpCouponClippedSave, @NonNull TextView tvPlpCouponViewSimilarItems) {
    this.rootView = rootView;
    this.btnPlpCouponClipped = btnPlpCouponClipped;
    this.ivPlpCouponCheck = ivPlpCouponCheck;
    this.tvPlpCouponClippedSave = tvPlpCouponClippedSave;
    this.tvPlpCouponViewSimilarItems = tvPlpCouponViewSimilarItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPlpCouponClippedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPlpCouponClippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters derived from the
    // parent, while the check below decides whether to attach it.
    View root = inflater.inflate(R.layout.btn_plp_coupon_clipped, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPlpCouponClippedBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the absent view. For
    // example, if only tvPlpCouponClippedSave is missing, the first two lookups succeed and the
    // error reports that id, while tvPlpCouponViewSimilarItems is never searched.
    missingId: {
      id = R.id.btnPlpCouponClipped;
      ConstraintLayout btnPlpCouponClipped = ViewBindings.findChildViewById(rootView, id);
      if (btnPlpCouponClipped == null) {
        break missingId;
      }

      id = R.id.ivPlpCouponCheck;
      ImageView ivPlpCouponCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPlpCouponCheck == null) {
        break missingId;
      }

      id = R.id.tvPlpCouponClippedSave;
      TextView tvPlpCouponClippedSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPlpCouponClippedSave == null) {
        break missingId;
      }

      id = R.id.tvPlpCouponViewSimilarItems;
      TextView tvPlpCouponViewSimilarItems = ViewBindings.findChildViewById(rootView, id);
      if (tvPlpCouponViewSimilarItems == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated layout's top element is a ConstraintLayout;
      // otherwise this throws ClassCastException.
      return new BtnPlpCouponClippedBinding((ConstraintLayout) rootView, btnPlpCouponClipped, ivPlpCouponCheck, tvPlpCouponClippedSave, tvPlpCouponViewSimilarItems);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
