/*
 * Binds the wallet QR code info section: a card container, three text views, a card logo image and
 * a change-payment-method button. Callers either inflate the layout or bind an existing root. bind
 * searches the root's descendants for each of the six IDs in order and builds the binding only
 * when all are present. The first missing ID ends the search and becomes a resource name in a
 * NullPointerException, so a partial binding is never returned.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout section_wallet_qrcode_info. */
public final class SectionWalletQrcodeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutQrcodeCard;

  @NonNull
  public final TextView txtQrcodeInfo;

  @NonNull
  public final TextView txtRefreshTimer;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final ImageView imgCardLogo;

  @NonNull
  public final Button btnChangePaymentMethod;

  private SectionWalletQrcodeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutQrcodeCard, @NonNull TextView txtQrcodeInfo, @NonNull TextView txtRefreshTimer, @NonNull TextView txtPaymentMethod, @NonNull ImageView imgCardLogo, @NonNull Button btnChangePaymentMethod) {
    this.rootView = rootView;
    this.layoutQrcodeCard = layoutQrcodeCard;
    this.txtQrcodeInfo = txtQrcodeInfo;
    this.txtRefreshTimer = txtRefreshTimer;
    this.txtPaymentMethod = txtPaymentMethod;
    this.imgCardLogo = imgCardLogo;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionWalletQrcodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionWalletQrcodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since addView is called on it; with
    // false, parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.section_wallet_qrcode_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionWalletQrcodeInfoBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in sequence, and each miss breaks out at once, so later IDs are not
    // searched. For example, if txtPaymentMethod is absent, imgCardLogo and btnChangePaymentMethod
    // are never looked up and the message names txtPaymentMethod.
    missingId: {
      id = R.id.layoutQrcodeCard;
      ConstraintLayout layoutQrcodeCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcodeCard == null) {
        break missingId;
      }

      id = R.id.txtQrcodeInfo;
      TextView txtQrcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtQrcodeInfo == null) {
        break missingId;
      }

      id = R.id.txtRefreshTimer;
      TextView txtRefreshTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshTimer == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethod;
      TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imgCardLogo;
      ImageView imgCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCardLogo == null) {
        break missingId;
      }

      id = R.id.btnChangePaymentMethod;
      Button btnChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePaymentMethod == null) {
        break missingId;
      }

      // All six views were found, so every public field is set to a non-null view of its declared
      // type.
      return new SectionWalletQrcodeInfoBinding((ConstraintLayout) rootView, layoutQrcodeCard, txtQrcodeInfo, txtRefreshTimer, txtPaymentMethod, imgCardLogo, btnChangePaymentMethod);
    }
    // getResourceName throws Resources.NotFoundException if the root's resources do not know the
    // ID. Otherwise it returns the "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
