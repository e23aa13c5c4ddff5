/*
 * Gives typed access to the payment-methods screen's views: a list, three buttons, two text views,
 * a progress container and a nested toolbar binding. inflate creates the layout and forwards to
 * bind. bind finds each child by ID, stopping at the first missing one, and builds the binding
 * around the root cast to LinearLayout. The binding only holds references; it sets no text or
 * listeners and attaches no adapter to the RecyclerView.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** The saved payment methods: the list, its add and continue buttons, the selection prompts and progress. */
public final class FragmentPaymentMethodsBinding implements ViewBinding {

    /**
     * Root of the bound tree; the cast in bind fixes its type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton addPaymentMethodButton;

    @NonNull
    public final MaterialButton btnPaymentSelection;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final FrameLayout layoutProgressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a view; the toolbar's children are reached through its fields.
     */
    @NonNull
    public final ToolbarBasicBinding toolbar;

    @NonNull
    public final TextView tvChoosePayment;

    @NonNull
    public final TextView tvSubtitlePayment;

    private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton addPaymentMethodButton,
            @NonNull MaterialButton btnPaymentSelection,
            @NonNull MaterialButton continueButton,
            @NonNull FrameLayout layoutProgressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBasicBinding toolbar,
            @NonNull TextView tvChoosePayment,
            @NonNull TextView tvSubtitlePayment) {
        this.rootView = rootView;
        this.addPaymentMethodButton = addPaymentMethodButton;
        this.btnPaymentSelection = btnPaymentSelection;
        this.continueButton = continueButton;
        this.layoutProgressBar = layoutProgressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvChoosePayment = tvChoosePayment;
        this.tvSubtitlePayment = tvSubtitlePayment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's own root, which is what bind and
        // getRoot expect; attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
        // parent must not be null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, which the error path reads after a break.
        int id;
        missingId: {
            id = R.id.addPaymentMethodButton;
            // Each found view is cast to its declared type at assignment, so a view with this ID
            // but another class throws ClassCastException rather than taking the missing-view
            // path.
            MaterialButton addPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
            if (addPaymentMethodButton == null) {
                break missingId;
            }

            id = R.id.btnPaymentSelection;
            MaterialButton btnPaymentSelection = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentSelection == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.layoutProgressBar;
            FrameLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View and wrapped in its own binding on the next line; if it is
            // missing, the nested bind is never called.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBasicBinding binding_toolbar = ToolbarBasicBinding.bind(toolbar);

            id = R.id.tvChoosePayment;
            TextView tvChoosePayment = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosePayment == null) {
                break missingId;
            }

            id = R.id.tvSubtitlePayment;
            TextView tvSubtitlePayment = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitlePayment == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentPaymentMethodsBinding((LinearLayout) rootView, addPaymentMethodButton,
                    btnPaymentSelection, continueButton, layoutProgressBar, recyclerView,
                    binding_toolbar, tvChoosePayment, tvSubtitlePayment);
        }
        // Converts the numeric ID to its resource name so the exception names the view; for
        // example, the name ends in id/continueButton if that button was the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message names only the first missing view in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
