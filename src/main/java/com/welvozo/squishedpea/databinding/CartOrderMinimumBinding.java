/*
 * Binds the order-minimum bar to its constraint Group and its checkout button, and exposes the
 * root itself a second time as orderMinimumContainer. bind performs two lookups and takes the
 * container straight from the root without searching for it. So only the group or the button can
 * be reported missing. The fields are final and fixed once built.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton;

/** The cart's order-minimum bar (layout cart_order_minimum): the minimum hint group and the checkout button. */
public final class CartOrderMinimumBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
     * it references.
     */
    @NonNull
    public final Group groupViewOrderMinimum;

    @NonNull
    public final CheckoutButton btnCheckout;

    @NonNull
    public final ConstraintLayout orderMinimumContainer;

    private CartOrderMinimumBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupViewOrderMinimum, @NonNull CheckoutButton btnCheckout,
            @NonNull ConstraintLayout orderMinimumContainer) {
        this.rootView = rootView;
        this.groupViewOrderMinimum = groupViewOrderMinimum;
        this.btnCheckout = btnCheckout;
        this.orderMinimumContainer = orderMinimumContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartOrderMinimumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it.
     * Otherwise parent only shapes the root's LayoutParams.
     */
    @NonNull
    public static CartOrderMinimumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_order_minimum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartOrderMinimumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If the group is missing, the break leaves id at R.id.groupViewOrderMinimum and the
        // button is never searched for.
        missingId: {
            id = R.id.groupViewOrderMinimum;
            Group groupViewOrderMinimum = ViewBindings.findChildViewById(rootView, id);
            if (groupViewOrderMinimum == null) {
                break missingId;
            }

            id = R.id.btnCheckout;
            CheckoutButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckout == null) {
                break missingId;
            }

            // The container is rootView itself, so orderMinimumContainer and getRoot() return the
            // same object. A failed cast here throws ClassCastException, not the missing-view
            // error.
            ConstraintLayout orderMinimumContainer = (ConstraintLayout) rootView;

            return new CartOrderMinimumBinding((ConstraintLayout) rootView, groupViewOrderMinimum, btnCheckout, orderMinimumContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
