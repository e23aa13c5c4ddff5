package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentListItemInfoPromotinalTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView promotionalText;

    /**
     * The text view comes before the root, the reverse of the field order.
     */
    public PaymentListItemInfoPromotinalTextBinding(TextView textView, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.promotionalText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
