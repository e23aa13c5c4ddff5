/*
 * Inflates the snackbar_layout resource and exposes its message text and action button as typed
 * fields, so callers never look them up by id. Both inflate overloads end in bind, which resolves
 * each child view once and either returns a finished binding or throws.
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

/** View binding for layout snackbar_layout: the app's own snackbar content. */
public final class SnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snackbarText;

  @NonNull
  public final Button snackbarAction;

  private SnackbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView snackbarText, @NonNull Button snackbarAction) {
    this.rootView = rootView;
    this.snackbarText = snackbarText;
    this.snackbarAction = snackbarAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not turned into layout
    // params and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here and attaches by hand below; the parent still supplies layout
    // params, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break the id still names the view that was not
    // found.
    missingId: {
      id = R.id.snackbarText;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      id = R.id.snackbarAction;
      Button snackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException instead
      // of returning.
      return new SnackbarLayoutBinding((LinearLayout) rootView, snackbarText, snackbarAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
