/*
 * Binds the activate-offer layout: a ConstraintLayout root, an inner ConstraintLayout container
 * and the activate Button. bind finds the container first and the button second beneath the root,
 * so a missing container is reported even if the button is missing too. inflate creates the tree
 * and delegates to bind.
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

/** View binding for layout layout_activate_offer. */
public final class LayoutActivateOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutActivateOffer;

  @NonNull
  public final Button btnActivate;

  private LayoutActivateOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutActivateOffer, @NonNull Button btnActivate) {
    this.rootView = rootView;
    this.layoutActivateOffer = layoutActivateOffer;
    this.btnActivate = btnActivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivateOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivateOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. The addView below does the
    // attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activate_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivateOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so this id must be
      // on a nested view rather than the root.
      id = R.id.layoutActivateOffer;
      ConstraintLayout layoutActivateOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivateOffer == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new LayoutActivateOfferBinding((ConstraintLayout) rootView, layoutActivateOffer, btnActivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
