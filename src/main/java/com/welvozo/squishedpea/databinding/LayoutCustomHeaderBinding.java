/*
 * Binds layout_custom_header, giving callers its LinearLayout root, a back-button ImageView and a
 * header TextView. bind finds both children by id and throws naming whichever is missing first.
 * inflate inflates the layout and then calls bind.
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

/** View binding for layout layout_custom_header. */
public final class LayoutCustomHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderBackButton;

  @NonNull
  public final TextView tvScreenHeader;

  private LayoutCustomHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeaderBackButton, @NonNull TextView tvScreenHeader) {
    this.rootView = rootView;
    this.ivHeaderBackButton = ivHeaderBackButton;
    this.tvScreenHeader = tvScreenHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false defers attachment to the addView below. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.layout_custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ivHeaderBackButton;
      ImageView ivHeaderBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBackButton == null) {
        break missingId;
      }

      id = R.id.tvScreenHeader;
      TextView tvScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenHeader == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the header root is a LinearLayout.
      return new LayoutCustomHeaderBinding((LinearLayout) rootView, ivHeaderBackButton, tvScreenHeader);
    }
    // If ivHeaderBackButton is absent, tvScreenHeader is never searched, so only the back button's
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
