/*
 * Binds the wallet landing header layout, a ConstraintLayout root, to a MaterialButtonToggleGroup,
 * wallet and rewards MaterialButtons and a TextView. inflate creates the views and calls bind,
 * which resolves the four IDs in order. bind throws NullPointerException naming the first missing
 * one, so the private constructor receives only views that were all found. The toggle group and
 * the two buttons are looked up independently by ID; bind does not check that the buttons sit
 * inside the group.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.welvozo.squishedpea.R;

/** View binding for layout wallet_landing_header. */
public final class WalletLandingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialButton btnWallet;

  @NonNull
  public final MaterialButton btnRewards;

  @NonNull
  public final TextView changeQrToBarcode;

  /**
   * Private; only bind calls it, after all four lookups have succeeded.
   */
  private WalletLandingHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialButton btnWallet, @NonNull MaterialButton btnRewards, @NonNull TextView changeQrToBarcode) {
    this.rootView = rootView;
    this.toggleGroup = toggleGroup;
    this.btnWallet = btnWallet;
    this.btnRewards = btnRewards;
    this.changeQrToBarcode = changeQrToBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLandingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, addView below attaches the view and throws
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.wallet_landing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLandingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The group is checked first, so a layout missing both the group and a button reports the
      // group.
      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // Example: if the group is found but btnWallet is missing, id is R.id.btnWallet at the break
      // and btnRewards is never searched for.
      id = R.id.btnWallet;
      MaterialButton btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.btnRewards;
      MaterialButton btnRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnRewards == null) {
        break missingId;
      }

      // Last lookup; reaching it means the group and both buttons were found.
      id = R.id.changeQrToBarcode;
      TextView changeQrToBarcode = ViewBindings.findChildViewById(rootView, id);
      if (changeQrToBarcode == null) {
        break missingId;
      }

      // ClassCastException here means the layout root is not a ConstraintLayout.
      return new WalletLandingHeaderBinding((ConstraintLayout) rootView, toggleGroup, btnWallet, btnRewards, changeQrToBarcode);
    }
    // id names the lookup that failed, since each step reassigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
