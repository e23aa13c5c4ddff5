/*
 * Exposes the ConstraintLayout root of layout bmsm_detail_bottom_dialog along with three views
 * found under it by id: cancel, continueSelectingItems and viewDetails. inflate creates the views
 * and bind checks them in that order. bind returns the binding once all three exist, or throws a
 * NullPointerException that names the first id missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The buy-more-save-more bottom sheet (layout bmsm_detail_bottom_dialog): the close icon and the two
 * actions, keep selecting items or view the offer's details.
 */
public final class BmsmDetailBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button continueSelectingItems;

  @NonNull
  public final Button viewDetails;

  private BmsmDetailBottomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel, @NonNull Button continueSelectingItems, @NonNull Button viewDetails) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.continueSelectingItems = continueSelectingItems;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmsmDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmsmDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.bmsm_detail_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmsmDetailBottomDialogBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.continueSelectingItems;
      Button continueSelectingItems = ViewBindings.findChildViewById(rootView, id);
      if (continueSelectingItems == null) {
        break missingId;
      }

      // Example: with cancel and continueSelectingItems present but viewDetails absent, the
      // message names viewDetails and no binding is returned.
      id = R.id.viewDetails;
      Button viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a ConstraintLayout; any other type fails this cast.
      return new BmsmDetailBottomDialogBinding((ConstraintLayout) rootView, cancel, continueSelectingItems, viewDetails);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
