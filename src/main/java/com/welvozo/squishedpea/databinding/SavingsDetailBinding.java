/*
 * Binds the savings_detail layout, a ConstraintLayout root with three AppCompatTextViews (MVP,
 * coupon and rewards savings) and a divider View. It is used standalone through inflate, and also
 * as the nested section that SavingsActivityListItemBinding builds by calling bind on its included
 * view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout savings_detail. */
public final class SavingsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMvpSavings;

  @NonNull
  public final AppCompatTextView tvCouponSavings;

  @NonNull
  public final AppCompatTextView tvRewardsSavings;

  @NonNull
  public final View savingsDetailDivider;

  private SavingsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvMvpSavings, @NonNull AppCompatTextView tvCouponSavings, @NonNull AppCompatTextView tvRewardsSavings, @NonNull View savingsDetailDivider) {
    this.rootView = rootView;
    this.tvMvpSavings = tvMvpSavings;
    this.tvCouponSavings = tvCouponSavings;
    this.tvRewardsSavings = tvRewardsSavings;
    this.savingsDetailDivider = savingsDetailDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent. The root
    // is added to the parent only on request, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.savings_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with all four ids beneath it. Lookups run in
   * field order, and the first absent id ends the block and is named in the thrown message. For
   * example, a tree lacking tvRewardsSavings fails after tvMvpSavings and tvCouponSavings were
   * found.
   */
  @NonNull
  public static SavingsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMvpSavings;
      AppCompatTextView tvMvpSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpSavings == null) {
        break missingId;
      }

      id = R.id.tvCouponSavings;
      AppCompatTextView tvCouponSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSavings == null) {
        break missingId;
      }

      id = R.id.tvRewardsSavings;
      AppCompatTextView tvRewardsSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsSavings == null) {
        break missingId;
      }

      id = R.id.savingsDetailDivider;
      // Typed as View, so any view class is accepted for the divider.
      View savingsDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (savingsDetailDivider == null) {
        break missingId;
      }

      return new SavingsDetailBinding((ConstraintLayout) rootView, tvMvpSavings, tvCouponSavings, tvRewardsSavings, savingsDetailDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
