/*
 * Collects typed references for the savings dialog layout, whose root is a LinearLayout, so
 * callers can fill its totals and lists without ID lookups. Each of the four sections is held as
 * three references: a LinearLayout container, a TextView for its total and a RecyclerView for its
 * items. Callers inflate through either inflate overload or pass an existing root to bind. bind
 * resolves all 21 children in field order and throws a NullPointerException naming the first
 * absent ID. Two references, toolbar and componentLayout, are bindings of included layouts rather
 * than plain views.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The savings dialog (layout fragment_savings_dialog): the order's total savings and a section for each kind of saving (expiring coupons, weekly ad, coupons, promotions), the disclaimer and the two cart buttons. */
public final class FragmentSavingsDialogBinding implements ViewBinding {

    /**
     * Root; bind casts to LinearLayout only after all 21 lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included toolbar, built by ToolbarCloseBinding.bind from the child found
     * under the toolbar ID.
     */
    @NonNull
    public final ToolbarCloseBinding toolbar;

    /**
     * A plain ProgressBar reference, unlike the ProgressLayoutBinding wrappers used by the rewards
     * bindings, so calls go to this view directly.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTotalSavings;

    /**
     * First of four sections. For every section, bind looks up the container, its total TextView
     * and its RecyclerView in that order.
     */
    @NonNull
    public final LinearLayout layoutExpiringCoupons;

    @NonNull
    public final TextView tvExpiringTotal;

    @NonNull
    public final RecyclerView rvExpiringCoupons;

    @NonNull
    public final LinearLayout layoutWeeklyAd;

    @NonNull
    public final TextView tvWeeklyAdTotal;

    /**
     * A RecyclerView separate from the other three lists, so each is set up on its own.
     */
    @NonNull
    public final RecyclerView rvWeeklyAd;

    @NonNull
    public final LinearLayout layoutAllCoupons;

    @NonNull
    public final TextView tvAllCouponsTotal;

    @NonNull
    public final RecyclerView rvAllCoupons;

    @NonNull
    public final LinearLayout layoutAllPromotions;

    @NonNull
    public final TextView tvAllPromotionsTotal;

    @NonNull
    public final RecyclerView rvAllPromotions;

    @NonNull
    public final TextView tvDisclaimer;

    @NonNull
    public final Button btnViewYourCart;

    @NonNull
    public final Button btnPreviewCart;

    /**
     * Binding of the included savings-factor component, the last child bind resolves.
     */
    @NonNull
    public final LayoutSavingsFactorComponentBinding componentLayout;

    private FragmentSavingsDialogBinding(@NonNull LinearLayout rootView, @NonNull ToolbarCloseBinding toolbar, @NonNull ProgressBar progressBar, @NonNull TextView tvHeading, @NonNull TextView tvDescription, @NonNull TextView tvTotalSavings, @NonNull LinearLayout layoutExpiringCoupons, @NonNull TextView tvExpiringTotal, @NonNull RecyclerView rvExpiringCoupons, @NonNull LinearLayout layoutWeeklyAd, @NonNull TextView tvWeeklyAdTotal, @NonNull RecyclerView rvWeeklyAd, @NonNull LinearLayout layoutAllCoupons, @NonNull TextView tvAllCouponsTotal, @NonNull RecyclerView rvAllCoupons, @NonNull LinearLayout layoutAllPromotions, @NonNull TextView tvAllPromotionsTotal, @NonNull RecyclerView rvAllPromotions, @NonNull TextView tvDisclaimer, @NonNull Button btnViewYourCart, @NonNull Button btnPreviewCart, @NonNull LayoutSavingsFactorComponentBinding componentLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.tvHeading = tvHeading;
        this.tvDescription = tvDescription;
        this.tvTotalSavings = tvTotalSavings;
        this.layoutExpiringCoupons = layoutExpiringCoupons;
        this.tvExpiringTotal = tvExpiringTotal;
        this.rvExpiringCoupons = rvExpiringCoupons;
        this.layoutWeeklyAd = layoutWeeklyAd;
        this.tvWeeklyAdTotal = tvWeeklyAdTotal;
        this.rvWeeklyAd = rvWeeklyAd;
        this.layoutAllCoupons = layoutAllCoupons;
        this.tvAllCouponsTotal = tvAllCouponsTotal;
        this.rvAllCoupons = rvAllCoupons;
        this.layoutAllPromotions = layoutAllPromotions;
        this.tvAllPromotionsTotal = tvAllPromotionsTotal;
        this.rvAllPromotions = rvAllPromotions;
        this.tvDisclaimer = tvDisclaimer;
        this.btnViewYourCart = btnViewYourCart;
        this.btnPreviewCart = btnPreviewCart;
        this.componentLayout = componentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root bind received, typed as LinearLayout for callers that need it.
        return rootView;
    }

