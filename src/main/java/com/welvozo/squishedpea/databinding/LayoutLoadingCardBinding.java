/*
 * Binds the loading card layout, whose only tracked child is the loadingView container under a
 * ConstraintLayout root. inflate loads the layout and calls bind, which returns the binding when
 * loadingView is present and otherwise throws naming its id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_loading_card. */
public final class LayoutLoadingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Searched among the root's descendants, so this is a nested ConstraintLayout, separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout loadingView;

  /**
   * Private; bind is the only caller, after loadingView was found.
   */
  private LayoutLoadingCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card root; attaching is done only by
    // addView below.
    View root = inflater.inflate(R.layout.layout_loading_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this path can report is loadingView.
    missingId: {
      id = R.id.loadingView;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LayoutLoadingCardBinding((ConstraintLayout) rootView, loadingView);
    }
    // Resolves R.id.loadingView to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
