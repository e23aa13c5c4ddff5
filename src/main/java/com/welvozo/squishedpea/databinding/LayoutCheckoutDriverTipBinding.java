/*
 * Binds the driver tip layout: three buttons, the custom tip field, and a nested binding for the
 * stepper. The inflate overloads create the tree and hand its root to bind. bind resolves four
 * plain views, then finds the stepper's container and delegates to CheckoutDriverTipBinding.bind
 * for its contents. The holder is created only once every lookup, including the nested one, has
 * returned.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The driver tip choices (layout layout_checkout_driver_tip): no tip, a custom tip and its field, and the stepper that raises or lowers the tip. */
public final class LayoutCheckoutDriverTipBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNoTip;

    @NonNull
    public final Button btnCustomTip;

    @NonNull
    public final EditText etCustomTip;

    @NonNull
    public final Button btnCancelCustomTip;

    /**
     * A nested binding rather than a view. Its own fields come from CheckoutDriverTipBinding.bind
     * applied to the child with id tipStepper.
     */
    @NonNull
    public final CheckoutDriverTipBinding tipStepper;

    private LayoutCheckoutDriverTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnNoTip, @NonNull Button btnCustomTip, @NonNull EditText etCustomTip, @NonNull Button btnCancelCustomTip, @NonNull CheckoutDriverTipBinding tipStepper) {
        this.rootView = rootView;
        this.btnNoTip = btnNoTip;
        this.btnCustomTip = btnCustomTip;
        this.etCustomTip = etCustomTip;
        this.btnCancelCustomTip = btnCancelCustomTip;
        this.tipStepper = tipStepper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutDriverTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutDriverTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attaching happens afterwards, so bind receives the
        // tip layout's root and not the parent. If attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_checkout_driver_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutDriverTipBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order and stop at the first null. For example, if btnNoTip and
        // btnCustomTip exist but etCustomTip is missing, id keeps R.id.etCustomTip and the error
        // names that view.
        missingId: {
            id = R.id.btnNoTip;
            Button btnNoTip = ViewBindings.findChildViewById(rootView, id);
            if (btnNoTip == null) {
                break missingId;
            }
            id = R.id.btnCustomTip;
            Button btnCustomTip = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomTip == null) {
                break missingId;
            }
            id = R.id.etCustomTip;
            EditText etCustomTip = ViewBindings.findChildViewById(rootView, id);
            if (etCustomTip == null) {
                break missingId;
            }
            id = R.id.btnCancelCustomTip;
            Button btnCancelCustomTip = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelCustomTip == null) {
                break missingId;
            }
            id = R.id.tipStepper;
            // The stepper is looked up as a plain View because only its container is needed here;
            // its children are resolved by the nested binding.
            View tipStepper_ = ViewBindings.findChildViewById(rootView, id);
            if (tipStepper_ == null) {
                break missingId;
            }
            // Runs only after the container is found. Anything the nested bind throws is not
            // caught here, so a failure inside the stepper layout also surfaces from this method.
            CheckoutDriverTipBinding binding_tipStepper = CheckoutDriverTipBinding.bind(tipStepper_);
            return new LayoutCheckoutDriverTipBinding((LinearLayout) rootView, btnNoTip, btnCustomTip, etCustomTip, btnCancelCustomTip, binding_tipStepper);
        }
        // The stored id is turned into a readable resource name so the NullPointerException
        // message says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
