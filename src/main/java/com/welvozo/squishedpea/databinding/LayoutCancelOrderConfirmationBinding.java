/*
 * Binds the cancel and confirm Buttons of the cancel-order confirmation layout under a
 * LinearLayout root. bind is the only way to build the holder, and it needs a view tree that
 * already exists.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The cancel-order confirmation dialog (layout layout_cancel_order_confirmation): cancel and confirm. */
public final class LayoutCancelOrderConfirmationBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Button cancelButton;
    public final Button confirmButton;

    private LayoutCancelOrderConfirmationBinding(LinearLayout rootView, Button cancelButton, Button confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public static LayoutCancelOrderConfirmationBinding bind(View rootView) {
        // The nested ifs do the job of the labeled break used in the sibling bindings. If either
        // lookup fails, control falls through with id naming the view not found, checking
        // cancelButton first.
        int id = R.id.cancelButton;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                // The cast happens only after both buttons are found, so a missing button is
                // reported before a wrong root type would be.
                return new LayoutCancelOrderConfirmationBinding((LinearLayout) rootView, cancelButton, confirmButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
