/*
 * Provides typed access to the fragment_apply_snap_pin_pad_entry layout: a close ImageButton, a
 * ProgressBar and a WebView under a ConstraintLayout root. Both inflate overloads build the tree
 * and delegate to bind. bind looks up the three children in that order and returns a binding only
 * when all of them exist. Otherwise it throws a NullPointerException with the resource name of the
 * missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The SNAP PIN entry screen: the card processor's PIN pad page and a close button. */
public final class FragmentApplySnapPinPadEntryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Private so that every instance passes through the null checks in bind.
     */
    private FragmentApplySnapPinPadEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClose,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplySnapPinPadEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplySnapPinPadEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout parameters. addView attaches it
        // afterwards only when requested, and a non-null parent is required in that case.
        View root = inflater.inflate(R.layout.fragment_apply_snap_pin_pad_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplySnapPinPadEntryBinding bind(@NonNull View rootView) {
        int id;
        // For example, if webView is absent, btnClose and progressBar are still found first, id
        // ends at R.id.webView, and that name goes into the exception.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            // The lookup result is cast to WebView on assignment, so a view of another class under
            // this id throws ClassCastException.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentApplySnapPinPadEntryBinding((ConstraintLayout) rootView, btnClose, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
