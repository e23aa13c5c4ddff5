/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding a RatingBar. bind searches the
 * given root for R.id.ratingBar. When the search succeeds it casts the root and builds the
 * binding; otherwise it throws NullPointerException carrying the id's resource name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class CustomStrokeRatingBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RatingBar ratingBar;

    public CustomStrokeRatingBarBinding(@NonNull final ConstraintLayout rootLayout,
                                        @NonNull final RatingBar ratingBar) {
        this.rootLayout = rootLayout;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public final View getRoot() { return rootLayout; }

    @NonNull
    public static CustomStrokeRatingBarBinding bind(@NonNull final View rootView) {
        final int missingId;

        final RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
        if (ratingBar == null) {
            missingId = R.id.ratingBar;
        } else {
            // The cast runs only after the lookup succeeds, so a root of another type fails with
            // ClassCastException rather than with the missing-view message.
            return new CustomStrokeRatingBarBinding((ConstraintLayout) rootView, ratingBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
