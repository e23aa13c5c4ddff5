/*
 * Holds typed references to the views of fragment_charity_donation_success: a toolbar include
 * wrapped as ToolbarDonationSuccessBinding, two text views and a done button. inflate builds the
 * layout and delegates to bind, which finds the four required children in order and throws
 * NullPointerException naming the first one missing.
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

/** View binding for layout fragment_charity_donation_success: what was donated, the balance left, and done. */
public final class FragmentCharityDonationSuccessBinding implements ViewBinding {
  /**
   * Root handed to bind and cast there to ConstraintLayout; getRoot returns this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarDonationSuccessBinding toolbar;

  @NonNull
  public final TextView tvWooho;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final Button btnDone;

  private FragmentCharityDonationSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarDonationSuccessBinding toolbar, @NonNull TextView tvWooho, @NonNull TextView tvBalance, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvWooho = tvWooho;
    this.tvBalance = tvBalance;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharityDonationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharityDonationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_charity_donation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharityDonationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early on the first missing view, with id still set to that view's
    // id for the message after the block.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's included root is found as a plain View and then bound to its own binding
      // type.
      ToolbarDonationSuccessBinding toolbar = ToolbarDonationSuccessBinding.bind(toolbarView);

      id = R.id.tvWooho;
      TextView tvWooho = ViewBindings.findChildViewById(rootView, id);
      if (tvWooho == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Only reached when all four views were found; e.g. with tvBalance absent, the block breaks
      // there and btnDone is not looked up.
      return new FragmentCharityDonationSuccessBinding((ConstraintLayout) rootView, toolbar, tvWooho, tvBalance, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
