/*
 * Holds six nested bindings, one for each module view in the contextual_module layout, and uses
 * the parent view as its root instead of a view of its own. inflate adds the layout's views
 * straight into the given parent, then runs bind on that parent, so the returned root is the
 * caller's container. bind looks up each module by ID in a fixed order and wraps the found view
 * with that module's own bind method. The object is built only after all six are found; the first
 * absent ID stops the lookups and is named in the exception message.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The views of layout contextual_module that the code binds. */
public final class ContextualModuleBinding implements ViewBinding {

    /**
     * The view passed to bind; after inflate this is the caller's parent, not a view inflated from
     * the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ModuleFillCartBinding fillCartModule;

    @NonNull
    public final ModuleCartCheckoutBinding cartCheckoutModule;

    @NonNull
    public final ModuleOrderStatusBinding orderStatusModule;

    @NonNull
    public final ModuleOrderStatusAfterCutoffBinding orderStatusAfterCutoffModule;

    @NonNull
    public final ModuleMultipleOrdersBinding multipleOrdersModule;

    @NonNull
    public final ModuleSignInBinding signInModule;

    /**
     * Private, so instances come only from bind, which makes sure every field refers to a view it
     * actually found.
     */
    private ContextualModuleBinding(@NonNull View rootView, @NonNull ModuleFillCartBinding fillCartModule, @NonNull ModuleCartCheckoutBinding cartCheckoutModule, @NonNull ModuleOrderStatusBinding orderStatusModule, @NonNull ModuleOrderStatusAfterCutoffBinding orderStatusAfterCutoffModule, @NonNull ModuleMultipleOrdersBinding multipleOrdersModule, @NonNull ModuleSignInBinding signInModule) {
        this.rootView = rootView;
        this.fillCartModule = fillCartModule;
        this.cartCheckoutModule = cartCheckoutModule;
        this.orderStatusModule = orderStatusModule;
        this.orderStatusAfterCutoffModule = orderStatusAfterCutoffModule;
        this.multipleOrdersModule = multipleOrdersModule;
        this.signInModule = signInModule;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextualModuleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This two-argument inflate attaches the inflated views to parent at once, so parent must
        // be non-null and attaching cannot be put off.
        inflater.inflate(R.layout.contextual_module, parent);
        // Binding against parent works because the module views now sit beneath it, and searching
        // from parent reaches them.
        return bind(parent);
    }

    @NonNull
    public static ContextualModuleBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when a break leaves the block it
        // names the view that was not found.
        int id = 0;
        missingId: {
            id = R.id.fillCartModule;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when no view has the ID.
            View fillCartModuleView = ViewBindings.findChildViewById(rootView, id);
            if (fillCartModuleView == null) {
                break missingId;
            }
            // The found view goes to the module's own binding, which wraps that module's inner
            // views.
            ModuleFillCartBinding fillCartModule = ModuleFillCartBinding.bind(fillCartModuleView);
            id = R.id.cartCheckoutModule;
            View cartCheckoutModuleView = ViewBindings.findChildViewById(rootView, id);
            if (cartCheckoutModuleView == null) {
                break missingId;
            }
            ModuleCartCheckoutBinding cartCheckoutModule = ModuleCartCheckoutBinding.bind(cartCheckoutModuleView);
            id = R.id.orderStatusModule;
            View orderStatusModuleView = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusModuleView == null) {
                break missingId;
            }
            ModuleOrderStatusBinding orderStatusModule = ModuleOrderStatusBinding.bind(orderStatusModuleView);
            id = R.id.orderStatusAfterCutoffModule;
            View orderStatusAfterCutoffModuleView = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusAfterCutoffModuleView == null) {
                break missingId;
            }
            ModuleOrderStatusAfterCutoffBinding orderStatusAfterCutoffModule = ModuleOrderStatusAfterCutoffBinding.bind(orderStatusAfterCutoffModuleView);
            id = R.id.multipleOrdersModule;
            View multipleOrdersModuleView = ViewBindings.findChildViewById(rootView, id);
            if (multipleOrdersModuleView == null) {
                break missingId;
            }
            ModuleMultipleOrdersBinding multipleOrdersModule = ModuleMultipleOrdersBinding.bind(multipleOrdersModuleView);
            id = R.id.signInModule;
            View signInModuleView = ViewBindings.findChildViewById(rootView, id);
            if (signInModuleView == null) {
                break missingId;
            }
            ModuleSignInBinding signInModule = ModuleSignInBinding.bind(signInModuleView);
            // Reached only when all six lookups succeed.
            return new ContextualModuleBinding(rootView, fillCartModule, cartCheckoutModule, orderStatusModule, orderStatusAfterCutoffModule, multipleOrdersModule, signInModule);
        }
        // Example: if fillCartModule and cartCheckoutModule are found but orderStatusModule is
        // not, id is R.id.orderStatusModule here. The message then ends with its resource name in
        // the form package:id/orderStatusModule, and the later lookups are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
