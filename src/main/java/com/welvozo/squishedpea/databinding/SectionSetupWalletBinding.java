/*
 * Binds the wallet setup section: inflate creates the layout and passes its root to bind. bind
 * requires the inner layoutSetupwallet container and the btnSetupWallet button and wraps them with
 * the root ConstraintLayout.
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

/** View binding for layout section_setup_wallet. */
public final class SectionSetupWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSetupwallet;

  @NonNull
  public final Button btnSetupWallet;

  private SectionSetupWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutSetupwallet, @NonNull Button btnSetupWallet) {
    this.rootView = rootView;
    this.layoutSetupwallet = layoutSetupwallet;
    this.btnSetupWallet = btnSetupWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSetupWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSetupWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // optional addView then attaches it once and needs a non-null parent.
    View root = inflater.inflate(R.layout.section_setup_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSetupWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // With the container present and the button missing, the message ends in id/btnSetupWallet.
    missingId: {
      id = R.id.layoutSetupwallet;
      ConstraintLayout layoutSetupwallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupwallet == null) {
        break missingId;
      }

      id = R.id.btnSetupWallet;
      Button btnSetupWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupWallet == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another type throws ClassCastException instead of
      // the missing-view exception.
      return new SectionSetupWalletBinding((ConstraintLayout) rootView, layoutSetupwallet, btnSetupWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
