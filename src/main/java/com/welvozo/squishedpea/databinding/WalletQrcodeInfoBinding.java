/*
 * Binds the wallet QR code layout. inflate builds the view tree from the layout resource and hands
 * it to bind. bind looks up five child views by id and keeps them, with the root, in final fields.
 * Callers reach the children through the public fields and the root through getRoot. The first id
 * that bind cannot find stops it with an exception naming that id, so the layout must keep these
 * ids and view types.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout wallet_qrcode_info. */
public final class WalletQrcodeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View progress;

  @NonNull
  public final ProgressBar prgLoader;

  @NonNull
  public final TextView tvQrRefreshTimer;

  @NonNull
  public final ImageView imgWalletCard;

  @NonNull
  public final ImageView ivQrCode;

  private WalletQrcodeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View progress, @NonNull ProgressBar prgLoader, @NonNull TextView tvQrRefreshTimer, @NonNull ImageView imgWalletCard, @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.progress = progress;
    this.prgLoader = prgLoader;
    this.tvQrRefreshTimer = tvQrRefreshTimer;
    this.imgWalletCard = imgWalletCard;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletQrcodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletQrcodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This inflates with attachToParent false even when attaching, so the parent supplies layout
    // params while the view is added only by the explicit addView below. Passing attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_qrcode_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletQrcodeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of the labelled block leaves id on
    // the first view not found, and the message below names that view.
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.prgLoader;
      ProgressBar prgLoader = ViewBindings.findChildViewById(rootView, id);
      if (prgLoader == null) {
        break missingId;
      }

      id = R.id.tvQrRefreshTimer;
      TextView tvQrRefreshTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvQrRefreshTimer == null) {
        break missingId;
      }

      id = R.id.imgWalletCard;
      ImageView imgWalletCard = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletCard == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new WalletQrcodeInfoBinding((ConstraintLayout) rootView, progress, prgLoader, tvQrRefreshTimer, imgWalletCard, ivQrCode);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows a
    // name such as the missing ivQrCode entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
