/*
 * Binds the sponsored suggestions section, giving typed access to the RecyclerView of sponsored
 * products under a LinearLayout root. A holder is created by calling inflate then bind, or bind
 * alone on a tree built elsewhere. bind checks the one required child and either builds the holder
 * or throws with the missing id's name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The sponsored suggestions carousel of the order confirmation (layout layout_sponsored_suggestions). */
public final class LayoutSponsoredSuggestionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing in this class sets an adapter or layout manager on this list. It is only a handle to
     * the view.
     */
    @NonNull
    public final RecyclerView rvSponsoredProducts;

    private LayoutSponsoredSuggestionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSponsoredProducts) {
        this.rootView = rootView;
        this.rvSponsoredProducts = rvSponsoredProducts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSponsoredSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSponsoredSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so attaching happens only through addView below. That call needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_sponsored_suggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSponsoredSuggestionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.rvSponsoredProducts;
            // The lookup returns null when no view under the root carries this id, which sends
            // control to the error path with id still set.
            RecyclerView rvSponsoredProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvSponsoredProducts == null) {
                break missingId;
            }

            // Casting the root is the last step. A root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view exception.
            return new LayoutSponsoredSuggestionsBinding((LinearLayout) rootView, rvSponsoredProducts);
        }
        // The id is converted to its resource name only on this failure path, so a successful bind
        // never performs the name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
