/*
 * Binds layout fragment_deli_landing_page, a ConstraintLayout holding several children: an
 * included order-status block, the store name, and two titled sections (specials and past orders),
 * each with a heading, a RecyclerView and a view-all text. inflate creates the view hierarchy and
 * hands its root to bind; bind can also be called directly on a view that already has this layout.
 * bind resolves the eight children in a fixed order and stops at the first one missing, so the
 * exception names only that first missing ID even when several are absent.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout fragment_deli_landing_page that the code binds. */
public final class FragmentDeliLandingPageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding of the included order-status layout, created in bind from the child view found under
     * ID layoutOrderStatus.
     */
    @NonNull
    public final LayoutDeliOrderStatusBinding layoutOrderStatus;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView txtDeliLandingSpecial;

    @NonNull
    public final RecyclerView rvDeliLandingSpecialList;

    @NonNull
    public final TextView txtDeliLandingSpecialViewAll;

    @NonNull
    public final TextView txtDeliLandingPastOrder;

    @NonNull
    public final RecyclerView rvDeliLandingPastOrderList;

    @NonNull
    public final TextView txtDeliLandingPastOrderViewAll;

    /**
     * Private: instances come only from bind, which supplies every argument after finding it.
     */
    private FragmentDeliLandingPageBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutDeliOrderStatusBinding layoutOrderStatus, @NonNull TextView tvStoreName, @NonNull TextView txtDeliLandingSpecial, @NonNull RecyclerView rvDeliLandingSpecialList, @NonNull TextView txtDeliLandingSpecialViewAll, @NonNull TextView txtDeliLandingPastOrder, @NonNull RecyclerView rvDeliLandingPastOrderList, @NonNull TextView txtDeliLandingPastOrderViewAll) {
        this.rootView = rootView;
        this.layoutOrderStatus = layoutOrderStatus;
        this.tvStoreName = tvStoreName;
        this.txtDeliLandingSpecial = txtDeliLandingSpecial;
        this.rvDeliLandingSpecialList = rvDeliLandingSpecialList;
        this.txtDeliLandingSpecialViewAll = txtDeliLandingSpecialViewAll;
        this.txtDeliLandingPastOrder = txtDeliLandingPastOrder;
        this.rvDeliLandingPastOrderList = rvDeliLandingPastOrderList;
        this.txtDeliLandingPastOrderViewAll = txtDeliLandingPastOrderViewAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself. Attaching, when asked for,
        // happens in the next step, so bind always receives that root.
        View root = inflater.inflate(R.layout.fragment_deli_landing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliLandingPageBinding bind(@NonNull View rootView) {
        // The initial 0 is never read: every break happens after id was set to the ID being looked
        // up.
        int id = 0;
        missingId: {
            id = R.id.layoutOrderStatus;
            View layoutOrderStatusView = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderStatusView == null) {
                break missingId;
            }
            // The included layout is exposed as its own binding, built from the found child view
            // before the remaining lookups run.
            LayoutDeliOrderStatusBinding layoutOrderStatus = LayoutDeliOrderStatusBinding.bind(layoutOrderStatusView);
            id = R.id.tvStoreName;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }
            id = R.id.txtDeliLandingSpecial;
            TextView txtDeliLandingSpecial = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliLandingSpecial == null) {
                break missingId;
            }
            id = R.id.rvDeliLandingSpecialList;
            RecyclerView rvDeliLandingSpecialList = ViewBindings.findChildViewById(rootView, id);
            if (rvDeliLandingSpecialList == null) {
                break missingId;
            }
            id = R.id.txtDeliLandingSpecialViewAll;
            TextView txtDeliLandingSpecialViewAll = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliLandingSpecialViewAll == null) {
                break missingId;
            }
            id = R.id.txtDeliLandingPastOrder;
            TextView txtDeliLandingPastOrder = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliLandingPastOrder == null) {
                break missingId;
            }
            id = R.id.rvDeliLandingPastOrderList;
            RecyclerView rvDeliLandingPastOrderList = ViewBindings.findChildViewById(rootView, id);
            if (rvDeliLandingPastOrderList == null) {
                break missingId;
            }
            id = R.id.txtDeliLandingPastOrderViewAll;
            TextView txtDeliLandingPastOrderViewAll = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliLandingPastOrderViewAll == null) {
                break missingId;
            }
            // The cast expects the passed root to be this layout's top-level ConstraintLayout. A
            // root of another type fails here with ClassCastException, even after all lookups
            // succeeded.
            return new FragmentDeliLandingPageBinding((ConstraintLayout) rootView, layoutOrderStatus, tvStoreName, txtDeliLandingSpecial, rvDeliLandingSpecialList, txtDeliLandingSpecialViewAll, txtDeliLandingPastOrder, rvDeliLandingPastOrderList, txtDeliLandingPastOrderViewAll);
        }
        // For example, if rvDeliLandingSpecialList is missing, id still holds
        // R.id.rvDeliLandingSpecialList here, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
