/*
 * Turns the snap_ebt_bottom_sheet layout into a typed holder for its close icon and message text.
 * inflate produces the view tree and hands its root to bind, which checks both ids in order and
 * builds the binding only when each is found. getRoot then gives the caller the top LinearLayout
 * to show.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The SNAP EBT information sheet (layout snap_ebt_bottom_sheet): its text and a close icon. */
public final class SnapEbtBottomSheetBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView tvMessage;

    private SnapEbtBottomSheetBinding(LinearLayout rootView, ImageView ivClose, TextView tvMessage) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
    }

    /**
     * Only this three-argument inflate exists here, so callers pass a parent, or null with
     * attachToParent false.
     */
    @NonNull
    public static SnapEbtBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.snap_ebt_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnapEbtBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // If both views are absent, ivClose is checked first and is the one reported.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            return new SnapEbtBottomSheetBinding((LinearLayout) rootView, ivClose, tvMessage);
        }
        // getResourceName turns the stored int back into its full "package:id/name" text for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
