/*
 * Gives typed access to the 22 views of layout fragment_create_loyalty_card. These are name,
 * email, phone, address, city, state and zip inputs, a personalized-card checkbox, a create
 * button, a close icon, an existing-card text and an included loading layout. inflate loads the
 * layout and passes its root to bind, which resolves every view by id in alphabetical field order.
 * bind wraps the loading include in ProgressBarBinding and calls the private constructor only when
 * all lookups succeed. A missing id ends the lookup with a NullPointerException naming it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.registration.view.PhoneNumberInputLayout;

/** The views of layout fragment_create_loyalty_card that the code binds. */
public final class FragmentCreateLoyaltyCardBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind casts the root it receives to LinearLayout with no type
     * check, so another root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCreateCard;

    /**
     * Checkbox found like the other views; bind reads no state from it and only stores the
     * reference.
     */
    @NonNull
    public final CheckBox chkPersonalizedCard;

    /**
     * The edit fields and the TextInputLayout fields below are looked up independently by their
     * own ids; bind does not check how they nest.
     */
    @NonNull
    public final TextInputEditText edtAddressLineOne;

    @NonNull
    public final TextInputEditText edtAddressLineTwo;

    @NonNull
    public final TextInputEditText edtCity;

    @NonNull
    public final TextInputEditText edtEmail;

    @NonNull
    public final TextInputEditText edtFirstName;

    @NonNull
    public final TextInputEditText edtLastName;

    @NonNull
    public final TextInputEditText edtZipCode;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextInputLayout layoutAddressLineOne;

    @NonNull
    public final TextInputLayout layoutAddressLineTwo;

    @NonNull
    public final TextInputLayout layoutCity;

    @NonNull
    public final TextInputLayout layoutEmail;

    @NonNull
    public final TextInputLayout layoutFirstName;

    @NonNull
    public final TextInputLayout layoutLastName;

    /**
     * Custom input layout class from the registration package; it is the only layout field not
     * typed TextInputLayout, and there is no edit field for the phone number here.
     */
    @NonNull
    public final PhoneNumberInputLayout layoutPhoneNumber;

    /**
     * Like layoutPhoneNumber, it has no edt field of the same name; the only AutoCompleteTextView
     * bound is stateDropdown.
     */
    @NonNull
    public final TextInputLayout layoutState;

    @NonNull
    public final TextInputLayout layoutZipCode;

    /**
     * Nested binding for an included layout rather than a view; bind builds it from the view found
     * under R.id.loadingLayout.
     */
    @NonNull
    public final ProgressBarBinding loadingLayout;

    @NonNull
    public final AutoCompleteTextView stateDropdown;

    @NonNull
    public final TextView tvExistingCard;

    /**
     * Private, so instances come only from bind; it stores each argument as given and does no
     * checks of its own.
     */
    private FragmentCreateLoyaltyCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateCard, @NonNull CheckBox chkPersonalizedCard, @NonNull TextInputEditText edtAddressLineOne, @NonNull TextInputEditText edtAddressLineTwo, @NonNull TextInputEditText edtCity, @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtFirstName, @NonNull TextInputEditText edtLastName, @NonNull TextInputEditText edtZipCode, @NonNull ImageView ivClose, @NonNull TextInputLayout layoutAddressLineOne, @NonNull TextInputLayout layoutAddressLineTwo, @NonNull TextInputLayout layoutCity, @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutFirstName, @NonNull TextInputLayout layoutLastName, @NonNull PhoneNumberInputLayout layoutPhoneNumber, @NonNull TextInputLayout layoutState, @NonNull TextInputLayout layoutZipCode, @NonNull ProgressBarBinding loadingLayout, @NonNull AutoCompleteTextView stateDropdown, @NonNull TextView tvExistingCard) {
        this.rootView = rootView;
        this.btnCreateCard = btnCreateCard;
        this.chkPersonalizedCard = chkPersonalizedCard;
        this.edtAddressLineOne = edtAddressLineOne;
        this.edtAddressLineTwo = edtAddressLineTwo;
        this.edtCity = edtCity;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtZipCode = edtZipCode;
        this.ivClose = ivClose;
        this.layoutAddressLineOne = layoutAddressLineOne;
        this.layoutAddressLineTwo = layoutAddressLineTwo;
        this.layoutCity = layoutCity;
        this.layoutEmail = layoutEmail;
        this.layoutFirstName = layoutFirstName;
        this.layoutLastName = layoutLastName;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.layoutState = layoutState;
        this.layoutZipCode = layoutZipCode;
        this.loadingLayout = loadingLayout;
        this.stateDropdown = stateDropdown;
        this.tvExistingCard = tvExistingCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the explicit addView below does the attaching; when attachToParent is
        // true parent must be non-null, otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_create_loyalty_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateLoyaltyCardBinding bind(@NonNull View rootView) {
        // The initial 0 never reaches getResourceName, since the block sets id before its first
        // possible break.
        int id = 0;
        missingId: {
            id = R.id.btnCreateCard;
            // findChildViewById searches the descendants of rootView and casts the match to the
            // declared type, so an id bound to a view of another class throws ClassCastException
            // here instead of reaching the null check.
            Button btnCreateCard = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateCard == null) {
                break missingId;
            }
            id = R.id.chkPersonalizedCard;
            CheckBox chkPersonalizedCard = ViewBindings.findChildViewById(rootView, id);
            if (chkPersonalizedCard == null) {
                break missingId;
            }
            id = R.id.edtAddressLineOne;
            TextInputEditText edtAddressLineOne = ViewBindings.findChildViewById(rootView, id);
            if (edtAddressLineOne == null) {
                break missingId;
            }
            id = R.id.edtAddressLineTwo;
            TextInputEditText edtAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (edtAddressLineTwo == null) {
                break missingId;
            }
            id = R.id.edtCity;
            TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
            if (edtCity == null) {
                break missingId;
            }
            id = R.id.edtEmail;
            TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }
            id = R.id.edtFirstName;
            TextInputEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }
            id = R.id.edtLastName;
            TextInputEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
            if (edtLastName == null) {
                break missingId;
            }
            id = R.id.edtZipCode;
            TextInputEditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
            if (edtZipCode == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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
            id = R.id.layoutEmail;
            TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmail == null) {
                break missingId;
            }
            id = R.id.layoutFirstName;
            TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstName == null) {
                break missingId;
            }
            id = R.id.layoutLastName;
            TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
            if (layoutLastName == null) {
                break missingId;
            }
            id = R.id.layoutPhoneNumber;
            // Cast to the custom PhoneNumberInputLayout class, so the view under this id must be
            // of that class or a subclass.
            PhoneNumberInputLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }
            id = R.id.layoutState;
            TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }
            id = R.id.layoutZipCode;
            TextInputLayout layoutZipCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutZipCode == null) {
                break missingId;
            }
            id = R.id.loadingLayout;
            // Found as a plain View because it is an include; the null check runs before
            // ProgressBarBinding.bind, so a missing include is reported under loadingLayout.
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            // Named binding_loadingLayout so the View variable loadingLayout above keeps its name;
            // the binding, not the view, goes into the constructor.
            ProgressBarBinding binding_loadingLayout = ProgressBarBinding.bind(loadingLayout);
            id = R.id.stateDropdown;
            AutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
            if (stateDropdown == null) {
                break missingId;
            }
            id = R.id.tvExistingCard;
            TextView tvExistingCard = ViewBindings.findChildViewById(rootView, id);
            if (tvExistingCard == null) {
                break missingId;
            }
            // Reached only when all 22 lookups succeeded. Arguments must follow the constructor's
            // parameter order, and since many share the TextInputEditText or TextInputLayout type,
            // a swap would compile and bind the wrong view to a field.
            return new FragmentCreateLoyaltyCardBinding((LinearLayout) rootView, btnCreateCard, chkPersonalizedCard, edtAddressLineOne, edtAddressLineTwo, edtCity, edtEmail, edtFirstName, edtLastName, edtZipCode, ivClose, layoutAddressLineOne, layoutAddressLineTwo, layoutCity, layoutEmail, layoutFirstName, layoutLastName, layoutPhoneNumber, layoutState, layoutZipCode, binding_loadingLayout, stateDropdown, tvExistingCard);
        }
        // id still names the failed lookup, so a layout without tvExistingCard gives a message
        // ending in id/tvExistingCard; an id absent from the resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
