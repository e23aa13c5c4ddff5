/*
 * Binds a layout whose ConstraintLayout root holds a divider view and six text lines, stored in
 * lookup order as firstLine through sixthLine. bind checks seven literal resource IDs in sequence,
 * updating id before each one. It throws a NullPointerException with the resolved name of the
 * first ID not found. The root is cast only once every child exists.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickupAddressTimeBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Kept as a plain View because its lookup result is not cast to anything more specific.
     */
    public final View divider;

    public final TextView firstLine;

    public final TextView secondLine;

    public final TextView thirdLine;
    public final TextView fourthLine;

    public final TextView fifthLine;

    public final TextView sixthLine;

    /**
     * The arguments are positional: the six text arguments map in order to firstLine through
     * sixthLine.
     */
    public PickupAddressTimeBinding(ConstraintLayout rootView, View divider, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = rootView;
        this.divider = divider;
        this.firstLine = textView;
        this.secondLine = textView2;
        this.thirdLine = textView3;
        this.fourthLine = textView4;
        this.fifthLine = textView5;
        this.sixthLine = textView6;
    }

    public static PickupAddressTimeBinding bind(View rootView) {
        int id = 2131362289;
        // The divider is looked up first, so its ID is the one reported when it and other views
        // are missing together.
        View viewA = ViewBindings.findChildViewById(rootView, 2131362289);
        if (viewA != null) {
            id = 2131365534;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131365534);
            if (textView != null) {
                id = 2131365535;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131365535);
                if (textView2 != null) {
                    id = 2131365536;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131365536);
                    if (textView3 != null) {
                        id = 2131365537;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131365537);
                        if (textView4 != null) {
                            id = 2131365538;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, 2131365538);
                            if (textView5 != null) {
                                id = 2131365539;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, 2131365539);
                                if (textView6 != null) {
                                    // The root is cast only here, so a wrong root type shows up
                                    // only after all seven children have been found.
                                    return new PickupAddressTimeBinding((ConstraintLayout) rootView, viewA, textView, textView2, textView3, textView4, textView5, textView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the fourth text view is absent, id was set just before its lookup, and that
        // ID's name appears in the message.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
