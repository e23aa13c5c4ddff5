/*
 * Binds the charity redeem dialog layout to its points text and its cancel and redeem buttons.
 * bind looks the three views up in order and returns a binding with every field set, or throws
 * with the first missing ID's resource name. Both inflate overloads end there, and the private
 * constructor has no other caller.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout charity_redeem_dialog: the donation's confirmation: what is given, cancel and redeem. */
public final class CharityRedeemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRedeemPoints;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReedem;

  /**
   * The two Button parameters share a type, so the order btnCancel then btnReedem must match the
   * call in bind, or the fields would swap.
   */
  private CharityRedeemDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRedeemPoints, @NonNull Button btnCancel, @NonNull Button btnReedem) {
    this.rootView = rootView;
    this.tvRedeemPoints = tvRedeemPoints;
    this.btnCancel = btnCancel;
    this.btnReedem = btnReedem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityRedeemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it;
   * otherwise it only shapes the root's LayoutParams.
   */
  @NonNull
  public static CharityRedeemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_redeem_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityRedeemDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. When btnReedem alone is missing, the first two lookups pass
    // and id is left at R.id.btnReedem for the message.
    missingId: {
      id = R.id.tvRedeemPoints;
      TextView tvRedeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemPoints == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReedem;
      Button btnReedem = ViewBindings.findChildViewById(rootView, id);
      if (btnReedem == null) {
        break missingId;
      }

      return new CharityRedeemDialogBinding((LinearLayout) rootView, tvRedeemPoints, btnCancel, btnReedem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
