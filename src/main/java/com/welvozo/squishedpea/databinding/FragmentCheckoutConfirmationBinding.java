/*
 * Holds typed references to every required view of fragment_checkout_confirmation, under a
 * CoordinatorLayout root. Plain widgets (a ConstraintLayout, text views, a progress bar, a frame
 * layout) and two app views, CheckoutItemsView and CheckoutStickyButton, are stored as found,
 * while five include roots (toolbar, step indicator, payment method, sponsored suggestions and the
 * swap-and-save sheet) are wrapped in their own binding classes. inflate creates the layout and
 * passes the root to bind, which looks up all eighteen ids in a fixed order and returns a binding
 * only if each exists; otherwise it throws NullPointerException naming the first missing one.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.checkout.view.CheckoutItemsView;
import com.welvozo.squishedpea.checkout.view.CheckoutStickyButton;

/** The order confirmation (layout fragment_checkout_confirmation): header, step indicator, order details, payment, sponsored suggestions, the swap-and-save bar and sheet, and the continue-shopping buttons. */
public final class FragmentCheckoutConfirmationBinding implements ViewBinding {

    /**
     * Root view, cast to CoordinatorLayout in bind and handed back by getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Binding object for the included toolbar layout rather than a View; the toolbar's own views
     * are reached through its fields.
     */
    @NonNull
    public final ToolbarBasicBinding layoutToolbar;

    @NonNull
    public final ConstraintLayout clKeyboardLayout;

    @NonNull
    public final LayoutCheckoutStepIndicatorBinding checkoutStepIndicator;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView orderDate;

    @NonNull
    public final TextView deliveryMethod;

    @NonNull
    public final TextView tvDelivery;

    @NonNull
    public final TextView tvDeliveryWindow;

    @NonNull
    public final TextView tvDeliveryAddress;

    @NonNull
    public final TextView tvEstimatedTime;

    /**
     * Include bindings such as this one hold the included layout's views; bind checks that the
     * include's root exists before wrapping it.
     */
    @NonNull
    public final LayoutConfirmationPaymentMethodBinding layoutPaymentMethod;

    @NonNull
    public final LayoutSponsoredSuggestionsBinding sponsoredSuggestions;

    @NonNull
    public final FrameLayout flSwapSaveBottom;

    /**
     * App-defined view type; the lookup returns whatever view carries this id, so a view of
     * another class under it fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final CheckoutItemsView pleaseContinueShopping;

    @NonNull
    public final CheckoutStickyButton goToCart;

    /**
     * Bound from the bottomSheetSwapSave include; flSwapSaveBottom above is a separate FrameLayout
     * found by its own id.
     */
    @NonNull
    public final LayoutConfirmationSwapSaveBinding bottomSheetSwapSave;

    private FragmentCheckoutConfirmationBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBasicBinding layoutToolbar, @NonNull ConstraintLayout clKeyboardLayout, @NonNull LayoutCheckoutStepIndicatorBinding checkoutStepIndicator, @NonNull TextView tvHeader, @NonNull ProgressBar progressBar, @NonNull TextView tvOrderNumber, @NonNull TextView orderDate, @NonNull TextView deliveryMethod, @NonNull TextView tvDelivery, @NonNull TextView tvDeliveryWindow, @NonNull TextView tvDeliveryAddress, @NonNull TextView tvEstimatedTime, @NonNull LayoutConfirmationPaymentMethodBinding layoutPaymentMethod, @NonNull LayoutSponsoredSuggestionsBinding sponsoredSuggestions, @NonNull FrameLayout flSwapSaveBottom, @NonNull CheckoutItemsView pleaseContinueShopping, @NonNull CheckoutStickyButton goToCart, @NonNull LayoutConfirmationSwapSaveBinding bottomSheetSwapSave) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.clKeyboardLayout = clKeyboardLayout;
        this.checkoutStepIndicator = checkoutStepIndicator;
        this.tvHeader = tvHeader;
        this.progressBar = progressBar;
        this.tvOrderNumber = tvOrderNumber;
        this.orderDate = orderDate;
        this.deliveryMethod = deliveryMethod;
        this.tvDelivery = tvDelivery;
        this.tvDeliveryWindow = tvDeliveryWindow;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvEstimatedTime = tvEstimatedTime;
        this.layoutPaymentMethod = layoutPaymentMethod;
        this.sponsoredSuggestions = sponsoredSuggestions;
        this.flSwapSaveBottom = flSwapSaveBottom;
        this.pleaseContinueShopping = pleaseContinueShopping;
        this.goToCart = goToCart;
        this.bottomSheetSwapSave = bottomSheetSwapSave;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; otherwise
        // the parent only supplies layout params during inflation.
        View root = inflater.inflate(R.layout.fragment_checkout_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutConfirmationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before its lookup, so on a break id names the view that was not found,
        // and the code after the block reads it.
        missingId: {
            id = R.id.layoutToolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Each include is wrapped as soon as its root is found, before the next lookup runs.
            ToolbarBasicBinding binding_layoutToolbar = ToolbarBasicBinding.bind(layoutToolbar);

            id = R.id.clKeyboardLayout;
            // Direct views are assigned with their declared type, and findChildViewById casts the
            // found view to it.
            ConstraintLayout clKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (clKeyboardLayout == null) {
                break missingId;
            }

            id = R.id.checkoutStepIndicator;
            View checkoutStepIndicator = ViewBindings.findChildViewById(rootView, id);
            if (checkoutStepIndicator == null) {
                break missingId;
            }
            LayoutCheckoutStepIndicatorBinding binding_checkoutStepIndicator = LayoutCheckoutStepIndicatorBinding.bind(checkoutStepIndicator);

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvOrderNumber;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.orderDate;
            TextView orderDate = ViewBindings.findChildViewById(rootView, id);
            if (orderDate == null) {
                break missingId;
            }

            id = R.id.deliveryMethod;
            TextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMethod == null) {
                break missingId;
            }

            id = R.id.tvDelivery;
            TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvDelivery == null) {
                break missingId;
            }

            id = R.id.tvDeliveryWindow;
            TextView tvDeliveryWindow = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryWindow == null) {
                break missingId;
            }

            id = R.id.tvDeliveryAddress;
            TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.tvEstimatedTime;
            TextView tvEstimatedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedTime == null) {
                break missingId;
            }

            id = R.id.layoutPaymentMethod;
            View layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethod == null) {
                break missingId;
            }
            LayoutConfirmationPaymentMethodBinding binding_layoutPaymentMethod = LayoutConfirmationPaymentMethodBinding.bind(layoutPaymentMethod);

            id = R.id.sponsoredSuggestions;
            View sponsoredSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredSuggestions == null) {
                break missingId;
            }
            LayoutSponsoredSuggestionsBinding binding_sponsoredSuggestions = LayoutSponsoredSuggestionsBinding.bind(sponsoredSuggestions);

            id = R.id.flSwapSaveBottom;
            FrameLayout flSwapSaveBottom = ViewBindings.findChildViewById(rootView, id);
            if (flSwapSaveBottom == null) {
                break missingId;
            }

            id = R.id.pleaseContinueShopping;
            CheckoutItemsView pleaseContinueShopping = ViewBindings.findChildViewById(rootView, id);
            if (pleaseContinueShopping == null) {
                break missingId;
            }

            id = R.id.goToCart;
            CheckoutStickyButton goToCart = ViewBindings.findChildViewById(rootView, id);
            if (goToCart == null) {
                break missingId;
            }

            id = R.id.bottomSheetSwapSave;
            View bottomSheetSwapSave = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetSwapSave == null) {
                break missingId;
            }
            LayoutConfirmationSwapSaveBinding binding_bottomSheetSwapSave = LayoutConfirmationSwapSaveBinding.bind(bottomSheetSwapSave);

            // Reached only when all eighteen lookups succeeded; e.g. with both tvHeader and
            // goToCart absent, the break happens at tvHeader and goToCart is never looked up.
            return new FragmentCheckoutConfirmationBinding((CoordinatorLayout) rootView, binding_layoutToolbar, clKeyboardLayout, binding_checkoutStepIndicator, tvHeader, progressBar, tvOrderNumber, orderDate, deliveryMethod, tvDelivery, tvDeliveryWindow, tvDeliveryAddress, tvEstimatedTime, binding_layoutPaymentMethod, binding_sponsoredSuggestions, flSwapSaveBottom, pleaseContinueShopping, goToCart, binding_bottomSheetSwapSave);
        }
        // getResourceName turns the numeric id held in id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
