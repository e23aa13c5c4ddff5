/*
 * Holds a layout whose root is a Toolbar, exposed both as getRoot() and as tbShow. inflate builds
 * the tree and bind wraps the root without searching for children, so binding cannot fail on a
 * missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_toolbar_show. */
public final class LayoutToolbarShowBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This is always the same object as rootView, because the constructor assigns both from one
   * argument.
   */
  @NonNull
  public final Toolbar tbShow;

  private LayoutToolbarShowBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
    this.tbShow = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarShowBinding bind(@NonNull View rootView) {
    // The cast is the only check. A root that is not a Toolbar throws ClassCastException, and no
    // child lookup is done.
    return new LayoutToolbarShowBinding((Toolbar) rootView);
  }
}
