/*
 * Binds the fragment_link_loyalty form: a close-icon toolbar include, header and sub-header text,
 * two text input layouts with their edit fields, link and cancel buttons, and a progress include.
 * Both inflate overloads end in bind, which requires all ten children and builds the binding
 * through the private constructor. As a result, a binding returned by bind has no null field. The
 * toolbar and progress entries are nested bindings built from their included views.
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

/** View binding for layout fragment_link_loyalty. */
public final class FragmentLinkLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included close-icon toolbar, held as its own binding so its children are reached through
   * it.
   */
  @NonNull
  public final LayoutToolbarCloseIconBinding includeToolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * The wrapper for the last-name input; its edit field is looked up separately as etLastName, not
   * through this layout.
   */
  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputEditText etLastName;

  /**
   * The wrapper for the number input, paired with etNumber, which bind finds on its own.
   */
  @NonNull
  public final TextInputLayout layoutNumber;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final MaterialButton btnLinkCard;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  private FragmentLinkLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarCloseIconBinding includeToolbar, @NonNull TextView tvHeader, @NonNull TextView tvSubHeader, @NonNull TextInputLayout layoutLastName, @NonNull TextInputEditText etLastName, @NonNull TextInputLayout layoutNumber, @NonNull TextInputEditText etNumber, @NonNull MaterialButton btnLinkCard, @NonNull MaterialButton btnCancel, @NonNull ProgressLayoutBinding progressLayout) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.layoutLastName = layoutLastName;
    this.etLastName = etLastName;
    this.layoutNumber = layoutNumber;
    this.etNumber = etNumber;
    this.btnLinkCard = btnLinkCard;
    this.btnCancel = btnCancel;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so root is the LinearLayout this binding casts to; attaching happens below
    // only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_link_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // Every null check below breaks out of this block, skipping the return, so control reaches the
    // exception with id set to the child that failed.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarCloseIconBinding binding_includeToolbar = LayoutToolbarCloseIconBinding.bind(includeToolbar);

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      // Finding layoutLastName does not guarantee its edit field: if etLastName is absent, bind
      // still fails here and names the etLastName id.
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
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

      id = R.id.btnLinkCard;
      MaterialButton btnLinkCard = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkCard == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The progress include is checked last, so it is reported only when every earlier child was
      // found.
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

      // Reached only after all ten lookups succeed; the root is cast to LinearLayout and throws
      // ClassCastException if it is another type.
      return new FragmentLinkLoyaltyBinding((LinearLayout) rootView, binding_includeToolbar, tvHeader, tvSubHeader, layoutLastName, etLastName, layoutNumber, etNumber, btnLinkCard, btnCancel, binding_progressLayout);
    }
    // getResourceName turns the failed id into a readable name. For example, a missing btnCancel
    // yields a message ending in id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
