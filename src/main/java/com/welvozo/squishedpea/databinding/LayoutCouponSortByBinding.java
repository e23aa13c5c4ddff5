/*
 * Binds layout_coupon_sort_by: a LinearLayout root holding a RadioGroup and four RadioButtons.
 * inflate produces the view tree and calls bind. bind looks up the group and then each button by
 * id, in field order, and constructs the binding only if all five exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_coupon_sort_by: the sort-by section of the coupon sort and filter screen: its radio group and options. */
public final class LayoutCouponSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound separately from the four buttons; each button is looked up from the root, not from this
   * group.
   */
  @NonNull
  public final RadioGroup rbgSortCategory;

  @NonNull
  public final RadioButton rbRecommended;

  @NonNull
  public final RadioButton rbBrand;

  @NonNull
  public final RadioButton rbEndDate;

  @NonNull
  public final RadioButton rbValue;

  private LayoutCouponSortByBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rbgSortCategory, @NonNull RadioButton rbRecommended, @NonNull RadioButton rbBrand, @NonNull RadioButton rbEndDate, @NonNull RadioButton rbValue) {
    this.rootView = rootView;
    this.rbgSortCategory = rbgSortCategory;
    this.rbRecommended = rbRecommended;
    this.rbBrand = rbBrand;
    this.rbEndDate = rbEndDate;
    this.rbValue = rbValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_coupon_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponSortByBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if rbEndDate is absent, the block
    // breaks with id equal to R.id.rbEndDate, and rbValue is never searched.
    int id;
    missingId: {
      id = R.id.rbgSortCategory;
      RadioGroup rbgSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (rbgSortCategory == null) {
        break missingId;
      }

      id = R.id.rbRecommended;
      RadioButton rbRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommended == null) {
        break missingId;
      }

      id = R.id.rbBrand;
      RadioButton rbBrand = ViewBindings.findChildViewById(rootView, id);
      if (rbBrand == null) {
        break missingId;
      }

      id = R.id.rbEndDate;
      RadioButton rbEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rbEndDate == null) {
        break missingId;
      }

      id = R.id.rbValue;
      RadioButton rbValue = ViewBindings.findChildViewById(rootView, id);
      if (rbValue == null) {
        break missingId;
      }

      // All five lookups have passed at this point; the root cast requires a LinearLayout.
      return new LayoutCouponSortByBinding((LinearLayout) rootView, rbgSortCategory, rbRecommended, rbBrand, rbEndDate, rbValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
