/*
 * Binds layout_flybuy_bottom_sheet: a FrameLayout root with a close image, three included panels
 * (on my way, all set, reminder) and a progress layout. bind finds each included view by its ID
 * and passes it to that panel's own bind, so every panel's children are checked as part of binding
 * the sheet. Lookups stop at the first failure, which is either this method's NullPointerException
 * for a missing include or one thrown by a nested bind for a view missing inside a panel. The
 * returned binding exposes the nested bindings, so callers reach panel views through them.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The pickup arrival sheet (layout layout_flybuy_bottom_sheet): its close icon, the on-my-way, all-set and reminder panels, and the progress bar. */
public final class LayoutFlybuyBottomSheetBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icFlybuyCloseImage;

    /**
     * Nested bindings rather than views. Their roots are the included views found by ID, and
     * getRoot on each gives that panel's top view.
     */
    @NonNull
    public final LayoutFlybuyBottomSheetOmwBinding flybuyBottomSheetOmw;

    @NonNull
    public final LayoutFlybuyBottomSheetAllsetBinding flybuyBottomSheetAllset;

    @NonNull
    public final LayoutFlybuyBottomSheetReminderBinding flybuyBottomSheetReminder;

    @NonNull
    public final ProgressLayoutBinding progressBarLayout;

    private LayoutFlybuyBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull ImageView icFlybuyCloseImage, @NonNull LayoutFlybuyBottomSheetOmwBinding flybuyBottomSheetOmw, @NonNull LayoutFlybuyBottomSheetAllsetBinding flybuyBottomSheetAllset, @NonNull LayoutFlybuyBottomSheetReminderBinding flybuyBottomSheetReminder, @NonNull ProgressLayoutBinding progressBarLayout) {
        this.rootView = rootView;
        this.icFlybuyCloseImage = icFlybuyCloseImage;
        this.flybuyBottomSheetOmw = flybuyBottomSheetOmw;
        this.flybuyBottomSheetAllset = flybuyBottomSheetAllset;
        this.flybuyBottomSheetReminder = flybuyBottomSheetReminder;
        this.progressBarLayout = progressBarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlybuyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFlybuyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps root the sheet's own FrameLayout rather than parent. A true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_flybuy_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFlybuyBottomSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order: close image, on-my-way, all-set, reminder, then progress layout. A failure
        // anywhere skips every later lookup.
        missingId: {
            id = R.id.icFlybuyCloseImage;
            ImageView icFlybuyCloseImage = ViewBindings.findChildViewById(rootView, id);
            if (icFlybuyCloseImage == null) {
                break missingId;
            }

            id = R.id.flybuyBottomSheetOmw;
            // The included panel is found as a plain View by its include ID. Its own bind then
            // searches only inside that view.
            View flybuyBottomSheetOmw = ViewBindings.findChildViewById(rootView, id);
            if (flybuyBottomSheetOmw == null) {
                break missingId;
            }
            // If the panel lacks one of its own children, the NullPointerException comes from this
            // nested call and names the inner ID, such as btnFlybuyOmwOnMyWay, not
            // flybuyBottomSheetOmw. The remaining panels are then not bound.
            LayoutFlybuyBottomSheetOmwBinding binding_flybuyBottomSheetOmw = LayoutFlybuyBottomSheetOmwBinding.bind(flybuyBottomSheetOmw);

            id = R.id.flybuyBottomSheetAllset;
            View flybuyBottomSheetAllset = ViewBindings.findChildViewById(rootView, id);
            if (flybuyBottomSheetAllset == null) {
                break missingId;
            }
            // The all-set panel's bind checks its eleven children and casts this view to
            // FrameLayout, so the include must keep that root type.
            LayoutFlybuyBottomSheetAllsetBinding binding_flybuyBottomSheetAllset = LayoutFlybuyBottomSheetAllsetBinding.bind(flybuyBottomSheetAllset);

            id = R.id.flybuyBottomSheetReminder;
            View flybuyBottomSheetReminder = ViewBindings.findChildViewById(rootView, id);
            if (flybuyBottomSheetReminder == null) {
                break missingId;
            }
            LayoutFlybuyBottomSheetReminderBinding binding_flybuyBottomSheetReminder = LayoutFlybuyBottomSheetReminderBinding.bind(flybuyBottomSheetReminder);

            id = R.id.progressBarLayout;
            View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }
            // The progress view is handed to ProgressLayoutBinding.bind in the same way as the
            // other panels, after all three panels were bound.
            ProgressLayoutBinding binding_progressBarLayout = ProgressLayoutBinding.bind(progressBarLayout);

            // The sheet root must be a FrameLayout, or this cast throws ClassCastException after
            // every nested bind succeeded.
            return new LayoutFlybuyBottomSheetBinding((FrameLayout) rootView, icFlybuyCloseImage, binding_flybuyBottomSheetOmw, binding_flybuyBottomSheetAllset, binding_flybuyBottomSheetReminder, binding_progressBarLayout);
        }
        // Reached only when one of the five top-level IDs is absent. For example, a missing
        // reminder include gives a message ending in package:id/flybuyBottomSheetReminder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
