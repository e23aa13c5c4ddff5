/*
 * Gives typed access to the sign-in card's container and its sign-in and create-account buttons
 * under a FrameLayout root. Inflation and binding share one path: inflate creates the view tree,
 * and bind checks the three children before building the instance.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout module_sign_in that the code binds. */
public final class ModuleSignInBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The card's inner container, not the root; getRoot returns the enclosing FrameLayout.
     */
    @NonNull
    public final LinearLayout layoutSignInModule;

    @NonNull
    public final Button btnSignIn;

    @NonNull
    public final Button btnCreateAccount;

    private ModuleSignInBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutSignInModule, @NonNull Button btnSignIn, @NonNull Button btnCreateAccount) {
        this.rootView = rootView;
        this.layoutSignInModule = layoutSignInModule;
        this.btnSignIn = btnSignIn;
        this.btnCreateAccount = btnCreateAccount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached means root is the sign-in layout's own root, not parent.
        View root = inflater.inflate(R.layout.module_sign_in, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleSignInBinding bind(@NonNull View rootView) {
        int id = 0;
        // Lookups run container, sign-in, then create-account; the first missing one is the one
        // named in the error.
        missingId: {
            id = R.id.layoutSignInModule;
            LinearLayout layoutSignInModule = ViewBindings.findChildViewById(rootView, id);
            if (layoutSignInModule == null) {
                break missingId;
            }
            id = R.id.btnSignIn;
            Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }
            id = R.id.btnCreateAccount;
            Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateAccount == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ModuleSignInBinding((FrameLayout) rootView, layoutSignInModule, btnSignIn, btnCreateAccount);
        }
        // For example, a layout lacking the create-account button produces a message ending in
        // id/btnCreateAccount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
