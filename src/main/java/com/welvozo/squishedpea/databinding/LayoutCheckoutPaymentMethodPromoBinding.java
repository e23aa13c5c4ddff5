/*
 * Binds the promo code row of the checkout summary: a container and the text that shows the code.
 * Both inflate overloads create the tree and pass its root to bind. bind resolves the container
 * first and the text second, stopping at the first one missing. A holder exists only when both
 * views were found. Its fields are final, so it stays tied to the tree it was built from.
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

/** The promo code row of the checkout summary (layout layout_checkout_payment_method_promo). */
public final class LayoutCheckoutPaymentMethodPromoBinding implements ViewBinding {

    /**
     * The layout root, handed out by getRoot. It is cast to LinearLayout at construction, after
     * both lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutPromoCode;

    @NonNull
    public final TextView tvPromoCode;

    private LayoutCheckoutPaymentMethodPromoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPromoCode, @NonNull TextView tvPromoCode) {
        this.rootView = rootView;
        this.layoutPromoCode = layoutPromoCode;
        this.tvPromoCode = tvPromoCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodPromoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no layout params are built for the root; the caller must
        // supply them when attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached, then added manually, so bind gets the promo layout's root
        // rather than the parent. Asking to attach with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_checkout_payment_method_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodPromoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is recorded before its search. If layoutPromoCode is missing, id stays
        // R.id.layoutPromoCode and tvPromoCode is not looked up.
        missingId: {
            id = R.id.layoutPromoCode;
            LinearLayout layoutPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutPromoCode == null) {
                break missingId;
            }

            id = R.id.tvPromoCode;
            TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCode == null) {
                break missingId;
            }

            return new LayoutCheckoutPaymentMethodPromoBinding((LinearLayout) rootView, layoutPromoCode, tvPromoCode);
        }
        // The stored id becomes its full resource name, in the package:id/name form, inside the
        // thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
