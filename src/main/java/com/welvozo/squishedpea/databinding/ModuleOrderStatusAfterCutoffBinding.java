/*
 * Binds the after-cutoff order-status card: a container, status icon, title and message, pickup
 * and cutoff time texts, a see-you-next-time line, a chat icon, and primary and secondary buttons.
 * bind checks the ten children one by one under the FrameLayout root and only then calls the
 * private constructor, so every public field is non-null once a binding exists. Both inflate
 * overloads end in bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout module_order_status_after_cutoff that the code binds. */
public final class ModuleOrderStatusAfterCutoffBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutOrderStatusAfterCutoffModule;

    /**
     * Status icon; chatIcon below is a separate ImageView, so the two are set independently.
     */
    @NonNull
    public final ImageView ivOrderStatusIcon;

    @NonNull
    public final TextView tvOrderStatusTitle;

    @NonNull
    public final TextView tvOrderStatusMessage;

    /**
     * Pickup time text; the order-status binding without the cutoff variant binds a time slot view
     * in this position instead.
     */
    @NonNull
    public final TextView tvOrderStatusPickupTime;

    @NonNull
    public final TextView tvOrderStatusCutoffTime;

    @NonNull
    public final TextView tvSeeYouNextTime;

    @NonNull
    public final ImageView chatIcon;

    /**
     * The binding attaches no listeners; callers add click handling after bind returns.
     */
    @NonNull
    public final Button btnPrimary;

    @NonNull
    public final Button btnSecondary;

    private ModuleOrderStatusAfterCutoffBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutOrderStatusAfterCutoffModule, @NonNull ImageView ivOrderStatusIcon, @NonNull TextView tvOrderStatusTitle, @NonNull TextView tvOrderStatusMessage, @NonNull TextView tvOrderStatusPickupTime, @NonNull TextView tvOrderStatusCutoffTime, @NonNull TextView tvSeeYouNextTime, @NonNull ImageView chatIcon, @NonNull Button btnPrimary, @NonNull Button btnSecondary) {
        this.rootView = rootView;
        this.layoutOrderStatusAfterCutoffModule = layoutOrderStatusAfterCutoffModule;
        this.ivOrderStatusIcon = ivOrderStatusIcon;
        this.tvOrderStatusTitle = tvOrderStatusTitle;
        this.tvOrderStatusMessage = tvOrderStatusMessage;
        this.tvOrderStatusPickupTime = tvOrderStatusPickupTime;
        this.tvOrderStatusCutoffTime = tvOrderStatusCutoffTime;
        this.tvSeeYouNextTime = tvSeeYouNextTime;
        this.chatIcon = chatIcon;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleOrderStatusAfterCutoffBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the root is left unattached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleOrderStatusAfterCutoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout's own root, which bind needs to search beneath.
        View root = inflater.inflate(R.layout.module_order_status_after_cutoff, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleOrderStatusAfterCutoffBinding bind(@NonNull View rootView) {
        int id = 0;
        // Ten lookups run in field order, and the first null breaks out with id left at that
        // lookup; e.g. a missing chat icon reports R.id.chatIcon even if the buttons are also
        // missing.
        missingId: {
            id = R.id.layoutOrderStatusAfterCutoffModule;
            LinearLayout layoutOrderStatusAfterCutoffModule = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderStatusAfterCutoffModule == null) {
                break missingId;
            }
            id = R.id.ivOrderStatusIcon;
            // R.id.ivOrderStatusIcon is the same id the other order-status binding uses, but each
            // binding searches only beneath its own root.
            ImageView ivOrderStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderStatusIcon == null) {
                break missingId;
            }
            id = R.id.tvOrderStatusTitle;
            TextView tvOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusTitle == null) {
                break missingId;
            }
            id = R.id.tvOrderStatusMessage;
            TextView tvOrderStatusMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusMessage == null) {
                break missingId;
            }
            id = R.id.tvOrderStatusPickupTime;
            TextView tvOrderStatusPickupTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusPickupTime == null) {
                break missingId;
            }
            id = R.id.tvOrderStatusCutoffTime;
            TextView tvOrderStatusCutoffTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusCutoffTime == null) {
                break missingId;
            }
            id = R.id.tvSeeYouNextTime;
            TextView tvSeeYouNextTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeYouNextTime == null) {
                break missingId;
            }
            id = R.id.chatIcon;
            ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }
            id = R.id.btnPrimary;
            // Button lookups come last, so a missing button is reported only after every text and
            // image view was found.
            Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }
            id = R.id.btnSecondary;
            Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }
            // Reached only when all ten children resolved; the root cast requires a FrameLayout.
            return new ModuleOrderStatusAfterCutoffBinding((FrameLayout) rootView, layoutOrderStatusAfterCutoffModule, ivOrderStatusIcon, tvOrderStatusTitle, tvOrderStatusMessage, tvOrderStatusPickupTime, tvOrderStatusCutoffTime, tvSeeYouNextTime, chatIcon, btnPrimary, btnSecondary);
        }
        // The message uses the resource name rather than the raw integer, so the missing view can
        // be traced in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
