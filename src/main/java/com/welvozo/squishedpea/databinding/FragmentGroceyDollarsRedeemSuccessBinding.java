/*
 * Binds the fragment_grocey_dollars_redeem_success layout: bind finds the toolbar include, two
 * value text views, two buttons and a done text view under the root, and builds the binding only
 * when all six are present. The two inflate overloads differ only in whether a parent is supplied.
 * Both end in bind, so every binding they return has passed the same checks. A missing child
 * aborts with a NullPointerException naming the first absent id in lookup order.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_grocey_dollars_redeem_success. */
public final class FragmentGroceyDollarsRedeemSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included toolbar layout, held as its own binding that bind builds from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarRedeemSuccessBinding toolbar;

  @NonNull
  public final TextView textViewPointsValue;

  @NonNull
  public final TextView redeemValue;

  @NonNull
  public final Button CTA1;

  @NonNull
  public final Button btnRedeemAgain;

  @NonNull
  public final TextView textViewDone;

  private FragmentGroceyDollarsRedeemSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarRedeemSuccessBinding toolbar, @NonNull TextView textViewPointsValue, @NonNull TextView redeemValue, @NonNull Button CTA1, @NonNull Button btnRedeemAgain, @NonNull TextView textViewDone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textViewPointsValue = textViewPointsValue;
    this.redeemValue = redeemValue;
    this.CTA1 = CTA1;
    this.btnRedeemAgain = btnRedeemAgain;
    this.textViewDone = textViewDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroceyDollarsRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroceyDollarsRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps root as this
    // layout's own root rather than the parent. That lets bind cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_grocey_dollars_redeem_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroceyDollarsRedeemSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarRedeemSuccessBinding binding_toolbar = ToolbarRedeemSuccessBinding.bind(toolbar);

      id = R.id.textViewPointsValue;
      TextView textViewPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsValue == null) {
        break missingId;
      }

      id = R.id.redeemValue;
      TextView redeemValue = ViewBindings.findChildViewById(rootView, id);
      if (redeemValue == null) {
        break missingId;
      }

      // Lookups run in field order, so if both CTA1 and btnRedeemAgain are missing, only CTA1 is
      // reported and btnRedeemAgain is never searched for.
      id = R.id.CTA1;
      Button CTA1 = ViewBindings.findChildViewById(rootView, id);
      if (CTA1 == null) {
        break missingId;
      }

      id = R.id.btnRedeemAgain;
      Button btnRedeemAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemAgain == null) {
        break missingId;
      }

      id = R.id.textViewDone;
      TextView textViewDone = ViewBindings.findChildViewById(rootView, id);
      if (textViewDone == null) {
        break missingId;
      }

      // bind must be given a ConstraintLayout root, such as the one inflate produces; any other
      // root type throws ClassCastException at this cast.
      return new FragmentGroceyDollarsRedeemSuccessBinding((ConstraintLayout) rootView, binding_toolbar, textViewPointsValue, redeemValue, CTA1, btnRedeemAgain, textViewDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
