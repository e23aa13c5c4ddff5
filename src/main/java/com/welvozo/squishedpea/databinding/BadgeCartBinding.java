/*
 * Binds the merge layout badge_cart, whose views are placed straight into a given parent. The
 * binding's root is therefore that parent, not a view of the layout's own. inflate adds the layout
 * to parent and then binds against parent, where the TextView badge_cart is looked up by id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The cart tab's count badge (layout badge_cart, a merge added onto the tab's item view). */
public final class BadgeCartBinding implements ViewBinding {

    private final View rootView;
    public final TextView badgeCart;

    private BadgeCartBinding(View rootView, TextView badgeCart) {
        this.rootView = rootView;
        this.badgeCart = badgeCart;
    }

    @NonNull
    public static BadgeCartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own, so a parent is required, and null is rejected
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children to parent directly, so no addView
        // call follows.
        inflater.inflate(R.layout.badge_cart, parent);
        return bind(parent);
    }

    @NonNull
    public static BadgeCartBinding bind(@NonNull View rootView) {
        int id = R.id.badge_cart;
        TextView badgeCart = ViewBindings.findChildViewById(rootView, id);
        if (badgeCart != null) {
            // No cast is made here, so bind accepts any view type as the root; getRoot then
            // returns that view.
            return new BadgeCartBinding(rootView, badgeCart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
