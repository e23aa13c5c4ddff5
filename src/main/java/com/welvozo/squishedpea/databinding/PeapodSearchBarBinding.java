/*
 * Holds typed references to the peapod_search_bar views: a frame container, a back button and
 * nested bindings for the query bar and the filter. inflate puts the layout's views straight into
 * a parent and then binds that parent, while bind alone works on any view that already contains
 * them. bind finds each required child by id in a fixed order and builds the nested bindings by
 * passing the found child views to their own bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout peapod_search_bar that the code binds. */
public final class PeapodSearchBarBinding implements ViewBinding {

    /**
     * Whatever view bind was given; after inflate it is the parent passed in, since no separate
     * root view is created.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final PeapodSearchQueryBarBinding searchBarBinding;

    @NonNull
    public final PeapodSearchFilterBinding filterBinding;

    private PeapodSearchBarBinding(@NonNull View rootView, @NonNull FrameLayout container, @NonNull ImageButton backButton, @NonNull PeapodSearchQueryBarBinding searchBarBinding, @NonNull PeapodSearchFilterBinding filterBinding) {
        this.rootView = rootView;
        this.container = container;
        this.backButton = backButton;
        this.searchBarBinding = searchBarBinding;
        this.filterBinding = filterBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the layout's views to parent and returns parent, so parent
     * becomes the root and must end up holding all four required views; unlike the other bindings
     * there is no overload without a parent.
     */
    @NonNull
    public static PeapodSearchBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.peapod_search_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static PeapodSearchBarBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.searchBarBinding;
            View searchBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarBindingView == null) {
                break missingId;
            }
            // Built before filterBinding is looked up, so an exception raised while binding the
            // query bar comes ahead of a missing filter.
            PeapodSearchQueryBarBinding searchBarBinding = PeapodSearchQueryBarBinding.bind(searchBarBindingView);
            id = R.id.filterBinding;
            View filterBindingView = ViewBindings.findChildViewById(rootView, id);
            if (filterBindingView == null) {
                break missingId;
            }
            PeapodSearchFilterBinding filterBinding = PeapodSearchFilterBinding.bind(filterBindingView);
            return new PeapodSearchBarBinding(rootView, container, backButton, searchBarBinding, filterBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
