package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText;

/**
 * Binding for the add-card payment layout. It holds the form inputs, their TextInputLayouts, the
 * brand icons, two ConstraintLayout Groups and a nested toolbar binding. No bind or inflate method
 * is declared, so every instance comes from the constructor below, and the caller supplies all
 * forty-five views.
 */
public final class FragmentPaymentAddNewCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * firstDropdown, secondDropdown and stateDropdown share the MaterialAutoCompleteTextView type.
     * Their constructor positions alone tell them apart.
     */
    @NonNull
    public final MaterialAutoCompleteTextView firstDropdown;

    @NonNull
    public final MaterialAutoCompleteTextView secondDropdown;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final SwitchMaterial saveCardSwitch;

    @NonNull
    public final CheckBox rememberCardCheckBox;

    @NonNull
    public final TextInputEditText cardNumberEditText;

    @NonNull
    public final TextInputEditText expiryEditText;

    @NonNull
    public final TextInputEditText cvvEditText;

    @NonNull
    public final TextInputEditText firstNameEditText;

    @NonNull
    public final TextInputEditText lastNameEditText;

    @NonNull
    public final TextInputEditText addressEditText;

    @NonNull
    public final TextInputEditText cityEditText;

    @NonNull
    public final TextInputEditText zipEditText;

    @NonNull
    public final PhoneNumberEditText phoneNumberEditText;

    @NonNull
    public final MaterialAutoCompleteTextView stateDropdown;

    @NonNull
    public final TextInputEditText couponEditText;

    @NonNull
    public final TextInputEditText nicknameEditText;

    /**
     * billingGroup and cardGroup are ConstraintLayout Groups. A visibility change on a Group is
     * applied to every view it references, so hiding a group hides those inputs together.
     */
    @NonNull
    public final Group billingGroup;

    @NonNull
    public final Group cardGroup;

    /**
     * toolbarBinding wraps an included layout. Its views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final ToolbarBasicBinding toolbarBinding;

    /**
     * Five ImageView fields in a row share one type. The compiler cannot catch a reordering among
     * them at the constructor call.
     */
    @NonNull
    public final ImageView cardBrandIcon;

    @NonNull
    public final ImageView visaIcon;

    @NonNull
    public final ImageView mastercardIcon;

    @NonNull
    public final ImageView amexIcon;

    @NonNull
    public final ImageView discoverIcon;

    /**
     * Thirteen TextInputLayout fields follow. Their constructor parameters appear in this same
     * declaration order.
     */
    @NonNull
    public final TextInputLayout cardNumberLayout;

    @NonNull
    public final TextInputLayout expiryLayout;

    @NonNull
    public final TextInputLayout cvvLayout;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout couponLayout;

    @NonNull
    public final TextInputLayout nicknameLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView disclaimerText;

    @NonNull
    public final TextView noteText;

    public FragmentPaymentAddNewCardBinding(@NonNull final ConstraintLayout rootLayout,
                                            @NonNull final MaterialAutoCompleteTextView firstDropdown,
                                            @NonNull final MaterialAutoCompleteTextView secondDropdown,
                                            @NonNull final MaterialButton submitButton,
                                            @NonNull final SwitchMaterial saveCardSwitch,
                                            @NonNull final CheckBox rememberCardCheckBox,
                                            @NonNull final TextInputEditText cardNumberEditText,
                                            @NonNull final TextInputEditText expiryEditText,
                                            @NonNull final TextInputEditText cvvEditText,
                                            @NonNull final TextInputEditText firstNameEditText,
                                            @NonNull final TextInputEditText lastNameEditText,
                                            @NonNull final TextInputEditText addressEditText,
                                            @NonNull final TextInputEditText cityEditText,
                                            @NonNull final TextInputEditText zipEditText,
                                            @NonNull final PhoneNumberEditText phoneNumberEditText,
                                            @NonNull final MaterialAutoCompleteTextView stateDropdown,
                                            @NonNull final TextInputEditText couponEditText,
                                            @NonNull final TextInputEditText nicknameEditText,
                                            @NonNull final Group billingGroup,
                                            @NonNull final Group cardGroup,
                                            @NonNull final ToolbarBasicBinding toolbarBinding,
                                            @NonNull final ImageView cardBrandIcon,
                                            @NonNull final ImageView visaIcon,
                                            @NonNull final ImageView mastercardIcon,
                                            @NonNull final ImageView amexIcon,
                                            @NonNull final ImageView discoverIcon,
                                            @NonNull final TextInputLayout cardNumberLayout,
                                            @NonNull final TextInputLayout expiryLayout,
                                            @NonNull final TextInputLayout cvvLayout,
                                            @NonNull final TextInputLayout firstNameLayout,
                                            @NonNull final TextInputLayout lastNameLayout,
                                            @NonNull final TextInputLayout addressLayout,
                                            @NonNull final TextInputLayout cityLayout,
                                            @NonNull final TextInputLayout stateLayout,
                                            @NonNull final TextInputLayout zipLayout,
                                            @NonNull final TextInputLayout phoneLayout,
                                            @NonNull final TextInputLayout emailLayout,
                                            @NonNull final TextInputLayout couponLayout,
                                            @NonNull final TextInputLayout nicknameLayout,
                                            @NonNull final ProgressBar progressBar,
                                            @NonNull final TextView titleText,
                                            @NonNull final TextView subtitleText,
                                            @NonNull final TextView footerText,
                                            @NonNull final TextView disclaimerText,
                                            @NonNull final TextView noteText) {
        // Every field is final and assigned exactly once here. The binding never replaces a view
        // after construction.
        this.rootLayout = rootLayout;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.submitButton = submitButton;
        this.saveCardSwitch = saveCardSwitch;
        this.rememberCardCheckBox = rememberCardCheckBox;
        this.cardNumberEditText = cardNumberEditText;
        this.expiryEditText = expiryEditText;
        this.cvvEditText = cvvEditText;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.addressEditText = addressEditText;
        this.cityEditText = cityEditText;
        this.zipEditText = zipEditText;
        this.phoneNumberEditText = phoneNumberEditText;
        this.stateDropdown = stateDropdown;
        this.couponEditText = couponEditText;
        this.nicknameEditText = nicknameEditText;
        this.billingGroup = billingGroup;
        this.cardGroup = cardGroup;
        this.toolbarBinding = toolbarBinding;
        this.cardBrandIcon = cardBrandIcon;
        this.visaIcon = visaIcon;
        this.mastercardIcon = mastercardIcon;
        this.amexIcon = amexIcon;
        this.discoverIcon = discoverIcon;
        this.cardNumberLayout = cardNumberLayout;
        this.expiryLayout = expiryLayout;
        this.cvvLayout = cvvLayout;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.couponLayout = couponLayout;
        this.nicknameLayout = nicknameLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.disclaimerText = disclaimerText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public final View getRoot() { return rootLayout; }
}
