/*
 * Holds typed references to the toolbar_offer_details layout: a ConstraintLayout root with a back
 * ImageView, a title TextView and a share ImageView. The inflate overloads create the views and
 * pass the root to bind. bind looks them up in the order back, title, share and stops at the first
 * missing one. It then throws a NullPointerException naming that id; otherwise it returns a
 * binding with all three set.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout toolbar_offer_details. */
public final class ToolbarOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView shareButton;

  private ToolbarOfferDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView title, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps attachment under this method's control while parent still supplies layout
    // params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOfferDetailsBinding bind(@NonNull View rootView) {
    // Assigned first thing in the labeled block, so it is definitely set wherever a break can
    // occur.
    int id;
    missingId: {
      // Lookups run back, title, share, and each one sets id before searching.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Example: if only the title is missing, the block breaks here with id equal to R.id.title,
      // and shareButton is never searched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // All three views were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ToolbarOfferDetailsBinding((ConstraintLayout) rootView, backButton, title, shareButton);
    }
    // id holds the first view that was not found, resolved here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
