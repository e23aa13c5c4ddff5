/*
 * Binds the three views of the fragment_gas_savings_reedeem_success layout under a
 * ConstraintLayout root: a description text, the storeLocatorView text, and a done button. The
 * inflate overloads build the tree and call bind. bind checks the ids in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

/** View binding for layout fragment_gas_savings_reedeem_success. */
public final class FragmentGasSavingsReedeemSuccessBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the given root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView storeLocatorView;

  @NonNull
  public final Button btnDone;

  private FragmentGasSavingsReedeemSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDescription, @NonNull TextView storeLocatorView, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.storeLocatorView = storeLocatorView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGasSavingsReedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasSavingsReedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the root, not parent, comes back. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gas_savings_reedeem_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGasSavingsReedeemSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Found as a TextView, so the view under this id must be a TextView or a subclass of it.
      id = R.id.storeLocatorView;
      TextView storeLocatorView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Built only once all three lookups have returned views.
      return new FragmentGasSavingsReedeemSuccessBinding((ConstraintLayout) rootView, tvDescription, storeLocatorView, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
