/*
 * Wraps the on-sale tag layout, a ConstraintLayout with no bound children, in a binding that
 * exposes only its root. inflate builds the view, and bind null-checks and casts it.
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
 * A product's on-sale tag.
 */
public final class TvSaletagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public; the root is kept as passed, with no null or type check.
   */
  public TvSaletagBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSaletagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSaletagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only through addView below, so attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.tv_saletag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSaletagBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds silently. This check makes a null root fail at once
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new TvSaletagBinding((ConstraintLayout) rootView);
  }
}
