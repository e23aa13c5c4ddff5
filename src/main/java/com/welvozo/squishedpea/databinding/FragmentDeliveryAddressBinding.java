/*
 * Binds the delivery address form layout. Its LinearLayout root holds name, address, phone and
 * instruction inputs with their TextInputLayout wrappers, an opt-in checkbox, a save button, two
 * included layouts and a FrameLayout overlay. The inflate methods build the tree and pass its root
 * to bind, which resolves each id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Several public fields are second names for one object: the address,
 * city and state inputs, the city and state layouts and the progress binding each appear under
 * more than one name, all set in the constructor from a single view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText;

/** The delivery address form: name, street, city, state, zip, phone and delivery instructions. */
public final class FragmentDeliveryAddressBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns it, and it is the view to
     * hand to a fragment or to a parent.
     */
    @NonNull
    private final LinearLayout rootView;

    /** The same view as {@link #etAddressLineOne}, under the name the form's observer reads. */
    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final MaterialButton btSaveAddress;

    @NonNull
    public final CheckBox checkBoxOptInPhone;

    /** The same view as {@link #etCity}, under the name the form's observer reads. */
    @NonNull
    public final TextInputEditText cityInput;

    /**
     * Also reachable as addressInput and streetInput; all three fields refer to this one view, so
     * text, errors or listeners set through any of them land on the same input.
     */
    @NonNull
    public final TextInputEditText etAddressLineOne;

    @NonNull
    public final TextInputEditText etAddressLineTwo;

    /**
     * Shared with cityInput, so a listener added through either name fires for edits made under
     * the other.
     */
    @NonNull
    public final TextInputEditText etCity;

    @NonNull
    public final TextInputEditText etDeliveryInstructions;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final PhoneNumberEditText etPhoneNumber;

    /**
     * A MaterialAutoCompleteTextView rather than a plain edit field; since four public names refer
     * to it, an adapter or text set through any of them is what the dropdown and the entered state
     * show.
     */
    @NonNull
    public final MaterialAutoCompleteTextView etState;

    @NonNull
    public final TextInputEditText etZipCode;

    /**
     * Bound as a LinearLayout section, like layoutInstructions and layoutUserDetails, so code can
     * work on the section as a whole, for example its visibility, rather than on each input inside
     * it.
     */
    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final TextInputLayout layoutAddressLineOne;

    @NonNull
    public final TextInputLayout layoutAddressLineTwo;

    /**
     * Same object as cityLayout; an error set through one is visible when reading the other.
     */
    @NonNull
    public final TextInputLayout layoutCity;

    @NonNull
    public final TextInputLayout layoutDeliveryInstructions;

    @NonNull
    public final TextInputLayout layoutFirstName;

    @NonNull
    public final LinearLayout layoutInstructions;

    @NonNull
    public final TextInputLayout layoutLastName;

    @NonNull
    public final TextInputLayout layoutPhoneNumber;

    /**
     * Shares its reference with stateLayout in the same way layoutCity shares one with cityLayout.
     */
    @NonNull
    public final TextInputLayout layoutState;

    @NonNull
    public final LinearLayout layoutUserDetails;

    @NonNull
    public final TextInputLayout layoutZipCode;

    @NonNull
    public final TextInputEditText pcTextField;

    /**
     * The binding of the included progress layout, not the raw view; progressBar holds the same
     * binding object, so state changed through either name is shared.
     */
    @NonNull
    public final ProgressLayoutBinding progressBarLayout;

    /** The same view as {@link #etState}, under the name the form's observer reads. */
    @NonNull
    public final MaterialAutoCompleteTextView stateInput;

    /** The same view as {@link #etAddressLineOne}, under the name the form's observer reads. */
    @NonNull
    public final TextInputEditText streetInput;

    @NonNull
    public final ToolbarBasicBinding toolbar1;

    @NonNull
    public final TextView tvDeliveryAddressMessagePickup;

    @NonNull
    public final TextView tvDeliveryAddressTitle;

    @NonNull
    public final TextView tvOptInMessage;

    @NonNull
    public final TextView tvOptInTitle;

    @NonNull
    public final TextView tvServiceLocation;

    /**
     * Stored as a plain FrameLayout; it is a separate view from the included progress layout held
     * in progressBarLayout.
     */
    @NonNull
    public final FrameLayout overlay;

    /** The same view as {@link #layoutCity}, under the name other code reads. */
    @NonNull
    public final TextInputLayout cityLayout;

    /** The same view as {@link #layoutState}, under the name other code reads. */
    @NonNull
    public final TextInputLayout stateLayout;

    /** The same view as {@link #etState}, under the name other code reads. */
    @NonNull
    public final MaterialAutoCompleteTextView edtState;

    /** The same view as {@link #progressBarLayout}, under the name other code reads. */
    @NonNull
    public final ProgressLayoutBinding progressBar;

    /** The same view as {@link #etState}, under the name other code reads. */
    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteState;

    /**
     * Assigns fields only; it does no lookup and no check, and relies on bind to have found every
     * argument. The many adjacent TextInputEditText parameters are positional, so the order here
     * must match the argument list in bind: swapping two of them still compiles and silently binds
     * each field to the other view.
     */
    private FragmentDeliveryAddressBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText addressInput,
            @NonNull MaterialButton btSaveAddress,
            @NonNull CheckBox checkBoxOptInPhone,
            @NonNull TextInputEditText cityInput,
            @NonNull TextInputEditText etAddressLineOne,
            @NonNull TextInputEditText etAddressLineTwo,
            @NonNull TextInputEditText etCity,
            @NonNull TextInputEditText etDeliveryInstructions,
            @NonNull TextInputEditText etFirstName,
            @NonNull TextInputEditText etLastName,
            @NonNull PhoneNumberEditText etPhoneNumber,
            @NonNull MaterialAutoCompleteTextView etState,
            @NonNull TextInputEditText etZipCode,
            @NonNull LinearLayout layoutAddress,
            @NonNull TextInputLayout layoutAddressLineOne,
            @NonNull TextInputLayout layoutAddressLineTwo,
            @NonNull TextInputLayout layoutCity,
            @NonNull TextInputLayout layoutDeliveryInstructions,
            @NonNull TextInputLayout layoutFirstName,
            @NonNull LinearLayout layoutInstructions,
            @NonNull TextInputLayout layoutLastName,
            @NonNull TextInputLayout layoutPhoneNumber,
            @NonNull TextInputLayout layoutState,
            @NonNull LinearLayout layoutUserDetails,
            @NonNull TextInputLayout layoutZipCode,
            @NonNull TextInputEditText pcTextField,
            @NonNull ProgressLayoutBinding progressBarLayout,
            @NonNull TextInputEditText stateInput,
            @NonNull TextInputEditText streetInput,
            @NonNull ToolbarBasicBinding toolbar1,
            @NonNull TextView tvDeliveryAddressMessagePickup,
            @NonNull TextView tvDeliveryAddressTitle,
            @NonNull TextView tvOptInMessage,
            @NonNull TextView tvOptInTitle,
            @NonNull TextView tvServiceLocation,
            @NonNull FrameLayout overlay) {
        this.rootView = rootView;
        this.addressInput = etAddressLineOne;
        this.btSaveAddress = btSaveAddress;
        this.checkBoxOptInPhone = checkBoxOptInPhone;
        this.cityInput = etCity;
        this.etAddressLineOne = etAddressLineOne;
        this.etAddressLineTwo = etAddressLineTwo;
        this.etCity = etCity;
        this.etDeliveryInstructions = etDeliveryInstructions;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPhoneNumber = etPhoneNumber;
        this.etState = etState;
        this.etZipCode = etZipCode;
        this.layoutAddress = layoutAddress;
        this.layoutAddressLineOne = layoutAddressLineOne;
        this.layoutAddressLineTwo = layoutAddressLineTwo;
        this.layoutCity = layoutCity;
        this.layoutDeliveryInstructions = layoutDeliveryInstructions;
        this.layoutFirstName = layoutFirstName;
        this.layoutInstructions = layoutInstructions;
        this.layoutLastName = layoutLastName;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.layoutState = layoutState;
        this.layoutUserDetails = layoutUserDetails;
        this.layoutZipCode = layoutZipCode;
        this.pcTextField = pcTextField;
        this.progressBarLayout = progressBarLayout;
        // The stateInput argument is a TextInputEditText, a class unrelated to this field's
        // MaterialAutoCompleteTextView, so it cannot be stored here; the field takes etState
        // instead.
        this.stateInput = etState;
        this.streetInput = etAddressLineOne;
        this.toolbar1 = toolbar1;
        this.tvDeliveryAddressMessagePickup = tvDeliveryAddressMessagePickup;
        this.tvDeliveryAddressTitle = tvDeliveryAddressTitle;
        this.tvOptInMessage = tvOptInMessage;
        this.tvOptInTitle = tvOptInTitle;
        this.tvServiceLocation = tvServiceLocation;
        this.overlay = overlay;
        // These last five assignments have no parameters of their own: each alias is fixed to a
        // reference stored above, so it can never point at a different view than its partner.
        this.cityLayout = layoutCity;
        this.stateLayout = layoutState;
        this.edtState = etState;
        this.progressBar = progressBarLayout;
        this.autoCompleteState = etState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the method can return the layout root, then attaches it
        // manually; passing attachToParent true with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.fragment_delivery_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first and breaks out of the labelled block on null, so the code
        // after the block sees the id of the first absent view. For example, if etZipCode and
        // overlay are both missing, the sequence stops at etZipCode, the message ends with a name
        // of the form package:id/etZipCode, and overlay is never searched.
        missingId: {
            // addressInput, cityInput, stateInput and streetInput each have their own lookup here,
            // so the layout must keep these ids for bind to succeed, even though the constructor
            // fills the fields of those names from etAddressLineOne, etCity and etState.
            id = R.id.addressInput;
            // findChildViewById returns its match cast to the declared type, so a view under this
            // id that is not a TextInputEditText fails with ClassCastException here rather than
            // with the missing-view error.
            TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.btSaveAddress;
            MaterialButton btSaveAddress = ViewBindings.findChildViewById(rootView, id);
            if (btSaveAddress == null) {
                break missingId;
            }

            id = R.id.checkBoxOptInPhone;
            CheckBox checkBoxOptInPhone = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxOptInPhone == null) {
                break missingId;
            }

            id = R.id.cityInput;
            TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.etAddressLineOne;
            TextInputEditText etAddressLineOne = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLineOne == null) {
                break missingId;
            }

            id = R.id.etAddressLineTwo;
            TextInputEditText etAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLineTwo == null) {
                break missingId;
            }

            id = R.id.etCity;
            TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etDeliveryInstructions;
            TextInputEditText etDeliveryInstructions = ViewBindings.findChildViewById(rootView, id);
            if (etDeliveryInstructions == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            // The declared PhoneNumberEditText type makes this lookup require that class under
            // etPhoneNumber; a plain EditText there fails with ClassCastException.
            PhoneNumberEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etState;
            MaterialAutoCompleteTextView etState = ViewBindings.findChildViewById(rootView, id);
            if (etState == null) {
                break missingId;
            }

            id = R.id.etZipCode;
            TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
            if (etZipCode == null) {
                break missingId;
            }

            // Section containers are looked up the same way as inputs; findChildViewById searches
            // the root's children and their descendants, so how deep a view sits in the layout
            // does not matter.
            id = R.id.layoutAddress;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layoutAddressLineOne;
            TextInputLayout layoutAddressLineOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddressLineOne == null) {
                break missingId;
            }

            id = R.id.layoutAddressLineTwo;
            TextInputLayout layoutAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddressLineTwo == null) {
                break missingId;
            }

            id = R.id.layoutCity;
            TextInputLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
            if (layoutCity == null) {
                break missingId;
            }

            id = R.id.layoutDeliveryInstructions;
            TextInputLayout layoutDeliveryInstructions = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliveryInstructions == null) {
                break missingId;
            }

            id = R.id.layoutFirstName;
            TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstName == null) {
                break missingId;
            }

            id = R.id.layoutInstructions;
            LinearLayout layoutInstructions = ViewBindings.findChildViewById(rootView, id);
            if (layoutInstructions == null) {
                break missingId;
            }

            id = R.id.layoutLastName;
            TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
            if (layoutLastName == null) {
                break missingId;
            }

            id = R.id.layoutPhoneNumber;
            TextInputLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            id = R.id.layoutState;
            TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }

            id = R.id.layoutUserDetails;
            LinearLayout layoutUserDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserDetails == null) {
                break missingId;
            }

            id = R.id.layoutZipCode;
            TextInputLayout layoutZipCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutZipCode == null) {
                break missingId;
            }

            id = R.id.pcTextField;
            TextInputEditText pcTextField = ViewBindings.findChildViewById(rootView, id);
            if (pcTextField == null) {
                break missingId;
            }

            id = R.id.progressBarLayout;
            // The included progress layout is fetched as a plain View and handed to
            // ProgressLayoutBinding.bind, so the field receives a binding object, not the view; a
            // null here breaks out before the wrapper is called.
            View progressBarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayoutView == null) {
                break missingId;
            }
            ProgressLayoutBinding progressBarLayout = ProgressLayoutBinding.bind(progressBarLayoutView);

            id = R.id.stateInput;
            TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) {
                break missingId;
            }

            id = R.id.streetInput;
            TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
            if (streetInput == null) {
                break missingId;
            }

            id = R.id.toolbar1;
            // The included toolbar follows the same pattern: the raw view is wrapped by
            // ToolbarBasicBinding.bind before it is stored.
            View toolbar1View = ViewBindings.findChildViewById(rootView, id);
            if (toolbar1View == null) {
                break missingId;
            }
            ToolbarBasicBinding toolbar1 = ToolbarBasicBinding.bind(toolbar1View);

            id = R.id.tvDeliveryAddressMessagePickup;
            TextView tvDeliveryAddressMessagePickup = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAddressMessagePickup == null) {
                break missingId;
            }

            id = R.id.tvDeliveryAddressTitle;
            TextView tvDeliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvOptInMessage;
            TextView tvOptInMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvOptInMessage == null) {
                break missingId;
            }

            id = R.id.tvOptInTitle;
            TextView tvOptInTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOptInTitle == null) {
                break missingId;
            }

            id = R.id.tvServiceLocation;
            TextView tvServiceLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceLocation == null) {
                break missingId;
            }

            // overlay is the final lookup; when it succeeds, every field of the form has a view
            // and the constructor call below cannot receive a null.
            id = R.id.overlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order one for one; the root cast throws
            // ClassCastException if the bound view is not a LinearLayout.
            return new FragmentDeliveryAddressBinding((LinearLayout) rootView, addressInput, btSaveAddress, checkBoxOptInPhone, cityInput, etAddressLineOne, etAddressLineTwo, etCity, etDeliveryInstructions, etFirstName, etLastName, etPhoneNumber, etState, etZipCode, layoutAddress, layoutAddressLineOne, layoutAddressLineTwo, layoutCity, layoutDeliveryInstructions, layoutFirstName, layoutInstructions, layoutLastName, layoutPhoneNumber, layoutState, layoutUserDetails, layoutZipCode, pcTextField, progressBarLayout, stateInput, streetInput, toolbar1, tvDeliveryAddressMessagePickup, tvDeliveryAddressTitle, tvOptInMessage, tvOptInTitle, tvServiceLocation, overlay);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than printing a number; it throws Resources.NotFoundException if
        // the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
