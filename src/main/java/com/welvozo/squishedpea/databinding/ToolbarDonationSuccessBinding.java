/*
 * Gives typed access to the toolbar_donation_success layout: a ConstraintLayout root with two
 * TextViews, one for details and one used as a continue control. The inflate overloads create the
 * views and delegate to bind. bind finds tvDetails and then btnContinue. It throws a
 * NullPointerException naming the first absent id, so a returned binding holds both views.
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

/** View binding for layout toolbar_donation_success: the donation success screen's toolbar (its title and continue link). */
public final class ToolbarDonationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetails;

  /**
   * Declared as a TextView rather than a Button. The layout's element must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnContinue;

  private ToolbarDonationSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDetails, @NonNull TextView btnContinue) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDonationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. The root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDonationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but with parent's layout params. The view is added below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_donation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDonationSuccessBinding bind(@NonNull View rootView) {
    // Set inside the block before any break, so it always holds a real id on the error path.
    int id;
    missingId: {
      // Details come first. If both views are missing, the message names tvDetails.
      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // Reassigned before the lookup so a missing continue view is reported as btnContinue.
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ToolbarDonationSuccessBinding((ConstraintLayout) rootView, tvDetails, btnContinue);
    }
    // Reached only by a break, with id naming the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
