/*
 * Binds a layout rooted in a ConstraintLayout and exposes the root a second time as fabRoot, plus
 * a count TextView. bind looks up only fabCount, because fabRoot is taken straight from the root.
 * If fabCount is absent, bind throws an exception naming its ID. Both inflate overloads end in
 * bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_save_fab_coupon: the savings screen's floating coupon button with the clipped-coupon count. */
public final class LayoutSaveFabCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child, so it and rootView always refer to the same view.
   */
  @NonNull
  public final ConstraintLayout fabRoot;

  @NonNull
  public final TextView fabCount;

  private LayoutSaveFabCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fabRoot, @NonNull TextView fabCount) {
    this.rootView = rootView;
    this.fabRoot = fabRoot;
    this.fabCount = fabCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveFabCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveFabCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching happens below. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_save_fab_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveFabCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fabRoot is taken from rootView directly, so fabCount is the only view that needs a lookup.
      id = R.id.fabCount;
      TextView fabCount = ViewBindings.findChildViewById(rootView, id);
      if (fabCount == null) {
        break missingId;
      }

      // rootView is cast once for each of the two fields; a root of another type throws
      // ClassCastException.
      return new LayoutSaveFabCouponBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, fabCount);
    }
    // fabCount is the only view that can be missing, so the message always names its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
