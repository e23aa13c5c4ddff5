/*
 * Binds layout button_place_order's four required views to typed fields. The inflate overloads
 * create the view tree and pass its root to bind, which resolves groupPlaceOrderView,
 * btnPlaceOrder, tvTermsAndConditions and btnContinueShopping in that order. The private
 * constructor runs only when all four are present, so every field of a returned instance is
 * non-null. A missing view makes bind throw with that view's resource name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The place-order button and its terms line (layout button_place_order), or the continue-shopping button that replaces them on the confirmation. */
public final class ButtonPlaceOrderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper: setting its visibility changes the visibility of every
     * view it references, so callers can show or hide that set with one call.
     */
    @NonNull
    public final Group groupPlaceOrderView;

    @NonNull
    public final Button btnPlaceOrder;

    @NonNull
    public final TextView tvTermsAndConditions;

    @NonNull
    public final Button btnContinueShopping;

    private ButtonPlaceOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPlaceOrderView, @NonNull Button btnPlaceOrder, @NonNull TextView tvTermsAndConditions, @NonNull Button btnContinueShopping) {
        this.rootView = rootView;
        this.groupPlaceOrderView = groupPlaceOrderView;
        this.btnPlaceOrder = btnPlaceOrder;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.btnContinueShopping = btnContinueShopping;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so the parent only contributes layout parameters; the check
        // below does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.button_place_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPlaceOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup, so breaking out leaves it on the first view not found,
        // and the message names that view rather than a later one.
        missingId: {
            id = R.id.groupPlaceOrderView;
            Group groupPlaceOrderView = ViewBindings.findChildViewById(rootView, id);
            if (groupPlaceOrderView == null) {
                break missingId;
            }

            id = R.id.btnPlaceOrder;
            Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnPlaceOrder == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.btnContinueShopping;
            Button btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueShopping == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ButtonPlaceOrderBinding((ConstraintLayout) rootView, groupPlaceOrderView, btnPlaceOrder, tvTermsAndConditions, btnContinueShopping);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
