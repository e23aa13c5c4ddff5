package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductBmsmItemHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView headerText;

    /**
     * Has no bind or inflate method, so callers build it from a root and its header text.
     */
    public ProductBmsmItemHeaderBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.headerText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
