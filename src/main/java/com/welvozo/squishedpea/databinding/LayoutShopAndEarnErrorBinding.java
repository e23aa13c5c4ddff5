/*
 * Binds an error layout rooted in a ConstraintLayout with one required child, a Button named
 * btnRetry. inflate creates the layout and passes it to bind. bind looks up btnRetry, and either
 * builds the binding or throws a NullPointerException naming that ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_shop_and_earn_error. */
public final class LayoutShopAndEarnErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once the binding exists, because bind throws before constructing if it is missing.
   */
  @NonNull
  public final Button btnRetry;

  private LayoutShopAndEarnErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopAndEarnErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopAndEarnErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for the root's layout params; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_shop_and_earn_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopAndEarnErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only name btnRetry.
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutShopAndEarnErrorBinding((ConstraintLayout) rootView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
