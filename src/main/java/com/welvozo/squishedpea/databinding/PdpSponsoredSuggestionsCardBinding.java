/*
 * Binds a card whose ConstraintLayout root contains a RecyclerView of suggestions and a title text
 * view. The root is stored twice, as rootView and as container. bind looks up the list first and
 * the title second. It returns the binding only when both exist, and otherwise throws a
 * NullPointerException named after the first missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class PdpSponsoredSuggestionsCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout container;

    public final RecyclerView suggestions;

    public final TextView title;

    public PdpSponsoredSuggestionsCardBinding(ConstraintLayout rootView, ConstraintLayout container, RecyclerView recyclerView, TextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.suggestions = recyclerView;
        this.title = textView;
    }

    public static PdpSponsoredSuggestionsCardBinding bind(View rootView) {
        int id = R.id.rvSponsoredSuggestions;
        // The cast happens before the lookups, so a root of another type throws ClassCastException
        // whatever its children are.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSponsoredSuggestions);
        if (recyclerView != null) {
            id = R.id.tvSponsoredSuggestionsTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSponsoredSuggestionsTitle);
            if (textView != null) {
                return new PdpSponsoredSuggestionsCardBinding(constraintLayout, constraintLayout, recyclerView, textView);
            }
        }
        // Example: a layout that has the list but no title reaches this point with id set to
        // R.id.tvSponsoredSuggestionsTitle.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
