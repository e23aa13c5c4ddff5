/*
 * Inflates the add-card payment form and binds its inputs, input layouts, icons, groups, text
 * views and included toolbar into one object. inflate creates the layout detached, attaches it
 * when asked and hands the root to bind. bind checks every required child in a fixed order inside
 * a labeled block and throws NullPointerException naming the first id not found. After binding,
 * most getters return a stored field under the name the form's code uses. The last getters instead
 * search the root by id on each call.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText;

public final class FragmentPaymentAddNewCardBinding implements ViewBinding {

    /**
     * The root, cast to ConstraintLayout in the final step of bind. The getters that search by id
     * call findViewById on this view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.firstDropdown and returned by getActvExpMonth; secondDropdown below is
     * returned by getActvExpYear.
     */
    @NonNull
    public final MaterialAutoCompleteTextView firstDropdown;

    @NonNull
    public final MaterialAutoCompleteTextView secondDropdown;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Returned by getSwitchPrimaryPayment, a getter whose name differs from the field's.
     */
    @NonNull
    public final SwitchMaterial saveCardSwitch;

    @NonNull
    public final CheckBox rememberCardCheckBox;

    /**
     * Bound from R.id.cardNumberEditText and returned by getEtCardNumber; its wrapper is
     * cardNumberLayout.
     */
    @NonNull
    public final TextInputEditText cardNumberEditText;

    /**
     * Bound and stored, but no getter below returns it; the same holds for expiryLayout.
     */
    @NonNull
    public final TextInputEditText expiryEditText;

    @NonNull
    public final TextInputEditText cvvEditText;

    /**
     * firstNameEditText and lastNameEditText are returned by getEtFirstName and getEtLastName. The
     * name-on-card view is not among the fields.
     */
    @NonNull
    public final TextInputEditText firstNameEditText;

    @NonNull
    public final TextInputEditText lastNameEditText;

    /**
     * Returned by getEtStreetAddress; its wrapper addressLayout is returned by
     * getLayoutStreetAddress.
     */
    @NonNull
    public final TextInputEditText addressEditText;

    @NonNull
    public final TextInputEditText cityEditText;

    @NonNull
    public final TextInputEditText zipEditText;

    /**
     * The field of type PhoneNumberEditText, returned by getEtPhoneNumber.
     */
    @NonNull
    public final PhoneNumberEditText phoneNumberEditText;

    /**
     * Returned by both getEdtState and getEtState.
     */
    @NonNull
    public final MaterialAutoCompleteTextView stateDropdown;

    /**
     * Bound and stored; no getter below returns couponEditText or couponLayout.
     */
    @NonNull
    public final TextInputEditText couponEditText;

    /**
     * Returned by getEtNickname. nicknameLayout is checked by bind but has no getter here.
     */
    @NonNull
    public final TextInputEditText nicknameEditText;

    /**
     * Returned by getGroupAddressViewExpand; cardGroup below is returned by
     * getGroupDefaultPayment.
     */
    @NonNull
    public final Group billingGroup;

    @NonNull
    public final Group cardGroup;

    /**
     * Built by ToolbarBasicBinding.bind from the view found by R.id.toolbarBinding. It wraps the
     * include rather than holding it directly.
     */
    @NonNull
    public final ToolbarBasicBinding toolbarBinding;

    /**
     * cardBrandIcon and the four icons after it are stored fields with no getters here.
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

    /**
     * Required by bind, but no email input is looked up beside it and no getter returns it.
     */
    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout couponLayout;

    @NonNull
    public final TextInputLayout nicknameLayout;

    /**
     * Bound from R.id.progressBar; no getter below returns it.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * titleText through noteText are the last five checks in bind, and none of them has a getter
     * here.
     */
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

    /**
     * Stores all 45 arguments as given, with no checks. bind is the path that confirms each view
     * exists before calling this constructor.
     */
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

    /*
     * The add-card form's code reads these views under its own names. Each name below returns the
     * view bound above that plays that part; the views that only that form has are looked up in
     * the layout on first read.
     */

    @NonNull
    public TextInputEditText getEtCardNumber() {
        // Reads the stored field, so every call returns the view bind found and no search runs.
        // The getters down to getGroupDefaultPayment work the same way.
        return cardNumberEditText;
    }

    @NonNull
    public TextInputEditText getEtCvv() {
        return cvvEditText;
    }

    @NonNull
    public TextInputEditText getEtFirstName() {
        return firstNameEditText;
    }

    @NonNull
    public TextInputEditText getEtLastName() {
        return lastNameEditText;
    }

    @NonNull
    public TextInputEditText getEtStreetAddress() {
        return addressEditText;
    }

    @NonNull
    public TextInputEditText getEtCity() {
        return cityEditText;
    }

    @NonNull
    public TextInputEditText getEtZipCode() {
        return zipEditText;
    }

    @NonNull
    public PhoneNumberEditText getEtPhoneNumber() {
        return phoneNumberEditText;
    }

    /**
     * getEdtState and the next getter, getEtState, both return stateDropdown, so the two names
     * reach one dropdown.
     */
    @NonNull
    public MaterialAutoCompleteTextView getEdtState() {
        return stateDropdown;
    }

    @NonNull
    public MaterialAutoCompleteTextView getEtState() {
        return stateDropdown;
    }

    @NonNull
    public TextInputEditText getEtNickname() {
        return nicknameEditText;
    }

    /**
     * The expiry month comes from firstDropdown, the first view bind checks; the year comes from
     * secondDropdown, the second.
     */
    @NonNull
    public MaterialAutoCompleteTextView getActvExpMonth() {
        return firstDropdown;
    }

    @NonNull
    public MaterialAutoCompleteTextView getActvExpYear() {
        return secondDropdown;
    }

    /**
     * Each layout getter returns the TextInputLayout field bound from its matching id; for
     * example, getLayoutCvv gives the view found by R.id.cvvLayout.
     */
    @NonNull
    public TextInputLayout getLayoutCardNumber() {
        return cardNumberLayout;
    }

    @NonNull
    public TextInputLayout getLayoutCvv() {
        return cvvLayout;
    }

    @NonNull
    public TextInputLayout getLayoutFirstName() {
        return firstNameLayout;
    }

    @NonNull
    public TextInputLayout getLayoutLastName() {
        return lastNameLayout;
    }

    @NonNull
    public TextInputLayout getLayoutStreetAddress() {
        return addressLayout;
    }

    @NonNull
    public TextInputLayout getLayoutCity() {
        return cityLayout;
    }

    @NonNull
    public TextInputLayout getLayoutState() {
        return stateLayout;
    }

    @NonNull
    public TextInputLayout getLayoutZipCode() {
        return zipLayout;
    }

    @NonNull
    public TextInputLayout getLayoutPhoneNumber() {
        return phoneLayout;
    }

    /**
     * Returns the button bound from R.id.submitButton. Because the field is final, listeners set
     * through it stay on the same view for the binding's life.
     */
    @NonNull
    public MaterialButton getBtnSubmit() {
        return submitButton;
    }

    /**
     * Returns the switch field saveCardSwitch under the form's own name.
     */
    @NonNull
    public SwitchMaterial getSwitchPrimaryPayment() {
        return saveCardSwitch;
    }

    /**
     * The check box returned here is the field rememberCardCheckBox, found by
     * R.id.rememberCardCheckBox.
     */
    @NonNull
    public CheckBox getCbBillingAddress() {
        return rememberCardCheckBox;
    }

    /**
     * getGroupAddressViewExpand returns billingGroup and getGroupDefaultPayment returns cardGroup.
     * A Group references views by id, so changing its visibility affects views that are not its
     * children.
     */
    @NonNull
    public Group getGroupAddressViewExpand() {
        return billingGroup;
    }

    @NonNull
    public Group getGroupDefaultPayment() {
        return cardGroup;
    }

    /**
     * From here on, each getter calls findViewById on rootLayout every time it runs, so nothing is
     * cached. bind never checks these ids, and findViewById gives null when the tree has no view
     * with the id.
     */
    @NonNull
    public TextInputLayout getLayoutExpMm() {
        return rootLayout.findViewById(R.id.layoutExpMonth);
    }

    /**
     * Searches the same id as getLayoutExpMm, so the two getters return one view; getLayoutExpYear
     * and getLayoutExpYy pair up the same way.
     */
    @NonNull
    public TextInputLayout getLayoutExpMonth() {
        return rootLayout.findViewById(R.id.layoutExpMonth);
    }

    /**
     * Searches R.id.layoutExpYear; no field holds this view.
     */
    @NonNull
    public TextInputLayout getLayoutExpYear() {
        return rootLayout.findViewById(R.id.layoutExpYear);
    }

    @NonNull
    public TextInputLayout getLayoutExpYy() {
        return rootLayout.findViewById(R.id.layoutExpYear);
    }

    /**
     * A separate view from firstNameEditText and lastNameEditText, reachable only through this
     * search.
     */
    @NonNull
    public TextInputEditText getEtNameOnCard() {
        return rootLayout.findViewById(R.id.etNameOnCard);
    }

    /**
     * Paired with getEtNameOnCard; each call searches the whole tree under rootLayout.
     */
    @NonNull
    public TextInputLayout getLayoutNameOnCard() {
        return rootLayout.findViewById(R.id.layoutNameOnCard);
    }

    /**
     * etAppOrSuite and its layout are also found only by search, not by bind.
     */
    @NonNull
    public TextInputEditText getEtAppOrSuite() {
        return rootLayout.findViewById(R.id.etAppOrSuite);
    }

    @NonNull
    public TextInputLayout getLayoutAppOrSuite() {
        return rootLayout.findViewById(R.id.layoutAppOrSuite);
    }

    /**
     * The icon and the short address text are likewise searched on each call.
     */
    @NonNull
    public ImageView getIvEditAddress() {
        return rootLayout.findViewById(R.id.ivEditAddress);
    }

    /**
     * Returns whatever view has R.id.tvAddressShort; the generic findViewById casts it to
     * TextView.
     */
    @NonNull
    public TextView getTvAddressShort() {
        return rootLayout.findViewById(R.id.tvAddressShort);
    }

    /**
     * parent may be null only with attachToParent false, since the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static FragmentPaymentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the form's own root, which bind then searches
        // and stores.
        View root = inflater.inflate(R.layout.fragment_payment_add_new_card, parent, false);
        if (attachToParent) {
            // The root keeps the layout params inflate generated from parent, because a non-null
            // parent supplies them even when not attaching.
            parent.addView(root);
        }
        // bind runs after the optional attach. When a child is missing, the root is already in
        // parent as the exception propagates.
        return bind(root);
    }

    /**
     * Usable on any inflated root, not only one from inflate. It needs every listed child present
     * and the root itself to be a ConstraintLayout.
     */
    @NonNull
    public static FragmentPaymentAddNewCardBinding bind(@NonNull View rootView) {
        // Always set to the id about to be searched, so on a break it names the view just found
        // missing.
        int id;
        // Each failed check breaks out of this labeled block to the throw below it, and only the
        // final return leaves it otherwise; this keeps the lookups flat instead of nested.
        missingId: {
            // First check: with firstDropdown absent, the message names R.id.firstDropdown and no
            // other id is searched.
            id = R.id.firstDropdown;
            MaterialAutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
            if (firstDropdown == null) {
                break missingId;
            }

            id = R.id.secondDropdown;
            MaterialAutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
            if (secondDropdown == null) {
                break missingId;
            }

            // Lookups follow the declaration order of the fields, so the reported id is the
            // earliest missing one. For instance, with submitButton and noteText both absent, only
            // submitButton is named.
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.saveCardSwitch;
            SwitchMaterial saveCardSwitch = ViewBindings.findChildViewById(rootView, id);
            if (saveCardSwitch == null) {
                break missingId;
            }

            id = R.id.rememberCardCheckBox;
            CheckBox rememberCardCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCardCheckBox == null) {
                break missingId;
            }

            id = R.id.cardNumberEditText;
            TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberEditText == null) {
                break missingId;
            }

            // expiryEditText is required, even though the expiry getters return the two dropdowns
            // and two searched layouts instead.
            id = R.id.expiryEditText;
            TextInputEditText expiryEditText = ViewBindings.findChildViewById(rootView, id);
            if (expiryEditText == null) {
                break missingId;
            }

            id = R.id.cvvEditText;
            TextInputEditText cvvEditText = ViewBindings.findChildViewById(rootView, id);
            if (cvvEditText == null) {
                break missingId;
            }

            id = R.id.firstNameEditText;
            TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }

            id = R.id.lastNameEditText;
            TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEditText == null) {
                break missingId;
            }

            id = R.id.addressEditText;
            TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
            if (addressEditText == null) {
                break missingId;
            }

            id = R.id.cityEditText;
            TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
            if (cityEditText == null) {
                break missingId;
            }

            id = R.id.zipEditText;
            TextInputEditText zipEditText = ViewBindings.findChildViewById(rootView, id);
            if (zipEditText == null) {
                break missingId;
            }

            // The generic lookup casts this view to PhoneNumberEditText at the assignment. A view
            // of another type under this id fails with ClassCastException here.
            id = R.id.phoneNumberEditText;
            PhoneNumberEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.stateDropdown;
            MaterialAutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
            if (stateDropdown == null) {
                break missingId;
            }

            id = R.id.couponEditText;
            TextInputEditText couponEditText = ViewBindings.findChildViewById(rootView, id);
            if (couponEditText == null) {
                break missingId;
            }

            id = R.id.nicknameEditText;
            TextInputEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameEditText == null) {
                break missingId;
            }

            // The two Group helpers are required like any other view; a missing one stops the
            // chain before the toolbar.
            id = R.id.billingGroup;
            Group billingGroup = ViewBindings.findChildViewById(rootView, id);
            if (billingGroup == null) {
                break missingId;
            }

            id = R.id.cardGroup;
            Group cardGroup = ViewBindings.findChildViewById(rootView, id);
            if (cardGroup == null) {
                break missingId;
            }

            // The toolbar include is fetched as a plain View and handed to
            // ToolbarBasicBinding.bind on the next step. That bind checks its own children, and
            // anything it throws ends this method before cardBrandIcon is searched.
            id = R.id.toolbarBinding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            ToolbarBasicBinding toolbarBinding = ToolbarBasicBinding.bind(toolbarBindingView);

            // The brand icon and the four icons after it are each required; the first one absent
            // stops the chain.
            id = R.id.cardBrandIcon;
            ImageView cardBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardBrandIcon == null) {
                break missingId;
            }

            id = R.id.visaIcon;
            ImageView visaIcon = ViewBindings.findChildViewById(rootView, id);
            if (visaIcon == null) {
                break missingId;
            }

            id = R.id.mastercardIcon;
            ImageView mastercardIcon = ViewBindings.findChildViewById(rootView, id);
            if (mastercardIcon == null) {
                break missingId;
            }

            id = R.id.amexIcon;
            ImageView amexIcon = ViewBindings.findChildViewById(rootView, id);
            if (amexIcon == null) {
                break missingId;
            }

            id = R.id.discoverIcon;
            ImageView discoverIcon = ViewBindings.findChildViewById(rootView, id);
            if (discoverIcon == null) {
                break missingId;
            }

            // The TextInputLayout wrappers are checked after all inputs and icons, in the same
            // order as their fields.
            id = R.id.cardNumberLayout;
            TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLayout == null) {
                break missingId;
            }

            id = R.id.expiryLayout;
            TextInputLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiryLayout == null) {
                break missingId;
            }

            id = R.id.cvvLayout;
            TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvvLayout == null) {
                break missingId;
            }

            id = R.id.firstNameLayout;
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.lastNameLayout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.addressLayout;
            TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.cityLayout;
            TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.zipLayout;
            TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
            if (zipLayout == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            // emailLayout is required even though no email input is looked up in this method.
            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.couponLayout;
            TextInputLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.nicknameLayout;
            TextInputLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nicknameLayout == null) {
                break missingId;
            }

            // The remaining checks cover the progress bar and five text views; noteText is the
            // last id that can be reported.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.disclaimerText;
            TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // The root cast runs only after every child was found, so a root of the wrong type
            // fails with ClassCastException rather than the missing-view message.
            return new FragmentPaymentAddNewCardBinding((ConstraintLayout) rootView, firstDropdown, secondDropdown, submitButton, saveCardSwitch, rememberCardCheckBox, cardNumberEditText, expiryEditText, cvvEditText, firstNameEditText, lastNameEditText, addressEditText, cityEditText, zipEditText, phoneNumberEditText, stateDropdown, couponEditText, nicknameEditText, billingGroup, cardGroup, toolbarBinding, cardBrandIcon, visaIcon, mastercardIcon, amexIcon, discoverIcon, cardNumberLayout, expiryLayout, cvvLayout, firstNameLayout, lastNameLayout, addressLayout, cityLayout, stateLayout, zipLayout, phoneLayout, emailLayout, couponLayout, nicknameLayout, progressBar, titleText, subtitleText, footerText, disclaimerText, noteText);
        }
        // Reached only through a break. getResourceName turns the id into a name of the form
        // package:type/entry, such as package:id/noteText when only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
