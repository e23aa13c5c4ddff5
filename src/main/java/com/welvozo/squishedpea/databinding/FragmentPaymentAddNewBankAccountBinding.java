/*
 * Binds the add-bank-account payment form: bank name, routing, account and confirm-account inputs,
 * layouts for two of them, a terms checkbox, a submit button, a progress bar and an included
 * payment toolbar. bind finds all ten children in order, and the private constructor stores each
 * one under its descriptive field and again under a one-letter field, so both names reach the same
 * view object. inflate builds the tree and hands it to bind. A missing view ends in an exception
 * naming its id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** The add-bank-account form: bank name, routing and account numbers, terms and submit. The form's code reads its views as b to k. */
public final class FragmentPaymentAddNewBankAccountBinding implements ViewBinding {

    /**
     * Top view of the tree: the view passed to bind, cast to ConstraintLayout, and the value
     * getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the account-number and routing-number inputs have TextInputLayout fields; bank name and
     * confirm-account have only their edit texts.
     */
    @NonNull
    public final TextInputEditText accountNumberEditText;

    @NonNull
    public final TextInputLayout accountNumberLayout;

    @NonNull
    public final TextInputEditText bankNameEditText;

    @NonNull
    public final TextInputEditText confirmAccountNumberEditText;

    /**
     * Found under R.id.progressBar, a shorter id than most in this form.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputEditText routingNumberEditText;

    @NonNull
    public final TextInputLayout routingNumberLayout;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Found under R.id.termsCheckBox; the lookup is assigned to a CheckBox, so a view of another
     * type under that id throws ClassCastException.
     */
    @NonNull
    public final CheckBox termsCheckBox;

    /**
     * Binding of the included payment toolbar, built by ToolbarPaymentBinding.bind from the view
     * found under R.id.toolbarLayout.
     */
    @NonNull
    public final ToolbarPaymentBinding toolbarLayout;

    /** The same view as {@link #submitButton}, under the name other code reads. */
    @NonNull
    public final MaterialButton b;

    /** The same view as {@link #termsCheckBox}, under the name other code reads. */
    @NonNull
    public final CheckBox c;

    /** The same view as {@link #accountNumberEditText}, under the name other code reads. */
    @NonNull
    public final TextInputEditText d;

    /** The same view as {@link #bankNameEditText}, under the name other code reads. */
    @NonNull
    public final TextInputEditText e;

    /** The same view as {@link #confirmAccountNumberEditText}, under the name other code reads. */
    @NonNull
    public final TextInputEditText f;

    /** The same view as {@link #routingNumberEditText}, under the name other code reads. */
    @NonNull
    public final TextInputEditText g;

    /** The same view as {@link #toolbarLayout}, under the name other code reads. */
    @NonNull
    public final ToolbarPaymentBinding h;

    /** The same view as {@link #accountNumberLayout}, under the name other code reads. */
    @NonNull
    public final TextInputLayout i;

    /** The same view as {@link #routingNumberLayout}, under the name other code reads. */
    @NonNull
    public final TextInputLayout j;

    /** The same view as {@link #progressBar}, under the name other code reads. */
    @NonNull
    public final ProgressBar k;

    /**
     * Private, so every instance comes from bind with every view found. Each argument is written
     * to two fields, and both hold the same reference, so a change made through one name shows
     * through the other.
     */
    private FragmentPaymentAddNewBankAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText accountNumberEditText,
            @NonNull TextInputLayout accountNumberLayout,
            @NonNull TextInputEditText bankNameEditText,
            @NonNull TextInputEditText confirmAccountNumberEditText,
            @NonNull ProgressBar progressBar,
            @NonNull TextInputEditText routingNumberEditText,
            @NonNull TextInputLayout routingNumberLayout,
            @NonNull MaterialButton submitButton,
            @NonNull CheckBox termsCheckBox,
            @NonNull ToolbarPaymentBinding toolbarLayout) {
        this.rootView = rootView;
        this.accountNumberEditText = accountNumberEditText;
        this.accountNumberLayout = accountNumberLayout;
        this.bankNameEditText = bankNameEditText;
        this.confirmAccountNumberEditText = confirmAccountNumberEditText;
        this.progressBar = progressBar;
        this.routingNumberEditText = routingNumberEditText;
        this.routingNumberLayout = routingNumberLayout;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.toolbarLayout = toolbarLayout;
        // Both field sets are final and must be assigned here. A view added to one set without its
        // counterpart in the other leaves a field unassigned, and the class fails to compile.
        this.b = submitButton;
        this.c = termsCheckBox;
        this.d = accountNumberEditText;
        this.e = bankNameEditText;
        this.f = confirmAccountNumberEditText;
        this.g = routingNumberEditText;
        this.h = toolbarLayout;
        this.i = accountNumberLayout;
        this.j = routingNumberLayout;
        this.k = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentAddNewBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentAddNewBankAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with false sizes the root's layout params for parent's type without adding
        // it. addView attaches it only when asked and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_payment_add_new_bank_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentAddNewBankAccountBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the view that was missing.
        int id;
        // Lookups go alphabetically by id. With several views absent, the message names the first
        // in that order, for example accountNumberEditText ahead of submitButton.
        missingId: {
            id = R.id.accountNumberEditText;
            TextInputEditText accountNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberEditText == null) {
                break missingId;
            }

            id = R.id.accountNumberLayout;
            TextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberLayout == null) {
                break missingId;
            }

            id = R.id.bankNameEditText;
            TextInputEditText bankNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (bankNameEditText == null) {
                break missingId;
            }

            id = R.id.confirmAccountNumberEditText;
            TextInputEditText confirmAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmAccountNumberEditText == null) {
                break missingId;
            }

            // A missing progress bar stops bind here, before the routing-number, submit, terms and
            // toolbar lookups run.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.routingNumberEditText;
            TextInputEditText routingNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (routingNumberEditText == null) {
                break missingId;
            }

            id = R.id.routingNumberLayout;
            TextInputLayout routingNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (routingNumberLayout == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.termsCheckBox;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // The include is held as a plain View under a separate variable name, so that
            // toolbarLayout can hold the binding built from it.
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // ToolbarPaymentBinding.bind checks the toolbar's own children and can throw for them.
            // It runs last, after all of the form's own views were found.
            ToolbarPaymentBinding toolbarLayout = ToolbarPaymentBinding.bind(toolbarLayoutView);

            // The cast needs the layout's top view to be a ConstraintLayout. The binding passed
            // here is the object that both toolbarLayout and h hold.
            return new FragmentPaymentAddNewBankAccountBinding((ConstraintLayout) rootView, accountNumberEditText, accountNumberLayout, bankNameEditText, confirmAccountNumberEditText, progressBar, routingNumberEditText, routingNumberLayout, submitButton, termsCheckBox, toolbarLayout);
        }
        // Turns the failed numeric id into a package:id/name string, for example ending in
        // id/routingNumberLayout when that layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
