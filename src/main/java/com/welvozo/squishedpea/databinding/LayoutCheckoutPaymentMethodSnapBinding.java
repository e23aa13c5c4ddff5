/*
 * Binds the SNAP row of the checkout summary: the root container plus four text views for amount,
 * name, amount change and title. The inflate overloads build the tree and pass its root to bind.
 * bind takes the container from the root itself and searches only for the four texts, in field
 * order. The holder is built only when all four are found; otherwise a NullPointerException names
 * the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The SNAP benefits row of the checkout summary (layout layout_checkout_payment_method_snap). */
public final class LayoutCheckoutPaymentMethodSnapBinding implements ViewBinding {

    /**
     * The same view object as layoutSnap, since bind uses the root for both fields. Changes
     * through either reference affect one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never looked up by id; bind fills it with the root cast to LinearLayout. A root of another
     * type fails with ClassCastException before any text view is searched.
     */
    @NonNull
    public final LinearLayout layoutSnap;

    @NonNull
    public final TextView tvCheckoutSnapAmount;

    @NonNull
    public final TextView tvCheckoutSnapName;

    @NonNull
    public final TextView tvSnapAmountChange;

    @NonNull
    public final TextView tvSnapTitle;

    private LayoutCheckoutPaymentMethodSnapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSnap,
            @NonNull TextView tvCheckoutSnapAmount, @NonNull TextView tvCheckoutSnapName, @NonNull TextView tvSnapAmountChange,
            @NonNull TextView tvSnapTitle) {
        this.rootView = rootView;
        this.layoutSnap = layoutSnap;
        this.tvCheckoutSnapAmount = tvCheckoutSnapAmount;
        this.tvCheckoutSnapName = tvCheckoutSnapName;
        this.tvSnapAmountChange = tvSnapAmountChange;
        this.tvSnapTitle = tvSnapTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodSnapBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no inflated layout params, so the caller must provide them
        // when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodSnapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns this layout's root to bind, and attaching happens afterwards
        // only on request. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_checkout_payment_method_snap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodSnapBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root itself serves as the container, so there is no lookup and no failure branch
            // for it here; only the four texts below can trigger the missing-id error.
            LinearLayout layoutSnap = (LinearLayout) rootView;

            // Checks run amount, name, amount change, then title. For example, a missing
            // tvSnapAmountChange leaves id at R.id.tvSnapAmountChange, and tvSnapTitle is never
            // searched.
            id = R.id.tvCheckoutSnapAmount;
            TextView tvCheckoutSnapAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckoutSnapAmount == null) {
                break missingId;
            }

            id = R.id.tvCheckoutSnapName;
            TextView tvCheckoutSnapName = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckoutSnapName == null) {
                break missingId;
            }

            id = R.id.tvSnapAmountChange;
            TextView tvSnapAmountChange = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapAmountChange == null) {
                break missingId;
            }

            id = R.id.tvSnapTitle;
            TextView tvSnapTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapTitle == null) {
                break missingId;
            }

            return new LayoutCheckoutPaymentMethodSnapBinding((LinearLayout) rootView, layoutSnap, tvCheckoutSnapAmount,
                    tvCheckoutSnapName, tvSnapAmountChange, tvSnapTitle);
        }
        // Reached only after a break. The id is converted to a full resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
