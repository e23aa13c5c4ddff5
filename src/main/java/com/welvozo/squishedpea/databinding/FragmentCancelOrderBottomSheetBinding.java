/*
 * Wraps the inflated fragment_cancel_order_bottom_sheet view tree and holds its four required
 * children alongside the LinearLayout root. Both inflate overloads create the tree and call bind.
 * bind looks up closeButton, title, primaryButton and secondaryButton in that order and builds the
 * object only when all four exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_cancel_order_bottom_sheet: a close button, the text and two buttons. */
public final class FragmentCancelOrderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to ImageView on assignment, so a view of another type with this ID
   * fails in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private FragmentCancelOrderBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView title, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view is left
    // detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_cancel_order_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelOrderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks from here to the throw, and id still holds the ID that was being
    // sought.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new FragmentCancelOrderBottomSheetBinding((LinearLayout) rootView, closeButton, title, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
