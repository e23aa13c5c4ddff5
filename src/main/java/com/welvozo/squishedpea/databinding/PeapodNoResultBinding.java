/*
 * Binds peapod_no_result: an image, a title, a subtitle, a clear-filter button, a zero-coupons
 * text, three ConstraintLayout Groups and a product RecyclerView. inflate requires a parent and
 * always adds the inflated views to it. It then binds the parent itself, so the binding's root is
 * the caller's container rather than a newly created view. bind searches that root for all nine
 * views in order and builds the binding only when each exists. The first missing view stops the
 * search and throws with its resource name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout peapod_no_result that the code binds. */
public final class PeapodNoResultBinding implements ViewBinding {

    /**
     * Typed as View because it is whatever container was passed in; bind does no cast, so a root
     * of any type is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView peapodNoResultImg;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Button btnClearFilter;

    @NonNull
    public final TextView tvZeroCoupons;

    /**
     * A ConstraintLayout Group: setting its visibility changes all the views it references
     * together, as do the two Groups below.
     */
    @NonNull
    public final Group groupAllSavesCarousel;

    @NonNull
    public final Group groupCouponDealsCarousel;

    @NonNull
    public final Group groupWeeklyAdCarousel;

    @NonNull
    public final RecyclerView productsRecycler;

    private PeapodNoResultBinding(@NonNull View rootView, @NonNull ImageView peapodNoResultImg, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button btnClearFilter, @NonNull TextView tvZeroCoupons, @NonNull Group groupAllSavesCarousel, @NonNull Group groupCouponDealsCarousel, @NonNull Group groupWeeklyAdCarousel, @NonNull RecyclerView productsRecycler) {
        this.rootView = rootView;
        this.peapodNoResultImg = peapodNoResultImg;
        this.title = title;
        this.subtitle = subtitle;
        this.btnClearFilter = btnClearFilter;
        this.tvZeroCoupons = tvZeroCoupons;
        this.groupAllSavesCarousel = groupAllSavesCarousel;
        this.groupCouponDealsCarousel = groupCouponDealsCarousel;
        this.groupWeeklyAdCarousel = groupWeeklyAdCarousel;
        this.productsRecycler = productsRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload takes a non-null parent and has no attach flag, since the views
     * always end up inside the parent.
     */
    @NonNull
    public static PeapodNoResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the new views to the non-null parent, so no addView
        // step follows; its return value is not kept because binding works from the parent.
        inflater.inflate(R.layout.peapod_no_result, parent);
        // Binding the parent means the lookups cover every child of the parent, not only the views
        // just inflated.
        return bind(parent);
    }

    @NonNull
    public static PeapodNoResultBinding bind(@NonNull View rootView) {
        // The starting 0 is never used: the block's first statement assigns id before any break
        // can happen.
        int id = 0;
        // Missing views are reported in lookup order: if btnClearFilter is absent, id stays on
        // R.id.btnClearFilter and the groups and the recycler are never checked.
        missingId: {
            id = R.id.peapodNoResultImg;
            ImageView peapodNoResultImg = ViewBindings.findChildViewById(rootView, id);
            if (peapodNoResultImg == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.btnClearFilter;
            Button btnClearFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnClearFilter == null) {
                break missingId;
            }
            id = R.id.tvZeroCoupons;
            TextView tvZeroCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvZeroCoupons == null) {
                break missingId;
            }
            id = R.id.groupAllSavesCarousel;
            Group groupAllSavesCarousel = ViewBindings.findChildViewById(rootView, id);
            if (groupAllSavesCarousel == null) {
                break missingId;
            }
            id = R.id.groupCouponDealsCarousel;
            Group groupCouponDealsCarousel = ViewBindings.findChildViewById(rootView, id);
            if (groupCouponDealsCarousel == null) {
                break missingId;
            }
            id = R.id.groupWeeklyAdCarousel;
            Group groupWeeklyAdCarousel = ViewBindings.findChildViewById(rootView, id);
            if (groupWeeklyAdCarousel == null) {
                break missingId;
            }
            id = R.id.productsRecycler;
            RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (productsRecycler == null) {
                break missingId;
            }
            // rootView is passed uncast, so this succeeds for any container once all nine views
            // are found.
            return new PeapodNoResultBinding(rootView, peapodNoResultImg, title, subtitle, btnClearFilter, tvZeroCoupons, groupAllSavesCarousel, groupCouponDealsCarousel, groupWeeklyAdCarousel, productsRecycler);
        }
        // The message names the resource of the first missing view, taken from the id left by the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
