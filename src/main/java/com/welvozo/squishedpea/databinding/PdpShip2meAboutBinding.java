/*
 * Binds pdp_ship2me_about, a ConstraintLayout with an about title and an about text view. inflate
 * creates the tree and passes it to bind. bind finds the text and then the title and builds the
 * binding only when both are present; otherwise it throws naming the missing view. The container
 * field is the root itself, not a looked-up child.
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

/**
 * The product detail's card about shipping to the shopper: its title and text.
 */
public final class PdpShip2meAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned the root in bind, so it and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvAboutText;

  @NonNull
  public final TextView tvAboutTitle;

  /**
   * Public, so callers can assemble a binding from their own views without the checks in bind.
   */
  public PdpShip2meAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView tvAboutText, @NonNull TextView tvAboutTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvAboutText = tvAboutText;
    this.tvAboutTitle = tvAboutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpShip2meAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpShip2meAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent supply layout params while attaching is left to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pdp_ship2me_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpShip2meAboutBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // If tvAboutText is missing, id stays on R.id.tvAboutText and the title is never searched.
    missingId: {
      id = R.id.tvAboutText;
      TextView tvAboutText = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutText == null) {
        break missingId;
      }

      id = R.id.tvAboutTitle;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      // The root is cast once for each field; a non-ConstraintLayout root throws
      // ClassCastException.
      return new PdpShip2meAboutBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvAboutText, tvAboutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
