/*
 * Wraps a payment list row's layout, payment_list_item, giving typed access to its radio button,
 * type image and five text views. inflate builds the tree from the layout and passes it to bind.
 * bind looks up all seven views in a fixed order and builds the binding only when every one is
 * found. The first missing view ends the lookups and raises an exception naming that view's
 * resource, so callers never get a half-filled binding. Fields are final and set once in the
 * private constructor, which only bind calls.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** A payment method row: its type icon, name, expiry note and actions. */
public final class PaymentListItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so binding a root of
     * another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton btnRadio;

    @NonNull
    public final ImageView ivCardType;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvPaymentCardExpired;

    @NonNull
    public final TextView tvPaymentCardName;

    @NonNull
    public final TextView tvPrimary;

    @NonNull
    public final TextView tvRemove;

    private PaymentListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton btnRadio,
            @NonNull ImageView ivCardType,
            @NonNull TextView tvEdit,
            @NonNull TextView tvPaymentCardExpired,
            @NonNull TextView tvPaymentCardName,
            @NonNull TextView tvPrimary,
            @NonNull TextView tvRemove) {
        this.rootView = rootView;
        this.btnRadio = btnRadio;
        this.ivCardType = ivCardType;
        this.tvEdit = tvEdit;
        this.tvPaymentCardExpired = tvPaymentCardExpired;
        this.tvPaymentCardName = tvPaymentCardName;
        this.tvPrimary = tvPrimary;
        this.tvRemove = tvRemove;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false sizes the root by the parent's layout params;
        // attaching happens only through addView when asked, which then needs a non-null parent or
        // it throws NullPointerException.
        View root = inflater.inflate(R.layout.payment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentListItemBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups below decides which view an error names: if tvEdit and tvRemove are
        // both absent, the break at tvEdit leaves id on R.id.tvEdit and tvRemove is never
        // searched.
        missingId: {
            id = R.id.btnRadio;
            RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
            if (btnRadio == null) {
                break missingId;
            }

            id = R.id.ivCardType;
            ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvPaymentCardExpired;
            TextView tvPaymentCardExpired = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCardExpired == null) {
                break missingId;
            }

            id = R.id.tvPaymentCardName;
            TextView tvPaymentCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCardName == null) {
                break missingId;
            }

            id = R.id.tvPrimary;
            TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimary == null) {
                break missingId;
            }

            id = R.id.tvRemove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            return new PaymentListItemBinding((ConstraintLayout) rootView, btnRadio, ivCardType, tvEdit, tvPaymentCardExpired, tvPaymentCardName, tvPrimary, tvRemove);
        }
        // Turns the stored ID into its resource name for the message, so the exception points at
        // the layout entry that lacks the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
