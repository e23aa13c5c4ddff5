/*
 * Binds a tile layout rooted in a ConstraintLayout. Its only exposed view, errorRoot, is the root
 * itself, so bind does no child lookups. Both inflate overloads end in bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_save_error_tile: the tile shown in the savings screen's weekly ad row when the flyers could not be loaded; tapping it retries. */
public final class LayoutSaveErrorTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final ConstraintLayout errorRoot;

  private LayoutSaveErrorTileBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout errorRoot) {
    this.rootView = rootView;
    this.errorRoot = errorRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveErrorTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveErrorTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating, so the returned root is the tile itself. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_save_error_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveErrorTileBinding bind(@NonNull View rootView) {
    // A null root would pass both casts, so this check is what stops it from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutSaveErrorTileBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
  }
}
