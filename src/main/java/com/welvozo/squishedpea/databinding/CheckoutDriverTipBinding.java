/*
 * Binds the driver tip layout to its two image buttons. bind searches for them in order and throws
 * naming the first one missing, and both inflate overloads go through it. No click handling is set
 * here; the binding only holds the two references and the root.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The driver tip stepper (layout checkout_driver_tip): lower and raise the tip by a dollar. */
public final class CheckoutDriverTipBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ivTipRemoveQty;

    @NonNull
    public final ImageButton ivTipAddQty;

    /**
     * Both parameters are ImageButtons, so their order must match the call in bind, or the remove
     * and add fields would swap.
     */
    private CheckoutDriverTipBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivTipRemoveQty, @NonNull ImageButton ivTipAddQty) {
        this.rootView = rootView;
        this.ivTipRemoveQty = ivTipRemoveQty;
        this.ivTipAddQty = ivTipAddQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutDriverTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it;
     * otherwise it only supplies LayoutParams.
     */
    @NonNull
    public static CheckoutDriverTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkout_driver_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutDriverTipBinding bind(@NonNull View rootView) {
        int id;
        // If ivTipRemoveQty is missing, the break leaves id at its ID and ivTipAddQty is never
        // searched, so a layout lacking both reports only the first.
        missingId: {
            id = R.id.ivTipRemoveQty;
            ImageButton ivTipRemoveQty = ViewBindings.findChildViewById(rootView, id);
            if (ivTipRemoveQty == null) {
                break missingId;
            }
            id = R.id.ivTipAddQty;
            ImageButton ivTipAddQty = ViewBindings.findChildViewById(rootView, id);
            if (ivTipAddQty == null) {
                break missingId;
            }
            return new CheckoutDriverTipBinding((LinearLayout) rootView, ivTipRemoveQty, ivTipAddQty);
        }
        // Reached only through a break, so id names one of the two buttons.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
