/*
 * Holds the checkout card's views as final typed fields on a FrameLayout root: its inner
 * container, the message and last-updated texts, and the checkout button. Callers create it either
 * by inflating the layout or by calling bind on an already inflated root. Either way, bind checks
 * that all four children exist before constructing. The private constructor sets the fields once,
 * so a binding never points at a different view afterward.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout module_cart_checkout that the code binds. */
public final class ModuleCartCheckoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutCartCheckout;

    @NonNull
    public final TextView tvCartCheckoutMessage;

    @NonNull
    public final TextView tvLastUpdatedDate;

    @NonNull
    public final Button btnCheckout;

    private ModuleCartCheckoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutCartCheckout, @NonNull TextView tvCartCheckoutMessage, @NonNull TextView tvLastUpdatedDate, @NonNull Button btnCheckout) {
        this.rootView = rootView;
        this.layoutCartCheckout = layoutCartCheckout;
        this.tvCartCheckoutMessage = tvCartCheckoutMessage;
        this.tvLastUpdatedDate = tvLastUpdatedDate;
        this.btnCheckout = btnCheckout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCartCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCartCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attach false lets the inflater build layout params from
        // parent but still return the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.module_cart_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCartCheckoutBinding bind(@NonNull View rootView) {
        // The starting 0 is always overwritten at the first lookup before the block can break, so
        // the error path never resolves it.
        int id = 0;
        missingId: {
            id = R.id.layoutCartCheckout;
            // findChildViewById returns null when no view beneath the root has this id.
            LinearLayout layoutCartCheckout = ViewBindings.findChildViewById(rootView, id);
            if (layoutCartCheckout == null) {
                break missingId;
            }
            id = R.id.tvCartCheckoutMessage;
            TextView tvCartCheckoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCartCheckoutMessage == null) {
                break missingId;
            }
            id = R.id.tvLastUpdatedDate;
            TextView tvLastUpdatedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdatedDate == null) {
                break missingId;
            }
            id = R.id.btnCheckout;
            Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckout == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed; the cast requires the layout's root to
            // be a FrameLayout.
            return new ModuleCartCheckoutBinding((FrameLayout) rootView, layoutCartCheckout, tvCartCheckoutMessage, tvLastUpdatedDate, btnCheckout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name, e.g. one
        // ending in id/btnCheckout when the button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
