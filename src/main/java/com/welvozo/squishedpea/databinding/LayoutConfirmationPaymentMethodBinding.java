/*
 * Turns an inflated layout_confirmation_payment_method tree into an object holding its root
 * LinearLayout and four child views. Callers get one from inflate, which inflates the layout and
 * then calls bind, or from bind on a view they already have. bind looks the children up in a fixed
 * order and throws on the first one that is absent. A constructed binding therefore has every
 * field set.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The payment of the order confirmation (layout layout_confirmation_payment_method): the total, the primary method, the split payment row and the payment disclaimer. */
public final class LayoutConfirmationPaymentMethodBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOrderTotal;

    @NonNull
    public final TextView tvSelectedPrimary;

    @NonNull
    public final ConstraintLayout clSplitPayment;

    @NonNull
    public final TextView tvPaymentDisclaimer;

    private LayoutConfirmationPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderTotal, @NonNull TextView tvSelectedPrimary, @NonNull ConstraintLayout clSplitPayment, @NonNull TextView tvPaymentDisclaimer) {
        this.rootView = rootView;
        this.tvOrderTotal = tvOrderTotal;
        this.tvSelectedPrimary = tvSelectedPrimary;
        this.clSplitPayment = clSplitPayment;
        this.tvPaymentDisclaimer = tvPaymentDisclaimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfirmationPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConfirmationPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attachment happens below, and only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_confirmation_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConfirmationPaymentMethodBinding bind(@NonNull View rootView) {
        // id is set to each view's id before that view is searched. When a lookup breaks out, id
        // still holds the missing view's id for the message.
        int id = 0;
        missingId: {
            id = R.id.tvOrderTotal;
            TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotal == null) {
                break missingId;
            }
            id = R.id.tvSelectedPrimary;
            TextView tvSelectedPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedPrimary == null) {
                break missingId;
            }
            id = R.id.clSplitPayment;
            ConstraintLayout clSplitPayment = ViewBindings.findChildViewById(rootView, id);
            if (clSplitPayment == null) {
                break missingId;
            }
            id = R.id.tvPaymentDisclaimer;
            TextView tvPaymentDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDisclaimer == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other view type fails here
            // with ClassCastException.
            return new LayoutConfirmationPaymentMethodBinding((LinearLayout) rootView, tvOrderTotal, tvSelectedPrimary, clSplitPayment, tvPaymentDisclaimer);
        }
        // Example: if tvOrderTotal is found but tvSelectedPrimary is not, id is
        // R.id.tvSelectedPrimary. The message then ends with that id's resource name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
