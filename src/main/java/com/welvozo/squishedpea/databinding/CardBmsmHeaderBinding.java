/*
 * Wraps layout card_bmsm_header, whose single required child is tvBmsmDescription. Both inflate
 * overloads build the tree and end in bind. bind finds that child and constructs the binding, or
 * throws a NullPointerException naming the id if the child is absent.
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

/**
 * The buy-more-save-more offer's header card: the offer's description.
 */
public final class CardBmsmHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBmsmDescription;

  private CardBmsmHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBmsmDescription) {
    this.rootView = rootView;
    this.tvBmsmDescription = tvBmsmDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBmsmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBmsmHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_bmsm_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBmsmHeaderBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // With only one lookup, reaching the code after this block always means tvBmsmDescription was
    // not found.
    missingId: {
      id = R.id.tvBmsmDescription;
      TextView tvBmsmDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsmDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CardBmsmHeaderBinding((ConstraintLayout) rootView, tvBmsmDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
