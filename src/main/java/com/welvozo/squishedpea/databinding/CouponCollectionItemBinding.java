/*
 * Binds the coupon_collection_item layout: a LinearLayout root with an image and a category name
 * text. inflate builds the tree and passes it to bind, which looks up both views by ID and throws
 * naming the missing ID if either is absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout coupon_collection_item: a coupon category tile, its image and name. */
public final class CouponCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCouponCollection;

  @NonNull
  public final TextView categoryName;

  private CouponCollectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCouponCollection, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.ivCouponCollection = ivCouponCollection;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-specific layout params; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only to build the root's layout params; attaching, if requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.coupon_collection_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so if both views are absent the exception names
      // ivCouponCollection.
      id = R.id.ivCouponCollection;
      ImageView ivCouponCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponCollection == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new CouponCollectionItemBinding((LinearLayout) rootView, ivCouponCollection, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
