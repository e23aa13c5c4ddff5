/*
 * Binds an info card whose root is a ConstraintLayout holding three TextViews. bind casts the root
 * first, then looks up the three text views one by one. It stops at the first missing one and
 * throws NullPointerException with that id's resource name. The cast root is passed as both
 * rootLayout and contentLayout, so those two fields hold the same view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class DetailsExtendedInfoCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from R.id.tvDetailsExtendedInfoText; secondTextView comes from
     * R.id.tvDetailsExtendedInfoTitle and thirdTextView from R.id.tvDetailsExtraText, in that
     * lookup order.
     */
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    public DetailsExtendedInfoCardBinding(@NonNull final ConstraintLayout rootLayout,
                                          @NonNull final ConstraintLayout contentLayout,
                                          @NonNull final TextView firstTextView,
                                          @NonNull final TextView secondTextView,
                                          @NonNull final TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() { return rootLayout; }

    @NonNull
    public static DetailsExtendedInfoCardBinding bind(@NonNull final View rootView) {
        // Holds the id of the first child not found. For example, with the first text view present
        // and the second absent it is R.id.tvDetailsExtendedInfoTitle, and the third id is never
        // searched.
        final int missingId;

        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        final TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.tvDetailsExtendedInfoText);
        if (firstTextView == null) {
            missingId = R.id.tvDetailsExtendedInfoText;
        } else {
            final TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.tvDetailsExtendedInfoTitle);
            if (secondTextView == null) {
                missingId = R.id.tvDetailsExtendedInfoTitle;
            } else {
                final TextView thirdTextView = ViewBindings.findChildViewById(rootView, R.id.tvDetailsExtraText);
                if (thirdTextView == null) {
                    missingId = R.id.tvDetailsExtraText;
                } else {
                    return new DetailsExtendedInfoCardBinding(contentLayout, contentLayout, firstTextView, secondTextView, thirdTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
