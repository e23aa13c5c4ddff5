/*
 * Binds a FrameLayout root and its one ProgressBar. Instances are made only through bind, from a
 * view the caller has already inflated.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The full-screen loading overlay (layout progress_layout): one progress bar. */
public final class ProgressLayoutBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ProgressBar progressBar;

    private ProgressLayoutBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    public static ProgressLayoutBinding bind(View rootView) {
        int id = R.id.progressBar;
        // There is no labeled block here. A found bar returns at once; otherwise control falls
        // through to the error.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            // Throws ClassCastException if the root is not a FrameLayout.
            return new ProgressLayoutBinding((FrameLayout) rootView, progressBar);
        }
        // Converts the int id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
