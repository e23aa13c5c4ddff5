/*
 * Holds a toolbar layout whose root is itself the Toolbar, so bind performs no child lookup and
 * only casts the root. inflate builds the tree and routes it through bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.welvozo.squishedpea.R;

/**
 * A screen toolbar (layout layout_toolbar); the toolbar is the root.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  private final Toolbar rootView;

  /**
   * This refers to the same object as rootView and getRoot().
   */
  public final Toolbar toolbar;

  /**
   * The constructor is public, so code can wrap any Toolbar directly without inflating.
   */
  public LayoutToolbarBinding(Toolbar rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutToolbarBinding bind(View rootView) {
    // Casting null would succeed without error, so this check is what rejects a null root. The
    // cast below throws ClassCastException for a root that is not a Toolbar.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutToolbarBinding((Toolbar) rootView, (Toolbar) rootView);
  }
}