    @NonNull
    public static FragmentSavingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the returned root carries no container layout parameters
        // until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSavingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the result is the layout root; a supplied parent
        // still provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_savings_dialog, parent, false);
        // Attaching requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSavingsDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the view that was not found.
        int id;
        // Lookups run in field order and stop at the first null. If both tvDisclaimer and
        // btnPreviewCart are missing, for example, the error names tvDisclaimer.
        missingId: {
            id = R.id.toolbar;
            // The raw view is checked before wrapping, so ToolbarCloseBinding.bind is only given a
            // view that was found.
            View toolbar_ = ViewBindings.findChildViewById(rootView, id);
            if (toolbar_ == null) {
                break missingId;
            }
            ToolbarCloseBinding binding_toolbar = ToolbarCloseBinding.bind(toolbar_);
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tvTotalSavings;
            TextView tvTotalSavings = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSavings == null) {
                break missingId;
            }
            id = R.id.layoutExpiringCoupons;
            LinearLayout layoutExpiringCoupons = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpiringCoupons == null) {
                break missingId;
            }
            id = R.id.tvExpiringTotal;
            TextView tvExpiringTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiringTotal == null) {
                break missingId;
            }
            id = R.id.rvExpiringCoupons;
            RecyclerView rvExpiringCoupons = ViewBindings.findChildViewById(rootView, id);
            if (rvExpiringCoupons == null) {
                break missingId;
            }
            // Weekly ad section: container, total and list, checked in that order.
            id = R.id.layoutWeeklyAd;
            LinearLayout layoutWeeklyAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeeklyAd == null) {
                break missingId;
            }
            id = R.id.tvWeeklyAdTotal;
            TextView tvWeeklyAdTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyAdTotal == null) {
                break missingId;
            }
            id = R.id.rvWeeklyAd;
            RecyclerView rvWeeklyAd = ViewBindings.findChildViewById(rootView, id);
            if (rvWeeklyAd == null) {
                break missingId;
            }
            id = R.id.layoutAllCoupons;
            LinearLayout layoutAllCoupons = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllCoupons == null) {
                break missingId;
            }
            id = R.id.tvAllCouponsTotal;
            TextView tvAllCouponsTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvAllCouponsTotal == null) {
                break missingId;
            }
            id = R.id.rvAllCoupons;
            RecyclerView rvAllCoupons = ViewBindings.findChildViewById(rootView, id);
            if (rvAllCoupons == null) {
                break missingId;
            }
            id = R.id.layoutAllPromotions;
            LinearLayout layoutAllPromotions = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllPromotions == null) {
                break missingId;
            }
            id = R.id.tvAllPromotionsTotal;
            TextView tvAllPromotionsTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPromotionsTotal == null) {
                break missingId;
            }
            id = R.id.rvAllPromotions;
            RecyclerView rvAllPromotions = ViewBindings.findChildViewById(rootView, id);
            if (rvAllPromotions == null) {
                break missingId;
            }
            // After the four sections come the disclaimer and the two cart buttons.
            id = R.id.tvDisclaimer;
            TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }
            id = R.id.btnViewYourCart;
            Button btnViewYourCart = ViewBindings.findChildViewById(rootView, id);
            if (btnViewYourCart == null) {
                break missingId;
            }
            id = R.id.btnPreviewCart;
            Button btnPreviewCart = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviewCart == null) {
                break missingId;
            }
            // Last lookup. A layout missing only the component reports this ID even though every
            // other view was found.
            id = R.id.componentLayout;
            View componentLayout = ViewBindings.findChildViewById(rootView, id);
            if (componentLayout == null) {
                break missingId;
            }
            LayoutSavingsFactorComponentBinding binding_componentLayout = LayoutSavingsFactorComponentBinding.bind(componentLayout);
            // Sole success path. The LinearLayout cast runs here, so a root of another type throws
            // ClassCastException only after all lookups pass.
            return new FragmentSavingsDialogBinding((LinearLayout) rootView, binding_toolbar, progressBar, tvHeading, tvDescription, tvTotalSavings, layoutExpiringCoupons, tvExpiringTotal, rvExpiringCoupons, layoutWeeklyAd, tvWeeklyAdTotal, rvWeeklyAd, layoutAllCoupons, tvAllCouponsTotal, rvAllCoupons, layoutAllPromotions, tvAllPromotionsTotal, rvAllPromotions, tvDisclaimer, btnViewYourCart, btnPreviewCart, binding_componentLayout);
        }
        // Converts the numeric ID to its resource name; a missing rvWeeklyAd, for example, gives a
        // message ending in :id/rvWeeklyAd.
        String missingId = rootView.getResources().getResourceName(id);
        // No partly filled binding escapes: any missing view aborts the whole bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
