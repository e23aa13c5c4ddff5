/*
 * Binds the SNAP card details layout to typed fields: two buttons, an image, a progress bar, two
 * text views and a nested toolbar binding. Callers go through inflate, which ends in bind, or call
 * bind on an existing view. bind checks the seven IDs in order and builds the binding only if all
 * are present. Otherwise it throws, naming the first one missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

/** A saved SNAP EBT card: its number, the SNAP information and FAQ links, remove and cancel. */
public final class FragmentPaymentSnapInformationBinding implements ViewBinding {

    /**
     * Root passed to bind, typed as ConstraintLayout by the cast there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnRemoveCard;

    @NonNull
    public final ImageView ivSnapInfo;

    /**
     * A ProgressBar itself, unlike the other bindings in this package that hold a FrameLayout or a
     * nested binding for progress.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarBasicBinding toolbar;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvSnapFaq;

    /**
     * Private; instances come only from bind, after every view has been found.
     */
    private FragmentPaymentSnapInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnRemoveCard,
            @NonNull ImageView ivSnapInfo,
            @NonNull ProgressBar progressBar,
            @NonNull ToolbarBasicBinding toolbar,
            @NonNull TextView tvCardNumber,
            @NonNull TextView tvSnapFaq) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnRemoveCard = btnRemoveCard;
        this.ivSnapInfo = ivSnapInfo;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvCardNumber = tvCardNumber;
        this.tvSnapFaq = tvSnapFaq;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentSnapInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root has no container layout params until a caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentSnapInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned view is this layout's root, not parent.
        View root = inflater.inflate(R.layout.fragment_payment_snap_information, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentSnapInformationBinding bind(@NonNull View rootView) {
        // id records the lookup in progress; a break leaves it naming the missing view for the
        // error message.
        int id;
        missingId: {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnRemoveCard;
            MaterialButton btnRemoveCard = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveCard == null) {
                break missingId;
            }

            id = R.id.ivSnapInfo;
            ImageView ivSnapInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivSnapInfo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View, then turned into a nested binding by
            // ToolbarBasicBinding.bind.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBasicBinding toolbar = ToolbarBasicBinding.bind(toolbarView);

            id = R.id.tvCardNumber;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvSnapFaq;
            TextView tvSnapFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapFaq == null) {
                break missingId;
            }

            // Only reached if all seven views were found; a root that is not a ConstraintLayout
            // fails this cast.
            return new FragmentPaymentSnapInformationBinding((ConstraintLayout) rootView, btnCancel, btnRemoveCard, ivSnapInfo, progressBar, toolbar, tvCardNumber, tvSnapFaq);
        }
        // For example, if ivSnapInfo is absent, the lookups stop there and id holds
        // R.id.ivSnapInfo, so the message ends with id/ivSnapInfo; progressBar and later IDs are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
