/*
 * Binds the rewards club popup dialog layout, a LinearLayout root, to its message TextView and its
 * close and try-again Buttons. inflate builds the view tree and passes it to bind, which looks the
 * three IDs up in a fixed order: message, close, try again. It throws NullPointerException naming
 * the first one that is absent. Only when all three resolve does the private constructor run, so
 * each field of a returned binding refers to a view found in the tree.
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

/** View binding for layout view_dialog_rewards_club_popup: a service error's dialog: its message, close and try again. */
public final class ViewDialogRewardsClubPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnTryAgain;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ViewDialogRewardsClubPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull Button btnClose, @NonNull Button btnTryAgain) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.btnClose = btnClose;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogRewardsClubPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogRewardsClubPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater. When attachToParent is true, the addView below attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_rewards_club_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogRewardsClubPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Example: if the message is found but close is missing, the block breaks here with id equal
      // to R.id.btnClose, and btnTryAgain is never looked up.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Last lookup; reaching it means the message and close button were both found.
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewDialogRewardsClubPopupBinding((LinearLayout) rootView, tvMessage, btnClose, btnTryAgain);
    }
    // Converts the failing ID back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
