/*
 * Wraps the inflated fragment_brand_card_edit view tree: a text input layout with its edit field,
 * a secondary message, two buttons, and two included layouts that are exposed through their own
 * binding objects rather than as raw views. inflate builds the tree and calls bind. bind looks up
 * headerTopToolbar, tvSecondaryMsg, layoutNumber, etNumber, btnUpdate, btnDone and progressLayout
 * in that order and binds each included layout as soon as its root is found. It constructs the
 * object only when all seven are present; otherwise a NullPointerException names the first missing
 * ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_brand_card_edit. */
public final class FragmentBrandCardEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included toolbar layout; the toolbar's views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutHeaderTopToolbarBinding headerTopToolbar;

  @NonNull
  public final TextView tvSecondaryMsg;

  @NonNull
  public final TextInputLayout layoutNumber;

  /**
   * etNumber and layoutNumber are looked up separately by their own IDs, so both IDs must exist in
   * the layout.
   */
  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  private FragmentBrandCardEditBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderTopToolbarBinding headerTopToolbar, @NonNull TextView tvSecondaryMsg, @NonNull TextInputLayout layoutNumber, @NonNull TextInputEditText etNumber, @NonNull MaterialButton btnUpdate, @NonNull MaterialButton btnDone, @NonNull ProgressLayoutBinding progressLayout) {
    this.rootView = rootView;
    this.headerTopToolbar = headerTopToolbar;
    this.tvSecondaryMsg = tvSecondaryMsg;
    this.layoutNumber = layoutNumber;
    this.etNumber = etNumber;
    this.btnUpdate = btnUpdate;
    this.btnDone = btnDone;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandCardEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies LayoutParams for the root while attaching is left to the check below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_brand_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandCardEditBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the ID of the failed lookup and goes on to the
    // throw.
    missingId: {
      id = R.id.headerTopToolbar;
      View headerTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerTopToolbar == null) {
        break missingId;
      }
      // The included root is handed to LayoutHeaderTopToolbarBinding.bind at once, so this nested
      // binding is built before the remaining lookups run.
      LayoutHeaderTopToolbarBinding binding_headerTopToolbar = LayoutHeaderTopToolbarBinding.bind(headerTopToolbar);

      id = R.id.tvSecondaryMsg;
      TextView tvSecondaryMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryMsg == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      TextInputLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.etNumber;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

      // The two nested bindings are passed to the constructor, not their root views; the root must
      // be a LinearLayout for the cast to succeed.
      return new FragmentBrandCardEditBinding((LinearLayout) rootView, binding_headerTopToolbar, tvSecondaryMsg, layoutNumber, etNumber, btnUpdate, btnDone, binding_progressLayout);
    }
    // Example: if btnUpdate is absent, id was last set to R.id.btnUpdate, so the message names
    // that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
