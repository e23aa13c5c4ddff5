/*
 * Binds the dialog_redeem_grocery_dollar layout: a title and two buttons. Its inflate takes the
 * parent, which may be null, and the attach flag explicitly. bind then finds tvTitle, buttonCancel
 * and buttonCreate in that order. It throws a NullPointerException naming the first absent ID.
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

/** View binding for layout dialog_redeem_grocery_dollar: the grocery dollars redeem confirmation. */
public final class DialogRedeemGroceryDollarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  private DialogRedeemGroceryDollarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemGroceryDollarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout params. With a null parent the root takes no params from
    // a container, and attachToParent must then be false because addView is called on parent.
    View root = inflater.inflate(R.layout.dialog_redeem_grocery_dollar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemGroceryDollarBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the return to the throw below, with id still set to
    // that lookup's ID.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout for the cast
      // to succeed.
      return new DialogRedeemGroceryDollarBinding((LinearLayout) rootView, tvTitle, buttonCancel, buttonCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
