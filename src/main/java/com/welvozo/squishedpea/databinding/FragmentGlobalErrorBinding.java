/*
 * Binds the two views of fragment_global_error under a LinearLayout root. The inflate overloads
 * build the tree, and bind finds errorMessage then tryAgainButton, throwing a NullPointerException
 * with the resource name of whichever is missing first.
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

/** View binding for layout fragment_global_error: the message and the try-again button. */
public final class FragmentGlobalErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Private; only bind creates instances, after both lookups return views.
   */
  private FragmentGlobalErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root comes back; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_global_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalErrorBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new FragmentGlobalErrorBinding((LinearLayout) rootView, errorMessage, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
