/*
 * Binds the time slot selector layout. Its CoordinatorLayout root holds a store info container, a
 * progress bar, the day and slot lists, an included toolbar, a zip notes text and an included
 * restricted item bottom sheet. inflate builds the tree and hands it to bind, which finds the
 * seven children in field order and wraps the two includes in their own binding classes. The first
 * child not found ends bind with a NullPointerException naming its id; otherwise every field is
 * set and never changes.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The time slot dialog: the days row, the slots list, the continue bar and the restricted items sheet. */
public final class FragmentTimeSlotSelectorBinding implements ViewBinding {

    /**
     * Returned by getRoot and cast from the inflated root in bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clStoreInfo;

    @NonNull
    public final ProgressBar prismSearchProgressbar;

    @NonNull
    public final RecyclerView rvDaySeries;

    @NonNull
    public final RecyclerView rvTimeSlots;

    /**
     * Holds a ToolbarBasicBinding for an included layout, not a Toolbar view; the toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final ToolbarBasicBinding toolbar;

    @NonNull
    public final TextView tvZipNotes;

    /**
     * Binding of the included bottom sheet layout, built by bind from the view found under
     * R.id.vgBottomSheetRestrictedItem.
     */
    @NonNull
    public final ViewRestrictedItemBottomSheetBinding vgBottomSheetRestrictedItem;

    /**
     * Private. bind passes two RecyclerViews of the same type, so swapping rvDaySeries and
     * rvTimeSlots there would compile and mix them up.
     */
    private FragmentTimeSlotSelectorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clStoreInfo,
            @NonNull ProgressBar prismSearchProgressbar,
            @NonNull RecyclerView rvDaySeries,
            @NonNull RecyclerView rvTimeSlots,
            @NonNull ToolbarBasicBinding toolbar,
            @NonNull TextView tvZipNotes,
            @NonNull ViewRestrictedItemBottomSheetBinding vgBottomSheetRestrictedItem) {
        this.rootView = rootView;
        this.clStoreInfo = clStoreInfo;
        this.prismSearchProgressbar = prismSearchProgressbar;
        this.rvDaySeries = rvDaySeries;
        this.rvTimeSlots = rvTimeSlots;
        this.toolbar = toolbar;
        this.tvZipNotes = tvZipNotes;
        this.vgBottomSheetRestrictedItem = vgBottomSheetRestrictedItem;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimeSlotSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and returns the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimeSlotSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied only by addView below, so a true value with a null parent
        // fails there.
        View root = inflater.inflate(R.layout.fragment_time_slot_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimeSlotSelectorBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: returning inside it is the success path. Every break falls to the error
        // code after it with id set to the missing view.
        missingId: {
            id = R.id.clStoreInfo;
            ConstraintLayout clStoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (clStoreInfo == null) {
                break missingId;
            }

            id = R.id.prismSearchProgressbar;
            ProgressBar prismSearchProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (prismSearchProgressbar == null) {
                break missingId;
            }

            id = R.id.rvDaySeries;
            RecyclerView rvDaySeries = ViewBindings.findChildViewById(rootView, id);
            if (rvDaySeries == null) {
                break missingId;
            }

            id = R.id.rvTimeSlots;
            RecyclerView rvTimeSlots = ViewBindings.findChildViewById(rootView, id);
            if (rvTimeSlots == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The include is fetched as a plain View and wrapped on the next step, before any
            // later lookup runs.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBasicBinding toolbar = ToolbarBasicBinding.bind(toolbarView);

            id = R.id.tvZipNotes;
            TextView tvZipNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvZipNotes == null) {
                break missingId;
            }

            id = R.id.vgBottomSheetRestrictedItem;
            View vgBottomSheetRestrictedItemView = ViewBindings.findChildViewById(rootView, id);
            if (vgBottomSheetRestrictedItemView == null) {
                break missingId;
            }
            // The bottom sheet include is looked up last, so its binding is built only after all
            // earlier views were found.
            ViewRestrictedItemBottomSheetBinding vgBottomSheetRestrictedItem = ViewRestrictedItemBottomSheetBinding.bind(vgBottomSheetRestrictedItemView);

            // Cast to CoordinatorLayout; a root of another class throws ClassCastException here,
            // after all checks have passed.
            return new FragmentTimeSlotSelectorBinding((CoordinatorLayout) rootView, clStoreInfo, prismSearchProgressbar, rvDaySeries, rvTimeSlots, toolbar, tvZipNotes, vgBottomSheetRestrictedItem);
        }
        // For example, with no tvZipNotes, the first five lookups pass, id is R.id.tvZipNotes and
        // the message ends with id/tvZipNotes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
