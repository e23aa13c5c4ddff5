/*
 * Holds typed references to the fragment_unattended_terms layout: its ConstraintLayout root and
 * the nested toolbar binding. inflate builds the view tree and hands it to bind, which finds the
 * toolbar child and wraps it with ToolbarBasicBinding.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

public final class FragmentUnattendedTermsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ToolbarBasicBinding toolbar;

    public FragmentUnattendedTermsBinding(ConstraintLayout rootView,
                                          ToolbarBasicBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public static FragmentUnattendedTermsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps attachment under this
        // method's control; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_unattended_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUnattendedTermsBinding bind(View rootView) {
        int id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new FragmentUnattendedTermsBinding((ConstraintLayout) rootView,
                    ToolbarBasicBinding.bind(toolbar));
        }
        // When the toolbar is missing, the expected id's resource name is looked up so the error
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
