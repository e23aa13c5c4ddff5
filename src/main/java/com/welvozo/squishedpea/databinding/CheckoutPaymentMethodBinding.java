/*
 * Holds direct references to the six text views of the checkout_payment_method layout, so callers
 * can fill the SNAP applied, refunded and balance rows without repeated lookups. Both inflate
 * overloads end in bind. bind finds each view under the root by id, stops at the first one that is
 * absent and throws, and otherwise builds the binding. The root is cast to ConstraintLayout, so
 * the layout's top-level view must be one.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The SNAP rows of the checkout payment method (layout checkout_payment_method): applied, refunded and balance, each a label and an amount. */
public final class CheckoutPaymentMethodBinding implements ViewBinding {

    /**
     * The layout's top-level view, the same View handed to bind; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtPaymentMethodSnapApplied;

    @NonNull
    public final TextView txtSnapAppliedAmount;

    @NonNull
    public final TextView txtPaymentMethodSnapRefunded;

    @NonNull
    public final TextView txtSnapRefundedAmount;

    @NonNull
    public final TextView txtPaymentMethodSnapBalance;

    @NonNull
    public final TextView txtSnapBalanceAmount;

    /**
     * Private, so bind is the only way to build an instance, and every field has been checked
     * non-null first.
     */
    private CheckoutPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtPaymentMethodSnapApplied, @NonNull TextView txtSnapAppliedAmount, @NonNull TextView txtPaymentMethodSnapRefunded, @NonNull TextView txtSnapRefundedAmount, @NonNull TextView txtPaymentMethodSnapBalance, @NonNull TextView txtSnapBalanceAmount) {
        this.rootView = rootView;
        this.txtPaymentMethodSnapApplied = txtPaymentMethodSnapApplied;
        this.txtSnapAppliedAmount = txtSnapAppliedAmount;
        this.txtPaymentMethodSnapRefunded = txtPaymentMethodSnapRefunded;
        this.txtSnapRefundedAmount = txtSnapRefundedAmount;
        this.txtPaymentMethodSnapBalance = txtPaymentMethodSnapBalance;
        this.txtSnapBalanceAmount = txtSnapBalanceAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no container params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than parent; parent, if given, still supplies layout params. A true
        // attachToParent needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.checkout_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutPaymentMethodBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each lookup stores its id first, so a break leaves id naming the view not found. For
        // example, a missing txtSnapRefundedAmount breaks with id = R.id.txtSnapRefundedAmount,
        // and the two balance lookups are skipped.
        missingId: {
            id = R.id.txtPaymentMethodSnapApplied;
            TextView txtPaymentMethodSnapApplied = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentMethodSnapApplied == null) {
                break missingId;
            }
            id = R.id.txtSnapAppliedAmount;
            TextView txtSnapAppliedAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtSnapAppliedAmount == null) {
                break missingId;
            }
            id = R.id.txtPaymentMethodSnapRefunded;
            TextView txtPaymentMethodSnapRefunded = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentMethodSnapRefunded == null) {
                break missingId;
            }
            id = R.id.txtSnapRefundedAmount;
            TextView txtSnapRefundedAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtSnapRefundedAmount == null) {
                break missingId;
            }
            id = R.id.txtPaymentMethodSnapBalance;
            TextView txtPaymentMethodSnapBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentMethodSnapBalance == null) {
                break missingId;
            }
            id = R.id.txtSnapBalanceAmount;
            TextView txtSnapBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtSnapBalanceAmount == null) {
                break missingId;
            }
            return new CheckoutPaymentMethodBinding((ConstraintLayout) rootView, txtPaymentMethodSnapApplied, txtSnapAppliedAmount, txtPaymentMethodSnapRefunded, txtSnapRefundedAmount, txtPaymentMethodSnapBalance, txtSnapBalanceAmount);
        }
        // Reached only through a break; getResourceName turns the id into its package:type/entry
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
