/*
 * Binds layout_empty_cart, a LinearLayout holding two buttons, one to empty the cart and one to
 * cancel. Both inflate overloads lead into bind, which requires both buttons to be present and
 * throws NullPointerException naming the first one missing. The binding only stores views and
 * attaches no listeners, so callers must wire up the buttons themselves.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The empty-cart confirmation dialog (layout layout_empty_cart): empty the cart or cancel. */
public final class LayoutEmptyCartBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button emptyCartButton;

    @NonNull
    public final Button cancelButton;

    private LayoutEmptyCartBinding(@NonNull LinearLayout rootView, @NonNull Button emptyCartButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.emptyCartButton = emptyCartButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout's own root, which bind needs, while parent
        // still shapes its layout params. Attaching is done by hand only when asked, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_empty_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyCartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The buttons are checked in this order. If both are missing, the message names
        // emptyCartButton and cancelButton is never looked up.
        missingId: {
            id = R.id.emptyCartButton;
            Button emptyCartButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyCartButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Binding a tree whose root is not a LinearLayout fails here with ClassCastException,
            // after both buttons were found.
            return new LayoutEmptyCartBinding((LinearLayout) rootView, emptyCartButton, cancelButton);
        }
        // id still holds the ID of the lookup that failed, so getResourceName gives its full
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
