/*
 * Binds the payment toolbar layout, an AppBarLayout root with one Toolbar child, to a holder that
 * exposes that Toolbar under two field names. inflate creates the view tree and hands it to bind.
 * bind finds the Toolbar by ID and throws NullPointerException naming the ID when it is absent;
 * otherwise it calls the private constructor.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvozo.squishedpea.R;

/** The payment forms' toolbar; the bank account form reads it as b. */
public final class ToolbarPaymentBinding implements ViewBinding {

    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /** The same view as {@link #toolbar}, under the name other code reads. */
    @NonNull
    public final Toolbar b;

    /**
     * Private, so instances come only from bind, which has already confirmed the Toolbar exists.
     */
    private ToolbarPaymentBinding(@NonNull AppBarLayout rootView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        // Both fields hold one reference, so a title or listener set through either one affects
        // the same view.
        this.b = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters here. The explicit addView below does the
        // attaching, and it throws NullPointerException if parent is null while attachToParent is
        // true.
        View root = inflater.inflate(R.layout.toolbar_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // ClassCastException here means the layout root is not an AppBarLayout.
            return new ToolbarPaymentBinding((AppBarLayout) rootView, toolbar);
        }
        // id still holds R.id.toolbar, the only ID looked up, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
