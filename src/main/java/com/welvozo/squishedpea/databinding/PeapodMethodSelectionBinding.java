/*
 * Inflates a method-selection layout directly into a parent view group and binds eight required
 * children found under that parent: two method layouts, two icons, an option container and three
 * option texts. The parent, not the inflated layout, becomes the binding's root. The container and
 * each option text are exposed under two field names that point to the same views. A missing child
 * ends inflate with a NullPointerException naming the first absent ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class PeapodMethodSelectionBinding implements ViewBinding {

    public final View rootView;
    public final ConstraintLayout methodOne;

    public final ConstraintLayout methodTwo;

    public final ImageView checkIcon;

    public final ImageView infoIcon;
    public final ConstraintLayout optionContainer;

    public final TextView optionTitle;

    public final TextView optionSubtitle;
    public final TextView optionPrice;

    /** The same views under the names the method views read them by. */
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final ConstraintLayout container;

    /**
     * Each of the last four arguments is assigned to two fields, so pairs such as optionTitle and
     * title always point to one object.
     */
    public PeapodMethodSelectionBinding(View rootView, ConstraintLayout methodOne, ConstraintLayout methodTwo, ImageView checkIcon, ImageView infoIcon, ConstraintLayout container, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = rootView;
        this.methodOne = methodOne;
        this.methodTwo = methodTwo;
        this.checkIcon = checkIcon;
        this.infoIcon = infoIcon;
        this.optionContainer = container;
        this.optionTitle = textView;
        this.optionSubtitle = textView2;
        this.optionPrice = textView3;
        this.title = textView;
        this.subtitle = textView2;
        this.price = textView3;
        this.container = container;
    }

    // Inflates the layout into the parent and binds its children from there.
    public static PeapodMethodSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked explicitly because the inflate call below attaches to parent and every lookup
        // searches from it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent. Its return value is not used,
        // and children are then searched for from parent.
        inflater.inflate(R.layout.peapod_method_selection, parent);
        // id tracks the current ID, so the error names the first missing view in the order below.
        int id = R.id.methodOne;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(parent, R.id.methodOne);
        if (constraintLayout != null) {
            id = R.id.methodTwo;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(parent, R.id.methodTwo);
            if (constraintLayout2 != null) {
                id = R.id.checkIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(parent, R.id.checkIcon);
                if (imageView != null) {
                    id = R.id.infoIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(parent, R.id.infoIcon);
                    if (imageView2 != null) {
                        id = R.id.optionContainer;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(parent, R.id.optionContainer);
                        if (constraintLayout3 != null) {
                            id = R.id.optionTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(parent, R.id.optionTitle);
                            if (textView != null) {
                                id = R.id.optionSubtitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(parent, R.id.optionSubtitle);
                                if (textView2 != null) {
                                    id = R.id.optionPrice;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(parent, R.id.optionPrice);
                                    if (textView3 != null) {
                                        // parent is passed as the root view, so getRoot returns
                                        // the group that the layout was inflated into.
                                        return new PeapodMethodSelectionBinding(parent, constraintLayout, constraintLayout2, imageView, imageView2, constraintLayout3, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The name is resolved through the parent's resources. For example, a missing price text
        // leaves id at R.id.optionPrice.
        String strResourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
