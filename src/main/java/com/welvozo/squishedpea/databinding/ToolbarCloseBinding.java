/*
 * Binds the toolbar_close layout, whose root is a Toolbar holding a close ImageButton and a title
 * TextView. Only the three-argument inflate is present. It inflates and delegates to bind, which
 * looks up the close button and then the title. bind throws a NullPointerException naming the
 * first missing id, and returns a binding only when both are found.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** A screen toolbar with a title and a close button (layout toolbar_close). */
public final class ToolbarCloseBinding implements ViewBinding {

    private final Toolbar rootView;
    public final ImageButton btnClose;
    public final TextView tvTitle;

    private ToolbarCloseBinding(Toolbar rootView, ImageButton btnClose, TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ToolbarCloseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent sets layout params without attaching. The add
        // below needs parent to be non-null.
        View root = inflater.inflate(R.layout.toolbar_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarCloseBinding bind(@NonNull View rootView) {
        // Initialised with the close button's id before the block, so a break from the first check
        // already names btnClose.
        int id = R.id.btnClose;
        missingId: {
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // Updated before the title lookup so a failure here reports tvTitle.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not an androidx Toolbar.
            return new ToolbarCloseBinding((Toolbar) rootView, btnClose, tvTitle);
        }
        // Reached only through a break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }
}
