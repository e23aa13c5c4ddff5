/*
 * Binds progress_overlay: a FrameLayout root and a FrameLayout found by the id progressOverlay.
 * inflate builds the tree and defers to bind, which returns a binding or throws naming the missing
 * id. The overlay is looked up by id rather than taken from the root, so it is held in a separate
 * field from the one getRoot returns.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout progress_overlay that the code binds. */
public final class ProgressOverlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the frame found by id. getRoot returns the root frame instead.
     */
    @NonNull
    public final FrameLayout progressOverlay;

    private ProgressOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressOverlay) {
        this.rootView = rootView;
        this.progressOverlay = progressOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_overlay, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        // id is overwritten before the only lookup, so the error path always reports
        // R.id.progressOverlay.
        int id = 0;
        missingId: {
            id = R.id.progressOverlay;
            FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout.
            return new ProgressOverlayBinding((FrameLayout) rootView, progressOverlay);
        }
        // Reached only through the break after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
