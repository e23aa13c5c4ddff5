package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the root ConstraintLayout and the binding of the included toolbar. getRoot
 * always returns the layout passed at construction.
 */
public final class FragmentUnattendedTermsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ToolbarBasicBinding toolbar;

    public FragmentUnattendedTermsBinding(ConstraintLayout rootView,
                                          ToolbarBasicBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
