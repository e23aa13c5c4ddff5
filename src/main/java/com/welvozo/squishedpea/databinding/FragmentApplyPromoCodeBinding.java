/*
 * Holds typed references to the promo code layout's views: a toolbar included layout, the code
 * field, three buttons, a message text and a progress frame. Callers inflate with an explicit
 * parent and attach flag, or bind an existing root. bind looks up the seven children in order and
 * throws on the first one missing. It builds the toolbar's nested binding only after every lookup
 * has passed, inside the final constructor call.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvozo.squishedpea.R;

/** The promo code screen (layout fragment_apply_promo_code): the code field, its buttons, message and progress. */
public final class FragmentApplyPromoCodeBinding implements ViewBinding {

    /**
     * These fields carry no nullability annotations, but bind is the only caller of the
     * constructor and passes only non-null views, so none is null after construction.
     */
    private final LinearLayout rootView;
    public final ToolbarBasicBinding toolbarLayout;
    public final EditText etPromoCode;
    public final Button btnApply;
    public final Button btnRemove;
    public final Button btnCancel;
    public final TextView tvMsg;
    public final FrameLayout layoutProgressBar;

    private FragmentApplyPromoCodeBinding(LinearLayout rootView, ToolbarBasicBinding toolbarLayout,
            EditText etPromoCode, Button btnApply, Button btnRemove, Button btnCancel, TextView tvMsg,
            FrameLayout layoutProgressBar) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.etPromoCode = etPromoCode;
        this.btnApply = btnApply;
        this.btnRemove = btnRemove;
        this.btnCancel = btnCancel;
        this.tvMsg = tvMsg;
        this.layoutProgressBar = layoutProgressBar;
    }

    @NonNull
    public static FragmentApplyPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done by addView, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_apply_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplyPromoCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id on the missing view. For
        // example, if btnRemove is absent, id holds R.id.btnRemove at the break, and btnCancel,
        // tvMsg and layoutProgressBar are never searched.
        missingId: {
            id = R.id.toolbarLayout;
            // Kept as a plain View here. It becomes a ToolbarBasicBinding only in the constructor
            // call below, once all seven lookups have succeeded.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) break missingId;
            id = R.id.etPromoCode;
            EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (etPromoCode == null) break missingId;
            id = R.id.btnApply;
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) break missingId;
            id = R.id.btnRemove;
            Button btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) break missingId;
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) break missingId;
            id = R.id.layoutProgressBar;
            FrameLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBar == null) break missingId;
            // The root must be a LinearLayout, or this cast throws ClassCastException. The nested
            // toolbar binding is created here as the last step.
            return new FragmentApplyPromoCodeBinding((LinearLayout) rootView,
                    ToolbarBasicBinding.bind(toolbarLayout), etPromoCode, btnApply, btnRemove, btnCancel,
                    tvMsg, layoutProgressBar);
        }
        // Converts the numeric id back to its package:type/entry resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, narrowed from View by the covariant
        // override.
        return this.rootView;
    }
}
