/*
 * Binds the cms_medium_tile layout: a FrameLayout root holding a LinearLayout container, an image,
 * and headline and body text views. bind finds the four children in that order and throws a
 * NullPointerException naming the first one it cannot find. inflate produces the root unattached,
 * attaches it to parent only on request, and then calls bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The cart's CMS header tile (layout cms_medium_tile): its container, picture, headline and body. */
public final class CmsMediumTileBinding implements ViewBinding {

    /**
     * The View given to bind, as a FrameLayout; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cmsMediumTileContainer;

    @NonNull
    public final ImageView imgCmsMediumTile;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final TextView bodyText;

    /**
     * Private, so instances exist only when all four views were found.
     */
    private CmsMediumTileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cmsMediumTileContainer,
            @NonNull ImageView imgCmsMediumTile, @NonNull TextView headlineText, @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.cmsMediumTileContainer = cmsMediumTileContainer;
        this.imgCmsMediumTile = imgCmsMediumTile;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsMediumTileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsMediumTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false takes layout params from parent but returns the
        // tile's own root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.cms_medium_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsMediumTileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before its lookup, and a null result breaks out with id still naming
        // that view. A tile without bodyText reports R.id.bodyText after the first three views
        // were found.
        missingId: {
            id = R.id.cmsMediumTileContainer;
            LinearLayout cmsMediumTileContainer = ViewBindings.findChildViewById(rootView, id);
            if (cmsMediumTileContainer == null) {
                break missingId;
            }

            id = R.id.imgCmsMediumTile;
            ImageView imgCmsMediumTile = ViewBindings.findChildViewById(rootView, id);
            if (imgCmsMediumTile == null) {
                break missingId;
            }

            id = R.id.headlineText;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or the cast throws ClassCastException.
            return new CmsMediumTileBinding((FrameLayout) rootView, cmsMediumTileContainer, imgCmsMediumTile,
                    headlineText, bodyText);
        }
        // Converts the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
