/*
 * Binds the fragment_checkout_payment layout, whose only required child is an included toolbar
 * wrapped as ToolbarBasicBinding. Only the three-argument inflate exists here, so callers must
 * pass a parent (or null) and the attach flag. bind needs no labelled block, since a single lookup
 * either succeeds or is reported by name in a NullPointerException.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The checkout's payment step (layout fragment_checkout_payment): its included toolbar. */
public final class FragmentCheckoutPaymentBinding implements ViewBinding {

    /**
     * Root cast to ConstraintLayout in bind and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    public final ToolbarBasicBinding toolbarLayout;

    private FragmentCheckoutPaymentBinding(ConstraintLayout rootView,
                                           ToolbarBasicBinding toolbarLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_checkout_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutPaymentBinding bind(@NonNull View rootView) {
        // There is one required id, so the found and missing cases are a plain if with the error
        // after it.
        int id = R.id.toolbarLayout;
        View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout != null) {
            return new FragmentCheckoutPaymentBinding((ConstraintLayout) rootView,
                    ToolbarBasicBinding.bind(toolbarLayout));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
