/*
 * Keeps typed references to the reminder panel's container, its description text and its button,
 * so callers reach them without repeated id lookups. Both inflate overloads load the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all three exist. If one is absent, it throws an exception that names that id. getRoot
 * returns the outer frame, which is the view a caller places on screen.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The reminder panel of the pickup arrival sheet (layout layout_flybuy_bottom_sheet_reminder). */
public final class LayoutFlybuyBottomSheetReminderBinding implements ViewBinding {

    /**
     * The outer frame of the layout; bind casts the view it receives to FrameLayout, so a root of
     * any other type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutFlybuyBottomSheetReminder;

    @NonNull
    public final TextView tvFlybuyReminderDesc;

    @NonNull
    public final Button btnFlybuyReminderGotIt;

    /**
     * Private, so bind is the only way to get an instance and every field holds a view that was
     * actually found.
     */
    private LayoutFlybuyBottomSheetReminderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFlybuyBottomSheetReminder, @NonNull TextView tvFlybuyReminderDesc, @NonNull Button btnFlybuyReminderGotIt) {
        this.rootView = rootView;
        this.layoutFlybuyBottomSheetReminder = layoutFlybuyBottomSheetReminder;
        this.tvFlybuyReminderDesc = tvFlybuyReminderDesc;
        this.btnFlybuyReminderGotIt = btnFlybuyReminderGotIt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlybuyBottomSheetReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root takes no layout params from a parent and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFlybuyBottomSheetReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent only supplies layout
        // params here. Attaching is done by addView below, so bind receives the inflated root
        // rather than the parent, which is what inflate would return with attachToRoot true.
        View root = inflater.inflate(R.layout.layout_flybuy_bottom_sheet_reminder, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFlybuyBottomSheetReminderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before searching, so a break leaves id naming the first view that was
        // not found; later views are not searched at all.
        missingId: {
            id = R.id.layoutFlybuyBottomSheetReminder;
            LinearLayout layoutFlybuyBottomSheetReminder = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlybuyBottomSheetReminder == null) {
                break missingId;
            }

            id = R.id.tvFlybuyReminderDesc;
            TextView tvFlybuyReminderDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFlybuyReminderDesc == null) {
                break missingId;
            }

            id = R.id.btnFlybuyReminderGotIt;
            Button btnFlybuyReminderGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnFlybuyReminderGotIt == null) {
                break missingId;
            }

            return new LayoutFlybuyBottomSheetReminderBinding((FrameLayout) rootView, layoutFlybuyBottomSheetReminder, tvFlybuyReminderDesc, btnFlybuyReminderGotIt);
        }
        // getResourceName turns the int id into a name ending in id/<entry>; a missing description
        // view, for example, yields a message ending in id/tvFlybuyReminderDesc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
