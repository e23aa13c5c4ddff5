/*
 * Binds pdp_ship2me_shipper, a ConstraintLayout with a shipper title and a shipper name. inflate
 * builds the tree and passes it to bind. bind looks up the name and then the title and builds the
 * binding only when both exist, throwing with the missing view's resource name otherwise.
 * clShipper is not found by lookup but is the root itself.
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
 * The product detail's ship-to-me line: who ships the product.
 */
public final class PdpShip2meShipperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShipperName;

  @NonNull
  public final TextView tvShipperTitle;

  /**
   * Set to the root in bind, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clShipper;

  /**
   * Unlike the other bindings here, the text views come first and the root third; callers of this
   * public constructor must keep that order.
   */
  public PdpShip2meShipperBinding(@NonNull TextView tvShipperName, @NonNull TextView tvShipperTitle, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clShipper) {
    this.tvShipperName = tvShipperName;
    this.tvShipperTitle = tvShipperTitle;
    this.rootView = rootView;
    this.clShipper = clShipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpShip2meShipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpShip2meShipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params since attach is false; addView attaches when asked and
    // throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.pdp_ship2me_shipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpShip2meShipperBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // A missing tvShipperName leaves id on R.id.tvShipperName and the title is not searched.
    missingId: {
      id = R.id.tvShipperName;
      TextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      id = R.id.tvShipperTitle;
      TextView tvShipperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperTitle == null) {
        break missingId;
      }

      // The same cast root fills both rootView and clShipper; a root of another type fails with
      // ClassCastException.
      return new PdpShip2meShipperBinding(tvShipperName, tvShipperTitle, (ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
