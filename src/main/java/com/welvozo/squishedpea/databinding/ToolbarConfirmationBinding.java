/*
 * Wraps the toolbar_confirmation layout: a ConstraintLayout root holding a close ImageButton and a
 * title TextView. Either inflate overload builds the views and passes the root to bind. bind finds
 * the close button first and then the title. When one is missing, bind throws a
 * NullPointerException whose message carries that view's resource name. A returned binding
 * therefore always has both views.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The address confirmation dialog's top bar: its title and close button. */
public final class ToolbarConfirmationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView title;

    private ToolbarConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton closeButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params at inflate time. Attaching follows below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarConfirmationBinding bind(@NonNull View rootView) {
        // Has no initializer because the labeled block assigns it first, before either break can
        // run.
        int id;
        missingId: {
            // Searched before the title, so with both views missing the error names closeButton.
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The id is replaced before this lookup, so a failed title lookup reports R.id.title.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ToolbarConfirmationBinding((ConstraintLayout) rootView, closeButton, title);
        }
        // Only the break paths reach here. id identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
