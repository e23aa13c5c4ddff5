/*
 * Binds the payment method card of the checkout summary: a method label, an info icon and a change
 * link. The inflate overloads create the tree and route its root through bind. bind resolves the
 * three children in field order. It builds the holder only when all three are present; otherwise
 * it throws a NullPointerException that names the first missing id. Once built, the fields never
 * change, so each holder stays tied to one inflated tree.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The payment method of the checkout summary (layout layout_checkout_payment_method_card). */
public final class LayoutCheckoutPaymentMethodCardBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is cast to LinearLayout only at construction,
     * after every child lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final ImageView ivPaymentInfo;

    @NonNull
    public final TextView tvChangePaymentMethod;

    private LayoutCheckoutPaymentMethodCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaymentMethod, @NonNull ImageView ivPaymentInfo, @NonNull TextView tvChangePaymentMethod) {
        this.rootView = rootView;
        this.tvPaymentMethod = tvPaymentMethod;
        this.ivPaymentInfo = ivPaymentInfo;
        this.tvChangePaymentMethod = tvChangePaymentMethod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The inflater then creates no layout params
        // for the root, and the caller must supply them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the card's own root comes back to bind, then added by hand if
        // requested. Requesting attachment with a null parent fails with NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_checkout_payment_method_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookup order is tvPaymentMethod, ivPaymentInfo, then tvChangePaymentMethod. Example:
        // with the first present and ivPaymentInfo absent, id is left as R.id.ivPaymentInfo, and
        // tvChangePaymentMethod is never searched.
        missingId: {
            id = R.id.tvPaymentMethod;
            TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.ivPaymentInfo;
            ImageView ivPaymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentInfo == null) {
                break missingId;
            }

            id = R.id.tvChangePaymentMethod;
            TextView tvChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePaymentMethod == null) {
                break missingId;
            }

            return new LayoutCheckoutPaymentMethodCardBinding((LinearLayout) rootView, tvPaymentMethod, ivPaymentInfo, tvChangePaymentMethod);
        }
        // Only a break leads here. The id is turned into its full resource name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
