/*
 * Inflates and binds a ConstraintLayout row holding one promotional text view. inflate always
 * inflates without attaching, adds the result to the parent itself when asked, and then hands it
 * to bind. bind throws a NullPointerException naming the ID if the text view is absent.
 * getPromoText and the promotionalText field return the same view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

public final class PaymentListItemInfoPromotinalTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView promotionalText;

    /**
     * The text view comes first in the parameters, then the root.
     */
    public PaymentListItemInfoPromotinalTextBinding(TextView textView, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.promotionalText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** The promotional text under the name the payment list reads. */
    public TextView getPromoText() {
        return promotionalText;
    }

    public static PaymentListItemInfoPromotinalTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so the view returned is the inflated
        // layout rather than the parent.
        View root = inflater.inflate(R.layout.payment_list_item_info_promotinal_text, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws. When it is
            // false, a null parent is allowed.
            parent.addView(root);
        }
        // Binding runs after the add, so a missing text view still throws after the row has
        // already been attached to parent.
        return bind(root);
    }

    public static PaymentListItemInfoPromotinalTextBinding bind(View rootView) {
        int id = R.id.promotionalText;
        TextView promotionalText = ViewBindings.findChildViewById(rootView, id);
        if (promotionalText != null) {
            // The root is cast only after the text view has been found.
            return new PaymentListItemInfoPromotinalTextBinding(promotionalText, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
