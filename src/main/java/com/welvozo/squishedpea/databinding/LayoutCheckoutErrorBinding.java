/*
 * Binds the checkout error layout, which has a message text and a retry button. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up the two children, message
 * first, and either returns a complete holder or throws. The caller fills in the text and the
 * click handling; this class sets neither.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The checkout summary's load error (layout layout_checkout_error) with its retry button. */
public final class LayoutCheckoutErrorBinding implements ViewBinding {

    /**
     * The layout root, returned by getRoot. It is cast to LinearLayout when the holder is built,
     * so a root of another type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final Button btnRetry;

    private LayoutCheckoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvErrorMessage, @NonNull Button btnRetry) {
        this.rootView = rootView;
        this.tvErrorMessage = tvErrorMessage;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params, so whoever attaches it must provide
        // them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached and added by hand, so the returned root is the error layout
        // itself. Passing attachToParent true with no parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_checkout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each search, so a break leaves it naming the view that was not found.
        // If tvErrorMessage is missing, btnRetry is never looked up.
        missingId: {
            id = R.id.tvErrorMessage;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.btnRetry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            return new LayoutCheckoutErrorBinding((LinearLayout) rootView, tvErrorMessage, btnRetry);
        }
        // The resource name of the failing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
