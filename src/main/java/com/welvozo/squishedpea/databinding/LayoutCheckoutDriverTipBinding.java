package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The driver tip choices (layout layout_checkout_driver_tip): no tip, a custom tip and its field. */
public final class LayoutCheckoutDriverTipBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNoTip;

    @NonNull
    public final Button btnCustomTip;

    @NonNull
    public final EditText etCustomTip;

    @NonNull
    public final Button btnCancelCustomTip;

    private LayoutCheckoutDriverTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnNoTip, @NonNull Button btnCustomTip, @NonNull EditText etCustomTip, @NonNull Button btnCancelCustomTip) {
        this.rootView = rootView;
        this.btnNoTip = btnNoTip;
        this.btnCustomTip = btnCustomTip;
        this.etCustomTip = etCustomTip;
        this.btnCancelCustomTip = btnCancelCustomTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckoutDriverTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckoutDriverTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_checkout_driver_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckoutDriverTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.btnNoTip;
            Button btnNoTip = ViewBindings.findChildViewById(rootView, id);
            if (btnNoTip == null) {
                break missingId;
            }

            id = R.id.btnCustomTip;
            Button btnCustomTip = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomTip == null) {
                break missingId;
            }

            id = R.id.etCustomTip;
            EditText etCustomTip = ViewBindings.findChildViewById(rootView, id);
            if (etCustomTip == null) {
                break missingId;
            }

            id = R.id.btnCancelCustomTip;
            Button btnCancelCustomTip = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelCustomTip == null) {
                break missingId;
            }

            return new LayoutCheckoutDriverTipBinding((LinearLayout) rootView, btnNoTip, btnCustomTip, etCustomTip, btnCancelCustomTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
