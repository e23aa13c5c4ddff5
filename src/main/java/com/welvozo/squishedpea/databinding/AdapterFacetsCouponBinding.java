/*
 * Binds one coupon facet row: inflate builds the row from adapter_facets_coupon, and bind finds
 * its check box and name text and hands them, with the root, to the private constructor.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvozo.squishedpea.R;

/** View binding for layout adapter_facets_coupon: a coupon facet row, its check box and name. */
public final class AdapterFacetsCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbFilter;

  @NonNull
  public final AppCompatTextView txtFacetsName;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private AdapterFacetsCouponBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox cbFilter, @NonNull AppCompatTextView txtFacetsName) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.txtFacetsName = txtFacetsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFacetsCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFacetsCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but left unattached. The root is added below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_facets_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFacetsCouponBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // A missing view breaks out of this block past the return. If cbFilter is absent,
    // txtFacetsName is never looked up.
    missingId: {
      id = R.id.cbFilter;
      MaterialCheckBox cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      id = R.id.txtFacetsName;
      AppCompatTextView txtFacetsName = ViewBindings.findChildViewById(rootView, id);
      if (txtFacetsName == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a LinearLayout.
      return new AdapterFacetsCouponBinding((LinearLayout) rootView, cbFilter, txtFacetsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
