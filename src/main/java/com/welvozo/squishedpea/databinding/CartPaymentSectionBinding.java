/*
 * Binds the cart payment section to three buttons, the totals breakdown container and the totals
 * RecyclerView. Both inflate overloads reach bind, which checks the five IDs in field order. It
 * either returns a binding with every field set or throws with the first missing ID's name.
 * Nothing here sets listeners, text or an adapter; the binding only holds references.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The cart's payment section (layout cart_payment_section): payment method and promo code buttons and the itemized totals. */
public final class CartPaymentSectionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPaymentMethod;

    @NonNull
    public final Button btnAddPayment;

    @NonNull
    public final Button btnPromoCode;

    @NonNull
    public final LinearLayout layoutTotalBreakdown;

    /**
     * Only found and held here; the list shows no rows until it has an adapter, and nothing in
     * this class sets one.
     */
    @NonNull
    public final RecyclerView rvCartTotals;

    /**
     * The three Button parameters share a type, so their order must stay in step with the call in
     * bind, or each field would point at another button.
     */
    private CartPaymentSectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnPaymentMethod, @NonNull Button btnAddPayment, @NonNull Button btnPromoCode, @NonNull LinearLayout layoutTotalBreakdown, @NonNull RecyclerView rvCartTotals) {
        this.rootView = rootView;
        this.btnPaymentMethod = btnPaymentMethod;
        this.btnAddPayment = btnAddPayment;
        this.btnPromoCode = btnPromoCode;
        this.layoutTotalBreakdown = layoutTotalBreakdown;
        this.rvCartTotals = rvCartTotals;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies LayoutParams to the inflater and must be non-null when attachToParent
     * is true, because addView is then called on it.
     */
    @NonNull
    public static CartPaymentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_payment_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartPaymentSectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Stops at the first null lookup. For example, if btnPromoCode is absent, btnPaymentMethod
        // and btnAddPayment are found, id is left at R.id.btnPromoCode and the two lookups after
        // it never run.
        missingId: {
            id = R.id.btnPaymentMethod;
            Button btnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentMethod == null) {
                break missingId;
            }

            id = R.id.btnAddPayment;
            Button btnAddPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPayment == null) {
                break missingId;
            }

            id = R.id.btnPromoCode;
            Button btnPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (btnPromoCode == null) {
                break missingId;
            }

            id = R.id.layoutTotalBreakdown;
            LinearLayout layoutTotalBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalBreakdown == null) {
                break missingId;
            }

            id = R.id.rvCartTotals;
            RecyclerView rvCartTotals = ViewBindings.findChildViewById(rootView, id);
            if (rvCartTotals == null) {
                break missingId;
            }

            return new CartPaymentSectionBinding((LinearLayout) rootView, btnPaymentMethod, btnAddPayment, btnPromoCode, layoutTotalBreakdown, rvCartTotals);
        }
        // getResourceName gives the package:type/entry form, so the message names the view as the
        // layout does rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
