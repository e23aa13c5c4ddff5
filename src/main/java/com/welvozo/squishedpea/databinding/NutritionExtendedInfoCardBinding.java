/*
 * Binds a card layout whose ConstraintLayout root holds two required text views, stored as label
 * and value, with the root also stored as container. bind looks up the two IDs in order and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NutritionExtendedInfoCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout container;

    public final TextView label;

    public final TextView value;

    public NutritionExtendedInfoCardBinding(ConstraintLayout rootView, ConstraintLayout container, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.container = container;
        this.label = textView;
        this.value = textView2;
    }

    public static NutritionExtendedInfoCardBinding bind(View rootView) {
        // The IDs appear as literal integers. id is updated before each lookup so that the error
        // message resolves the right resource name.
        int id = 2131365866;
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException first.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131365866);
        if (textView != null) {
            id = 2131365867;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131365867);
            if (textView2 != null) {
                // Following the constructor's parameter order, the first view found becomes label
                // and the second becomes value.
                return new NutritionExtendedInfoCardBinding(constraintLayout, constraintLayout, textView, textView2);
            }
        }
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
