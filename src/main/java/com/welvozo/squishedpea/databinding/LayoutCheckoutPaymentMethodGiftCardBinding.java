/*
 * Binds the gift card row of the checkout summary, which needs a single child container. The
 * inflate overloads build the tree and pass its root to bind. bind finds that one child and either
 * wraps it with the root in a new holder or throws a NullPointerException naming the missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The gift card row of the checkout summary (layout layout_checkout_payment_method_gift_card). */
public final class LayoutCheckoutPaymentMethodGiftCardBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is cast to LinearLayout when the holder is created, so a root of any
     * other type throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutGiftCard;

    private LayoutCheckoutPaymentMethodGiftCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutGiftCard) {
        this.rootView = rootView;
        this.layoutGiftCard = layoutGiftCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is always detached so bind receives this layout's root; attachment follows
        // only on request. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_checkout_payment_method_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutPaymentMethodGiftCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With only one required view, the block either returns the holder or breaks with id set
        // to R.id.layoutGiftCard.
        missingId: {
            id = R.id.layoutGiftCard;
            LinearLayout layoutGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiftCard == null) {
                break missingId;
            }

            return new LayoutCheckoutPaymentMethodGiftCardBinding((LinearLayout) rootView, layoutGiftCard);
        }
        // Produces the readable resource name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
