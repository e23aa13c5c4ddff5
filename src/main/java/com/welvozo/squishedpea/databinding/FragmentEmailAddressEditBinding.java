/*
 * Binds the e-mail address edit layout: a toolbar, an e-mail input, an error text, a submit button
 * and an included progress layout under a LinearLayout root. inflate builds the tree and calls
 * bind; bind finds the five children in order. Two of them, the toolbar and the progress layout,
 * are included layouts and are wrapped in their own nested bindings. The first child that cannot
 * be found makes bind throw a NullPointerException naming its id.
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
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_email_address_edit. */
public final class FragmentEmailAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarOfferDetailsBinding toolbar;

  @NonNull
  public final TextInputEditText etBrandEmail;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Also a nested binding, for the included progress layout, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final ProgressLayoutBinding progressBarLayout;

  private FragmentEmailAddressEditBinding(@NonNull LinearLayout rootView, @NonNull ToolbarOfferDetailsBinding toolbar, @NonNull TextInputEditText etBrandEmail, @NonNull TextView tvErrorMessage, @NonNull MaterialButton submitButton, @NonNull ProgressLayoutBinding progressBarLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etBrandEmail = etBrandEmail;
    this.tvErrorMessage = tvErrorMessage;
    this.submitButton = submitButton;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own top view; attaching to parent happens
    // below only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailAddressEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOfferDetailsBinding binding_toolbar = ToolbarOfferDetailsBinding.bind(toolbar);

      id = R.id.etBrandEmail;
      TextInputEditText etBrandEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBrandEmail == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      // Found as a plain View because it is the top of an included layout.
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // Built last, after the three direct views are found, so a missing progress layout is
      // reported only when everything before it is present.
      ProgressLayoutBinding binding_progressBarLayout = ProgressLayoutBinding.bind(progressBarLayout);

      // The cast needs the layout's root to be a LinearLayout; all five children are non-null
      // here.
      return new FragmentEmailAddressEditBinding((LinearLayout) rootView, binding_toolbar, etBrandEmail, tvErrorMessage, submitButton, binding_progressBarLayout);
    }
    // Looks up the resource name of the missing id so the crash message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
