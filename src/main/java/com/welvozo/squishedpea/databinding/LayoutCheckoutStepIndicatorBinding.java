/*
 * Binds the checkout step indicator, which holds four step labels. The inflate overloads create
 * the tree and pass its root to bind. bind looks up the labels from step one to step four and
 * stops at the first one missing. Only a tree with all four yields a holder. Nothing here sets
 * text or state on the labels; callers do that through the public fields.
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

/** The checkout steps (layout layout_checkout_step_indicator). */
public final class LayoutCheckoutStepIndicatorBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is cast to LinearLayout only after all four labels are found, so a
     * root of another type throws ClassCastException at construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView checkoutStep1;

    @NonNull
    public final TextView checkoutStep2;

    @NonNull
    public final TextView checkoutStep3;

    @NonNull
    public final TextView checkoutStep4;

    private LayoutCheckoutStepIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView checkoutStep1, @NonNull TextView checkoutStep2, @NonNull TextView checkoutStep3, @NonNull TextView checkoutStep4) {
        this.rootView = rootView;
        this.checkoutStep1 = checkoutStep1;
        this.checkoutStep2 = checkoutStep2;
        this.checkoutStep3 = checkoutStep3;
        this.checkoutStep4 = checkoutStep4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutStepIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The inflater then builds no layout params for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutStepIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached so bind gets the indicator's own root; added to parent only
        // when asked. Asking with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_checkout_step_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutStepIndicatorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The ids are set in step order before each search. Example: if steps one and two exist
        // but step three does not, id ends as R.id.checkoutStep3, and step four is never checked.
        missingId: {
            id = R.id.checkoutStep1;
            TextView checkoutStep1 = ViewBindings.findChildViewById(rootView, id);
            if (checkoutStep1 == null) {
                break missingId;
            }

            id = R.id.checkoutStep2;
            TextView checkoutStep2 = ViewBindings.findChildViewById(rootView, id);
            if (checkoutStep2 == null) {
                break missingId;
            }

            id = R.id.checkoutStep3;
            TextView checkoutStep3 = ViewBindings.findChildViewById(rootView, id);
            if (checkoutStep3 == null) {
                break missingId;
            }

            id = R.id.checkoutStep4;
            TextView checkoutStep4 = ViewBindings.findChildViewById(rootView, id);
            if (checkoutStep4 == null) {
                break missingId;
            }

            return new LayoutCheckoutStepIndicatorBinding((LinearLayout) rootView, checkoutStep1, checkoutStep2, checkoutStep3, checkoutStep4);
        }
        // Converts the failing id to its resource name so the message identifies which step label
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
