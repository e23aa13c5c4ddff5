/*
 * Binds payment_list_item_new_card, a ConstraintLayout row with two images and a label. inflate
 * creates the row and forwards it to bind. bind looks up ivAdd, ivNextArrow and tvLabel in that
 * order and builds the binding only once all three are found. A missing view ends the lookups and
 * throws an exception carrying the name of its resource.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The add-a-payment-method row. */
public final class PaymentListItemNewCardBinding implements ViewBinding {

    /**
     * Handed back by getRoot; it is the view passed to bind, cast to ConstraintLayout, so a root
     * of another type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivNextArrow;

    @NonNull
    public final TextView tvLabel;

    private PaymentListItemNewCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAdd,
            @NonNull ImageView ivNextArrow,
            @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivNextArrow = ivNextArrow;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentListItemNewCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentListItemNewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching gives the row the parent's layout params; it
        // is attached only by addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.payment_list_item_new_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentListItemNewCardBinding bind(@NonNull View rootView) {
        int id;
        // A break carries id out of the block set to the view that was missing; a missing
        // ivNextArrow, for example, reports R.id.ivNextArrow and tvLabel is not looked up.
        missingId: {
            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivNextArrow;
            ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNextArrow == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            return new PaymentListItemNewCardBinding((ConstraintLayout) rootView, ivAdd, ivNextArrow, tvLabel);
        }
        // getResourceName gives the ID in package:type/entry form, so the message names the exact
        // layout ID that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
