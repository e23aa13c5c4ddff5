/*
 * Gives typed access to the toolbar_charity_donations_success layout: a LinearLayout root with a
 * title TextView and a back ImageButton. The inflate overloads inflate the layout and call bind.
 * bind looks up the title and then the button. It returns a binding with both set, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout toolbar_charity_donations_success: the donation success dialog's toolbar: its title and back button. */
public final class ToolbarCharityDonationsSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageButton btnBack;

  private ToolbarCharityDonationsSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitle, @NonNull ImageButton btnBack) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCharityDonationsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCharityDonationsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the view is only measured against parent's layout params. It is
    // added below just when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_charity_donations_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCharityDonationsSuccessBinding bind(@NonNull View rootView) {
    // Needs no initial value because the first line in the labeled block assigns it before any
    // break.
    int id;
    missingId: {
      // The title is searched first. When both views are absent, the message names toolbarTitle.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reassigning id here makes a failed back-button lookup report btnBack.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Both views exist here. A root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      return new ToolbarCharityDonationsSuccessBinding((LinearLayout) rootView, toolbarTitle, btnBack);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
