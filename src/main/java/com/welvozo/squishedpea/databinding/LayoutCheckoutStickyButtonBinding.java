/*
 * Binds the sticky place-order layout, whose only content is a nested place-order button layout.
 * The inflate overloads create the tree and pass its root to bind. bind finds the container with
 * id buttonPlaceOrder and hands it to ButtonPlaceOrderBinding.bind. It then wraps that nested
 * holder with the root.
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

/** The sticky place-order button (layout layout_checkout_sticky_button). */
public final class LayoutCheckoutStickyButtonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a view. Its fields come from ButtonPlaceOrderBinding.bind on the child
     * found by id.
     */
    @NonNull
    public final ButtonPlaceOrderBinding buttonPlaceOrder;

    private LayoutCheckoutStickyButtonBinding(@NonNull LinearLayout rootView, @NonNull ButtonPlaceOrderBinding buttonPlaceOrder) {
        this.rootView = rootView;
        this.buttonPlaceOrder = buttonPlaceOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutStickyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from inflation; the caller supplies
        // them when attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutStickyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives this layout's root, then attached by hand if
        // requested. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_checkout_sticky_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutStickyButtonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.buttonPlaceOrder;
            // Looked up as a plain View because only its container is needed here; the nested
            // binding resolves its children.
            View buttonPlaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlaceOrder == null) {
                break missingId;
            }
            // Called only once the container exists. Exceptions from the nested bind are not
            // caught, so a fault inside the button layout surfaces from this method too.
            ButtonPlaceOrderBinding binding_buttonPlaceOrder = ButtonPlaceOrderBinding.bind(buttonPlaceOrder);

            return new LayoutCheckoutStickyButtonBinding((LinearLayout) rootView, binding_buttonPlaceOrder);
        }
        // Reached only when the container lookup fails. The id is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
