/*
 * Binds the peapod_search_query_bar layout: a ConstraintLayout root holding a LinearLayout, an
 * EditText for the search text and an action icon. PeapodSearchBarBinding also calls bind with the
 * view it found for its query bar, so the same bind serves both the standalone and the nested
 * case.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout peapod_search_query_bar that the code binds. */
public final class PeapodSearchQueryBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout searchBarLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView actionIcon;

    private PeapodSearchQueryBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout searchBarLayout, @NonNull EditText searchEditText, @NonNull ImageView actionIcon) {
        this.rootView = rootView;
        this.searchBarLayout = searchBarLayout;
        this.searchEditText = searchEditText;
        this.actionIcon = actionIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeapodSearchQueryBarBinding inflate(@NonNull LayoutInflater inflater) {
        // The root view is created without a parent, so it comes back detached and the caller adds
        // it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeapodSearchQueryBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.peapod_search_query_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeapodSearchQueryBarBinding bind(@NonNull View rootView) {
        // id records which lookup is running; each failed check breaks out of the labelled block
        // with id still naming that view, so the exception below reports the first missing view in
        // the order searchBarLayout, searchEditText, actionIcon.
        int id = 0;
        missingId: {
            id = R.id.searchBarLayout;
            LinearLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchBarLayout == null) {
                break missingId;
            }
            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.actionIcon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; the children are checked first, so a missing
            // child is reported before a wrong root type.
            return new PeapodSearchQueryBarBinding((ConstraintLayout) rootView, searchBarLayout, searchEditText, actionIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
