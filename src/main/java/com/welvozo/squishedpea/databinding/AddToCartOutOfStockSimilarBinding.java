/*
 * Exposes the FrameLayout root of layout add_to_cart_out_of_stock_similar and its single Button,
 * found by id button. inflate creates the views and bind checks them, returning the binding or
 * throwing a NullPointerException that names the missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout add_to_cart_out_of_stock_similar that the code binds. */
public final class AddToCartOutOfStockSimilarBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The id button is shared with the other add-to-cart layouts. The lookup starts from this
     * binding's root, so only a button inside this layout can be bound here.
     */
    @NonNull
    public final Button button;

    private AddToCartOutOfStockSimilarBinding(@NonNull FrameLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToCartOutOfStockSimilarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddToCartOutOfStockSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the explicit addView below does that, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.add_to_cart_out_of_stock_similar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToCartOutOfStockSimilarBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // The given view must be a FrameLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new AddToCartOutOfStockSimilarBinding((FrameLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
