/*
 * Binds a search bar from an inflated root. bind looks up the TextView and then the EditText by
 * id, and builds the binding only when both are present; otherwise it throws NullPointerException
 * with the first missing id's name. The root, cast to ConstraintLayout, fills both rootLayout and
 * searchContainer, so those two fields and getRoot all give the same view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class DeliSearchBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView searchTextView;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ConstraintLayout searchContainer;

    public DeliSearchBarBinding(@NonNull final ConstraintLayout rootLayout,
                                @NonNull final TextView searchTextView,
                                @NonNull final EditText searchEditText,
                                @NonNull final ConstraintLayout searchContainer) {
        this.rootLayout = rootLayout;
        this.searchTextView = searchTextView;
        this.searchEditText = searchEditText;
        this.searchContainer = searchContainer;
    }

    @Override
    @NonNull
    public final View getRoot() { return rootLayout; }

    @NonNull
    public static DeliSearchBarBinding bind(@NonNull final View rootView) {
        // Holds the id of the first failed lookup. With both children absent, only
        // deliSearchTextView is named, because the EditText is never searched.
        final int missingId;

        final TextView searchTextView = ViewBindings.findChildViewById(rootView, R.id.deliSearchTextView);
        if (searchTextView == null) {
            missingId = R.id.deliSearchTextView;
        } else {
            final EditText searchEditText = ViewBindings.findChildViewById(rootView, R.id.deliSearchEditText);
            if (searchEditText == null) {
                missingId = R.id.deliSearchEditText;
            } else {
                // The cast runs only after both children are found, so a root of another type
                // throws ClassCastException here instead of the missing-view message.
                final ConstraintLayout searchContainer = (ConstraintLayout) rootView;
                return new DeliSearchBarBinding(searchContainer, searchTextView, searchEditText, searchContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));

    }
}
