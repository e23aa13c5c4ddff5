/*
 * Binds a layout rooted in a ConstraintLayout with one required child, a Button. Both inflate
 * overloads create the layout and call bind. bind finds the button by ID, or throws a
 * NullPointerException naming the missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_shop_button. */
public final class LayoutShopButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by bind, so it is non-null whenever a binding exists.
   */
  @NonNull
  public final Button button;

  private LayoutShopButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the detached root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand so the returned
    // root is the inflated view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_shop_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a break always means the button is missing.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutShopButtonBinding((ConstraintLayout) rootView, button);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
