/*
 * Binds payment_list_item_header, a ConstraintLayout root holding one header text view. The
 * binding is made through inflate or directly through bind. bind returns only when the text view
 * is found and otherwise throws, naming that view's ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** A section header of the payment methods list. */
public final class PaymentListItemHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHeader;

    private PaymentListItemHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached and takes no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the parent only supplies layout params; addView attaches when
        // asked, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.payment_list_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentListItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only ID an error here can name is R.id.tvHeader.
        missingId: {
            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
            return new PaymentListItemHeaderBinding((ConstraintLayout) rootView, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
