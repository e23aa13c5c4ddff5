/*
 * Wraps the sponsored tag layout, a ConstraintLayout with no bound child views, in a binding that
 * exposes only its root. Both inflate overloads build the view and pass it to bind, which rejects
 * null and casts the root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A product's sponsored tag.
 */
public final class TvSponsoredtagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public constructor that keeps the root unchecked. Only bind guards against null.
   */
  public TvSponsoredtagBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSponsoredtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSponsoredtagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment is the explicit addView below, which
    // throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.tv_sponsoredtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSponsoredtagBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so this is the only place a null root is rejected, with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new TvSponsoredtagBinding((ConstraintLayout) rootView);
  }
}
