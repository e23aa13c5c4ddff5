/*
 * Binds the loyalty account form layout. Its fields hold text-input containers and edit fields for
 * email, names, two address lines, city, state (a drop-down) and zip code, plus a save button, a
 * nested progress overlay binding and a second group of edit fields prefixed et. inflate creates
 * the LinearLayout root and passes it to bind. bind finds every listed view by id in a fixed
 * order, wraps the overlay in its own binding and only then calls the private constructor. A
 * failed lookup ends bind at once with a NullPointerException that names that view, so an instance
 * always carries every field.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_update_loyalty_account. */
public final class FragmentUpdateLoyaltyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; all other children are reached through the public fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each layout field is a TextInputLayout container and the matching input field is the edit text
   * held with it. bind looks the two up separately, so both ids must exist in the layout.
   */
  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputLayout layoutAddressLineOne;

  @NonNull
  public final TextInputEditText inputAddressLineOne;

  @NonNull
  public final TextInputLayout layoutAddressLineTwo;

  @NonNull
  public final TextInputEditText inputAddressLineTwo;

  @NonNull
  public final TextInputLayout layoutCity;

  @NonNull
  public final TextInputEditText inputCity;

  @NonNull
  public final TextInputLayout layoutState;

  /**
   * The state is entered through this auto-complete view, so the first group has no input edit
   * text for it. Code that sets the state choices works with this field.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdownState;

  @NonNull
  public final TextInputLayout layoutZipCode;

  @NonNull
  public final TextInputEditText inputZipCode;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * A binding for an included layout rather than a raw view, so the overlay's own children are
   * reached through this object.
   */
  @NonNull
  public final ProgressLayoutBinding progressOverlay;

  /**
   * The et fields are a second set of edit texts. bind requires each of them just as strictly as
   * the input fields above.
   */
  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etDoorNumber;

  @NonNull
  public final TextInputEditText etStreetName;

  @NonNull
  public final TextInputEditText etAptOrUnitNo;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etZipCode;

  /**
   * Takes the views in the order bind finds them. Many parameters share a type, so swapping two of
   * them would still compile but cross the fields.
   */
  private FragmentUpdateLoyaltyAccountBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout layoutEmail, @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout layoutFirstName, @NonNull TextInputEditText inputFirstName, @NonNull TextInputLayout layoutLastName, @NonNull TextInputEditText inputLastName, @NonNull TextInputLayout layoutAddressLineOne, @NonNull TextInputEditText inputAddressLineOne, @NonNull TextInputLayout layoutAddressLineTwo, @NonNull TextInputEditText inputAddressLineTwo, @NonNull TextInputLayout layoutCity, @NonNull TextInputEditText inputCity, @NonNull TextInputLayout layoutState, @NonNull MaterialAutoCompleteTextView dropdownState, @NonNull TextInputLayout layoutZipCode, @NonNull TextInputEditText inputZipCode, @NonNull MaterialButton buttonSave, @NonNull ProgressLayoutBinding progressOverlay, @NonNull TextInputEditText etFullName, @NonNull TextInputEditText etPhoneNumber, @NonNull TextInputEditText etDoorNumber, @NonNull TextInputEditText etStreetName, @NonNull TextInputEditText etAptOrUnitNo, @NonNull TextInputEditText etCity, @NonNull TextInputEditText etState, @NonNull TextInputEditText etZipCode) {
    this.rootView = rootView;
    this.layoutEmail = layoutEmail;
    this.inputEmail = inputEmail;
    this.layoutFirstName = layoutFirstName;
    this.inputFirstName = inputFirstName;
    this.layoutLastName = layoutLastName;
    this.inputLastName = inputLastName;
    this.layoutAddressLineOne = layoutAddressLineOne;
    this.inputAddressLineOne = inputAddressLineOne;
    this.layoutAddressLineTwo = layoutAddressLineTwo;
    this.inputAddressLineTwo = inputAddressLineTwo;
    this.layoutCity = layoutCity;
    this.inputCity = inputCity;
    this.layoutState = layoutState;
    this.dropdownState = dropdownState;
    this.layoutZipCode = layoutZipCode;
    this.inputZipCode = inputZipCode;
    this.buttonSave = buttonSave;
    this.progressOverlay = progressOverlay;
    this.etFullName = etFullName;
    this.etPhoneNumber = etPhoneNumber;
    this.etDoorNumber = etDoorNumber;
    this.etStreetName = etStreetName;
    this.etAptOrUnitNo = etAptOrUnitNo;
    this.etCity = etCity;
    this.etState = etState;
    this.etZipCode = etZipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateLoyaltyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container. Callers that need them
    // pass a parent to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateLoyaltyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the form's root itself, not the parent, which is
    // the view bind expects. The parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_update_loyalty_account, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateLoyaltyAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      // Lookups run in field order and the first missing id wins. If both layoutEmail and
      // etZipCode are absent, only layoutEmail is reported.
      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      TextInputEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      TextInputEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.layoutAddressLineOne;
      TextInputLayout layoutAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressLineOne == null) {
        break missingId;
      }

      id = R.id.inputAddressLineOne;
      TextInputEditText inputAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressLineOne == null) {
        break missingId;
      }

      id = R.id.layoutAddressLineTwo;
      TextInputLayout layoutAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressLineTwo == null) {
        break missingId;
      }

      id = R.id.inputAddressLineTwo;
      TextInputEditText inputAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressLineTwo == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      TextInputLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.inputCity;
      TextInputEditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.layoutState;
      TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.dropdownState;
      // findChildViewById takes its return type from the variable. A view of another class under
      // this id therefore fails here with ClassCastException, not with the missing-view message.
      MaterialAutoCompleteTextView dropdownState = ViewBindings.findChildViewById(rootView, id);
      if (dropdownState == null) {
        break missingId;
      }

      id = R.id.layoutZipCode;
      TextInputLayout layoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutZipCode == null) {
        break missingId;
      }

      id = R.id.inputZipCode;
      TextInputEditText inputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCode == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Looked up as a plain View because its inner views are bound by ProgressLayoutBinding, not
      // here.
      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // The wrap comes after the null check, so ProgressLayoutBinding.bind never receives a null
      // from this lookup.
      ProgressLayoutBinding binding_progressOverlay = ProgressLayoutBinding.bind(progressOverlay);

      // The et lookups come after the overlay. A layout missing an input view and an et view
      // reports the input one.
      id = R.id.etFullName;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etDoorNumber;
      TextInputEditText etDoorNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDoorNumber == null) {
        break missingId;
      }

      id = R.id.etStreetName;
      TextInputEditText etStreetName = ViewBindings.findChildViewById(rootView, id);
      if (etStreetName == null) {
        break missingId;
      }

      id = R.id.etAptOrUnitNo;
      TextInputEditText etAptOrUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (etAptOrUnitNo == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // therefore fails with ClassCastException, but only when the layout is otherwise complete.
      return new FragmentUpdateLoyaltyAccountBinding((LinearLayout) rootView, layoutEmail, inputEmail, layoutFirstName, inputFirstName, layoutLastName, inputLastName, layoutAddressLineOne, inputAddressLineOne, layoutAddressLineTwo, inputAddressLineTwo, layoutCity, inputCity, layoutState, dropdownState, layoutZipCode, inputZipCode, buttonSave, binding_progressOverlay, etFullName, etPhoneNumber, etDoorNumber, etStreetName, etAptOrUnitNo, etCity, etState, etZipCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
