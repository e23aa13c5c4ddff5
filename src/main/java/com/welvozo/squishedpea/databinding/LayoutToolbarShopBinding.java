/*
 * Binds the shop screen toolbar: a close image and a title text view under a LinearLayout root.
 * inflate builds the views and routes them through bind. bind looks up both children by id in
 * order and either stores them in final fields or throws with the missing one's name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_toolbar_shop. */
public final class LayoutToolbarShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed ImageView. bind assigns the lookup result to this type, so a view of
   * another class under the id throws ClassCastException.
   */
  @NonNull
  public final ImageView buttonShopClose;

  @NonNull
  public final TextView textViewToolbarTitle;

  private LayoutToolbarShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonShopClose, @NonNull TextView textViewToolbarTitle) {
    this.rootView = rootView;
    this.buttonShopClose = buttonShopClose;
    this.textViewToolbarTitle = textViewToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters. With attachToParent true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides the message. buttonShopClose is checked first, so if both are
      // absent only it is reported.
      id = R.id.buttonShopClose;
      ImageView buttonShopClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonShopClose == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. The root cast can still throw for a
      // root that is not a LinearLayout.
      return new LayoutToolbarShopBinding((LinearLayout) rootView, buttonShopClose, textViewToolbarTitle);
    }
    // For example, with buttonShopClose present and textViewToolbarTitle absent, id is
    // R.id.textViewToolbarTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
