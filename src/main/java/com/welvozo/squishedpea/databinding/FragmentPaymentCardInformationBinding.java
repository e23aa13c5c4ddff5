/*
 * Holds typed references to the views of the saved-card details layout, so callers need no
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * both end in bind, or calls bind on a view it already has. bind resolves fourteen child views by
 * ID in a fixed order. It passes them, with the root cast to ConstraintLayout, to the private
 * constructor. If any lookup fails it throws before building anything. Every field is final and
 * set once, so the binding keeps the same view objects for its whole life.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welvozo.squishedpea.R;

/** A saved card's details: number, holder, expiry, billing address, nickname, default choice and remove. */
public final class FragmentPaymentCardInformationBinding implements ViewBinding {

    /**
     * The view handed to bind, kept private and exposed only through getRoot with its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText etCardNickName;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references, not just its own.
     */
    @NonNull
    public final Group groupCardNote;

    @NonNull
    public final ImageView ivCardLogo;

    @NonNull
    public final FrameLayout layoutProgressBar;

    @NonNull
    public final MaterialButton removeCardButton;

    @NonNull
    public final CheckBox setDefaultCheckbox;

    /**
     * Not a view but a nested binding, built in bind from the view found under R.id.toolbar; the
     * toolbar's own children are reached through its fields.
     */
    @NonNull
    public final ToolbarBasicBinding toolbar;

    @NonNull
    public final TextView tvBillingAddress;

    @NonNull
    public final TextView tvCardExpiration;

    @NonNull
    public final TextView tvCardExpirationWarning;

    @NonNull
    public final TextView tvCardHolderName;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvPrimaryCardMsg;

    @NonNull
    public final MaterialButton updateCardButton;

    /**
     * Private, so a binding exists only after bind has found every view; it stores each argument
     * unchanged and does no checks of its own.
     */
    private FragmentPaymentCardInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText etCardNickName,
            @NonNull Group groupCardNote,
            @NonNull ImageView ivCardLogo,
            @NonNull FrameLayout layoutProgressBar,
            @NonNull MaterialButton removeCardButton,
            @NonNull CheckBox setDefaultCheckbox,
            @NonNull ToolbarBasicBinding toolbar,
            @NonNull TextView tvBillingAddress,
            @NonNull TextView tvCardExpiration,
            @NonNull TextView tvCardExpirationWarning,
            @NonNull TextView tvCardHolderName,
            @NonNull TextView tvCardNumber,
            @NonNull TextView tvPrimaryCardMsg,
            @NonNull MaterialButton updateCardButton) {
        this.rootView = rootView;
        this.etCardNickName = etCardNickName;
        this.groupCardNote = groupCardNote;
        this.ivCardLogo = ivCardLogo;
        this.layoutProgressBar = layoutProgressBar;
        this.removeCardButton = removeCardButton;
        this.setDefaultCheckbox = setDefaultCheckbox;
        this.toolbar = toolbar;
        this.tvBillingAddress = tvBillingAddress;
        this.tvCardExpiration = tvCardExpiration;
        this.tvCardExpirationWarning = tvCardExpirationWarning;
        this.tvCardHolderName = tvCardHolderName;
        this.tvCardNumber = tvCardNumber;
        this.tvPrimaryCardMsg = tvPrimaryCardMsg;
        this.updateCardButton = updateCardButton;
    }

    /**
     * Returns the same root given to bind, typed as ConstraintLayout instead of the View that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentCardInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the inflater returns the layout's own root
        // rather than parent, which is what bind needs; parent, if given, still lets the inflater
        // build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_payment_card_information, parent, false);
        // Because parent is dereferenced here, attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentCardInformationBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path; only reaching the
        // return inside it means every view was found.
        missingId: {
            id = R.id.etCardNickName;
            // findChildViewById is generic, so the result is cast to TextInputEditText at this
            // assignment; a view with this ID but another class fails with ClassCastException
            // rather than taking the missing-view path.
            TextInputEditText etCardNickName = ViewBindings.findChildViewById(rootView, id);
            if (etCardNickName == null) {
                break missingId;
            }

            id = R.id.groupCardNote;
            Group groupCardNote = ViewBindings.findChildViewById(rootView, id);
            if (groupCardNote == null) {
                break missingId;
            }

            id = R.id.ivCardLogo;
            ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.layoutProgressBar;
            FrameLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBar == null) {
                break missingId;
            }

            id = R.id.removeCardButton;
            MaterialButton removeCardButton = ViewBindings.findChildViewById(rootView, id);
            if (removeCardButton == null) {
                break missingId;
            }

            id = R.id.setDefaultCheckbox;
            CheckBox setDefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (setDefaultCheckbox == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View and then handed to ToolbarBasicBinding.bind, which builds
            // the nested binding from it before the remaining lookups run.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBasicBinding toolbar = ToolbarBasicBinding.bind(toolbarView);

            id = R.id.tvBillingAddress;
            TextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingAddress == null) {
                break missingId;
            }

            id = R.id.tvCardExpiration;
            TextView tvCardExpiration = ViewBindings.findChildViewById(rootView, id);
            if (tvCardExpiration == null) {
                break missingId;
            }

            id = R.id.tvCardExpirationWarning;
            TextView tvCardExpirationWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvCardExpirationWarning == null) {
                break missingId;
            }

            id = R.id.tvCardHolderName;
            TextView tvCardHolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardHolderName == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvPrimaryCardMsg;
            TextView tvPrimaryCardMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimaryCardMsg == null) {
                break missingId;
            }

            id = R.id.updateCardButton;
            MaterialButton updateCardButton = ViewBindings.findChildViewById(rootView, id);
            if (updateCardButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new FragmentPaymentCardInformationBinding((ConstraintLayout) rootView, etCardNickName, groupCardNote, ivCardLogo, layoutProgressBar, removeCardButton, setDefaultCheckbox, toolbar, tvBillingAddress, tvCardExpiration, tvCardExpirationWarning, tvCardHolderName, tvCardNumber, tvPrimaryCardMsg, updateCardButton);
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:id/entry, so the message names the view, for example
        // com.welvozo.squishedpea:id/tvCardNumber.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, and later IDs are never
        // checked: if tvBillingAddress and tvCardNumber are both absent, the message names
        // tvBillingAddress only.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
