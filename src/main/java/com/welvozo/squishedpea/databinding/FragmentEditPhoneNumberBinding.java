/*
 * Binds the edit phone number layout: a basic toolbar, a PhoneNumberEditText, an update button and
 * a progress bar under a LinearLayout root. inflate creates the tree without attaching it, adds it
 * to the parent only on request, and hands it to bind. bind finds the four children in order and
 * throws a NullPointerException naming the first absent id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText;

/** View binding for layout fragment_edit_phone_number. */
public final class FragmentEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included basic toolbar.
   */
  @NonNull
  public final ToolbarBasicBinding toolbar;

  /**
   * Declared as the app's own PhoneNumberEditText, so the view under this id must be of that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhoneNumberEditText etPhoneNumber;

  @NonNull
  public final MaterialButton updatePhone;

  @NonNull
  public final ProgressBar pbDetails;

  private FragmentEditPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBasicBinding toolbar, @NonNull PhoneNumberEditText etPhoneNumber, @NonNull MaterialButton updatePhone, @NonNull ProgressBar pbDetails) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etPhoneNumber = etPhoneNumber;
    this.updatePhone = updatePhone;
    this.pbDetails = pbDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own top view, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_edit_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it holds the first missing id.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining three lookups.
      ToolbarBasicBinding binding_toolbar = ToolbarBasicBinding.bind(toolbar);

      id = R.id.etPhoneNumber;
      PhoneNumberEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.updatePhone;
      MaterialButton updatePhone = ViewBindings.findChildViewById(rootView, id);
      if (updatePhone == null) {
        break missingId;
      }

      id = R.id.pbDetails;
      ProgressBar pbDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbDetails == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new FragmentEditPhoneNumberBinding((LinearLayout) rootView, binding_toolbar, etPhoneNumber, updatePhone, pbDetails);
    }
    // Gives the missing view's resource name, not its number, in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
