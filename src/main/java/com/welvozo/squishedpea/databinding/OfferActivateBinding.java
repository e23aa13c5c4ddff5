package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Has no bind method, so instances come only from the constructor.
 */
public final class OfferActivateBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    // Only the root view is kept; the other views are accepted but not stored.
    public OfferActivateBinding(ConstraintLayout rootView, MaterialCardView cardView, ConstraintLayout buttonLayout) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
