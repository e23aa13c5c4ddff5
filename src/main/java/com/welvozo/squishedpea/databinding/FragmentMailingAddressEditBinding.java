/*
 * Binds the mailing address edit screen's views to typed fields. `inflate` builds the view tree
 * from fragment_mailing_address_edit and passes its root to `bind`. `bind` looks up each required
 * child by id, wraps the included toolbar and progress views in their own bindings, and hands
 * everything to the private constructor. The first id that cannot be found stops the lookups and
 * raises a NullPointerException naming that id, so an instance exists only when every view was
 * found. Callers read the public final fields to fill the form, and `getRoot` gives the
 * LinearLayout to use as the screen's view.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_mailing_address_edit. */
public final class FragmentMailingAddressEditBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included toolbar as a LayoutToolbarBackBinding that bind builds from the view with
   * id toolbar, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputLayout layoutAddressLineOne;

  @NonNull
  public final TextInputEditText etAddressLineOne;

  @NonNull
  public final TextInputLayout layoutAddressLineTwo;

  @NonNull
  public final TextInputEditText etAddressLineTwo;

  @NonNull
  public final TextInputLayout layoutCity;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputLayout layoutState;

  /**
   * Unlike the other inputs, the state field is a MaterialAutoCompleteTextView rather than a
   * TextInputEditText, so code that reads or sets it must use that type.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etState;

  @NonNull
  public final TextInputLayout layoutZipCode;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Like toolbar, this wraps an included view (id progressBar) in a ProgressLayoutBinding instead
   * of holding the view.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  /**
   * Private, so instances come only from bind, which passes every argument only after its lookup
   * returned a non-null view.
   */
  private FragmentMailingAddressEditBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBackBinding toolbar, @NonNull TextView tvError, @NonNull TextInputLayout layoutFirstName, @NonNull TextInputEditText etFirstName, @NonNull TextInputLayout layoutLastName, @NonNull TextInputEditText etLastName, @NonNull TextInputLayout layoutAddressLineOne, @NonNull TextInputEditText etAddressLineOne, @NonNull TextInputLayout layoutAddressLineTwo, @NonNull TextInputEditText etAddressLineTwo, @NonNull TextInputLayout layoutCity, @NonNull TextInputEditText etCity, @NonNull TextInputLayout layoutState, @NonNull MaterialAutoCompleteTextView etState, @NonNull TextInputLayout layoutZipCode, @NonNull TextInputEditText etZipCode, @NonNull MaterialButton buttonSave, @NonNull ProgressLayoutBinding progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.layoutFirstName = layoutFirstName;
    this.etFirstName = etFirstName;
    this.layoutLastName = layoutLastName;
    this.etLastName = etLastName;
    this.layoutAddressLineOne = layoutAddressLineOne;
    this.etAddressLineOne = etAddressLineOne;
    this.layoutAddressLineTwo = layoutAddressLineTwo;
    this.etAddressLineTwo = etAddressLineTwo;
    this.layoutCity = layoutCity;
    this.etCity = etCity;
    this.layoutState = layoutState;
    this.etState = etState;
    this.layoutZipCode = layoutZipCode;
    this.etZipCode = etZipCode;
    this.buttonSave = buttonSave;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, cast to LinearLayout; nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static FragmentMailingAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so LayoutInflater has no parent to turn the root's layout
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailingAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent, if given, is used
    // only to build the root's layout params. Attaching is done by addView below, so bind gets the
    // inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_mailing_address_edit, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailingAddressEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that was not found and can be named in the exception.
    int id;
    // Each break jumps past the return to the error code below; reaching the return means all
    // eighteen lookups succeeded.
    missingId: {
      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and handed to LayoutToolbarBackBinding.bind at
      // once, so that binding is built before any later id is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBackBinding binding_toolbar = LayoutToolbarBackBinding.bind(toolbar);

      id = R.id.tvError;
      // The found view is cast to the declared variable type on assignment, so a view with this id
      // but another class fails with a ClassCastException rather than the missing-id exception.
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.layoutAddressLineOne;
      TextInputLayout layoutAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressLineOne == null) {
        break missingId;
      }

      id = R.id.etAddressLineOne;
      TextInputEditText etAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLineOne == null) {
        break missingId;
      }

      id = R.id.layoutAddressLineTwo;
      TextInputLayout layoutAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressLineTwo == null) {
        break missingId;
      }

      id = R.id.etAddressLineTwo;
      TextInputEditText etAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLineTwo == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      TextInputLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.layoutState;
      TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.etState;
      // Typed as MaterialAutoCompleteTextView, so the layout must use that class, or a subclass,
      // for etState.
      MaterialAutoCompleteTextView etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.layoutZipCode;
      TextInputLayout layoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutZipCode == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Bound last, after every plain view was found, so an error raised by
      // ProgressLayoutBinding.bind comes only once all other ids have passed.
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      // Arguments must follow the constructor's parameter order. The cast needs the layout's root
      // to be a LinearLayout, or a ClassCastException is thrown here after all lookups have
      // passed.
      return new FragmentMailingAddressEditBinding((LinearLayout) rootView, binding_toolbar, tvError, layoutFirstName, etFirstName, layoutLastName, etLastName, layoutAddressLineOne, etAddressLineOne, layoutAddressLineTwo, etAddressLineTwo, layoutCity, etCity, layoutState, etState, layoutZipCode, etZipCode, buttonSave, binding_progressBar);
    }
    // Turns the numeric id into its resource name in Android's package:type/entry form; for
    // example, a missing city field gives a name ending in id/etCity.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
