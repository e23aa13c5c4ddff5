/*
 * Binds the activate button layout: a progress bar, a success image and the activate Button under
 * one ConstraintLayout root. bind looks up the three views beneath the root and throws a
 * NullPointerException naming the first one absent. inflate builds the tree from
 * layout_activate_button and delegates to bind. The binding holds references only and sets no
 * visibility on them.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_activate_button. */
public final class LayoutActivateButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView activateSuccessView;

  @NonNull
  public final Button btnSpecialOfferActivate;

  private LayoutActivateButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull ImageView activateSuccessView, @NonNull Button btnSpecialOfferActivate) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.activateSuccessView = activateSuccessView;
    this.btnSpecialOfferActivate = btnSpecialOfferActivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivateButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params, and attached
    // afterwards by addView when asked.
    View root = inflater.inflate(R.layout.layout_activate_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivateButtonBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the shared throw path report whichever view stopped the
    // search. For example, it reports btnSpecialOfferActivate when the first two were found but
    // that one was not.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.activateSuccessView;
      ImageView activateSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (activateSuccessView == null) {
        break missingId;
      }

      id = R.id.btnSpecialOfferActivate;
      Button btnSpecialOfferActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialOfferActivate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when all three
      // children were found.
      return new LayoutActivateButtonBinding((ConstraintLayout) rootView, progressBar, activateSuccessView, btnSpecialOfferActivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
