/*
 * Holds typed references to the required views of fragment_checkout_summary, under a
 * CoordinatorLayout root. Eight views are stored directly: two linear layouts, a text view, a
 * material TextInputLayout and four app views (items list, pickup person, delivery instructions,
 * sticky button). Ten includes, from the toolbar and step indicator through the driver tip, four
 * payment method sections, cart totals and error to the confirmation bottom sheet, are each
 * wrapped in their own binding class. inflate builds the layout and passes its root to bind, which
 * checks all eighteen ids in a fixed order and either returns the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.checkout.view.CheckoutItemsView;
import com.welvozo.squishedpea.checkout.view.CheckoutStickyButton;
import com.welvozo.squishedpea.checkout.view.DeliveryInstructionView;
import com.welvozo.squishedpea.checkout.view.PickupPersonView;

/** The checkout summary (layout fragment_checkout_summary): step indicator, items, pickup details, delivery instructions, driver tip, payment method, promo code, gift card, totals, errors, the sticky place-order button and the confirmation sheet. */
public final class FragmentCheckoutSummaryBinding implements ViewBinding {

    /**
     * Root, cast to CoordinatorLayout in bind; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBasicBinding toolbarBasic;

    @NonNull
    public final LayoutCheckoutStepIndicatorBinding checkoutStepIndicator;

    /**
     * App views like this one are stored as found; a view of another class under the same id fails
     * with ClassCastException in bind.
     */
    @NonNull
    public final CheckoutItemsView checkoutItemsView;

    /**
     * pickupDetailsHeader, tvPickupDetailsTitle and layoutPickupDetails are three separate views,
     * each required by its own id.
     */
    @NonNull
    public final LinearLayout pickupDetailsHeader;

    @NonNull
    public final TextView tvPickupDetailsTitle;

    @NonNull
    public final LinearLayout layoutPickupDetails;

    @NonNull
    public final PickupPersonView pickupPersonView;

    @NonNull
    public final TextInputLayout pickupPhoneInputLayout;

    @NonNull
    public final DeliveryInstructionView checkoutDeliveryInstructionView;

    @NonNull
    public final LayoutCheckoutDriverTipBinding checkoutDriverTip;

    /**
     * The four payment method includes are separate bindings, one per section, each wrapping a
     * different included root.
     */
    @NonNull
    public final LayoutCheckoutPaymentMethodCardBinding checkoutPaymentMethodCard;

    @NonNull
    public final LayoutCheckoutPaymentMethodPromoBinding checkoutPaymentMethodPromo;

    @NonNull
    public final LayoutCheckoutPaymentMethodGiftCardBinding checkoutPaymentMethodGiftCard;

    @NonNull
    public final LayoutCheckoutPaymentMethodSnapBinding checkoutPaymentMethodSnap;

    @NonNull
    public final LayoutCheckoutCartTotalsBinding cartTotals;

    @NonNull
    public final LayoutCheckoutErrorBinding checkoutError;

    @NonNull
    public final CheckoutStickyButton checkoutStickyButton;

    /**
     * Binding for the included confirmation bottom sheet; it is part of this layout, so it is
     * required here like every other field.
     */
    @NonNull
    public final BottomSheetCheckoutConfirmationBinding bottomSheetCheckoutConfirmation;

    private FragmentCheckoutSummaryBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull LayoutCheckoutStepIndicatorBinding checkoutStepIndicator, @NonNull CheckoutItemsView checkoutItemsView, @NonNull LinearLayout pickupDetailsHeader, @NonNull TextView tvPickupDetailsTitle, @NonNull LinearLayout layoutPickupDetails, @NonNull PickupPersonView pickupPersonView, @NonNull TextInputLayout pickupPhoneInputLayout, @NonNull DeliveryInstructionView checkoutDeliveryInstructionView, @NonNull LayoutCheckoutDriverTipBinding checkoutDriverTip, @NonNull LayoutCheckoutPaymentMethodCardBinding checkoutPaymentMethodCard, @NonNull LayoutCheckoutPaymentMethodPromoBinding checkoutPaymentMethodPromo, @NonNull LayoutCheckoutPaymentMethodGiftCardBinding checkoutPaymentMethodGiftCard, @NonNull LayoutCheckoutPaymentMethodSnapBinding checkoutPaymentMethodSnap, @NonNull LayoutCheckoutCartTotalsBinding cartTotals, @NonNull LayoutCheckoutErrorBinding checkoutError, @NonNull CheckoutStickyButton checkoutStickyButton, @NonNull BottomSheetCheckoutConfirmationBinding bottomSheetCheckoutConfirmation) {
        this.rootView = rootView;
        this.toolbarBasic = toolbarBasic;
        this.checkoutStepIndicator = checkoutStepIndicator;
        this.checkoutItemsView = checkoutItemsView;
        this.pickupDetailsHeader = pickupDetailsHeader;
        this.tvPickupDetailsTitle = tvPickupDetailsTitle;
        this.layoutPickupDetails = layoutPickupDetails;
        this.pickupPersonView = pickupPersonView;
        this.pickupPhoneInputLayout = pickupPhoneInputLayout;
        this.checkoutDeliveryInstructionView = checkoutDeliveryInstructionView;
        this.checkoutDriverTip = checkoutDriverTip;
        this.checkoutPaymentMethodCard = checkoutPaymentMethodCard;
        this.checkoutPaymentMethodPromo = checkoutPaymentMethodPromo;
        this.checkoutPaymentMethodGiftCard = checkoutPaymentMethodGiftCard;
        this.checkoutPaymentMethodSnap = checkoutPaymentMethodSnap;
        this.cartTotals = cartTotals;
        this.checkoutError = checkoutError;
        this.checkoutStickyButton = checkoutStickyButton;
        this.bottomSheetCheckoutConfirmation = bottomSheetCheckoutConfirmation;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment is the explicit addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_checkout_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutSummaryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the first missing id
        // in this order.
        missingId: {
            id = R.id.toolbarBasic;
            View toolbarBasic = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBasic == null) {
                break missingId;
            }
            // Each include is wrapped as soon as its root is found, before the next id is looked
            // up.
            ToolbarBasicBinding binding_toolbarBasic = ToolbarBasicBinding.bind(toolbarBasic);

            id = R.id.checkoutStepIndicator;
            View checkoutStepIndicator = ViewBindings.findChildViewById(rootView, id);
            if (checkoutStepIndicator == null) {
                break missingId;
            }
            LayoutCheckoutStepIndicatorBinding binding_checkoutStepIndicator = LayoutCheckoutStepIndicatorBinding.bind(checkoutStepIndicator);

            id = R.id.checkoutItemsView;
            // Direct lookups are cast to the declared type by findChildViewById.
            CheckoutItemsView checkoutItemsView = ViewBindings.findChildViewById(rootView, id);
            if (checkoutItemsView == null) {
                break missingId;
            }

            id = R.id.pickupDetailsHeader;
            LinearLayout pickupDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (pickupDetailsHeader == null) {
                break missingId;
            }

            id = R.id.tvPickupDetailsTitle;
            TextView tvPickupDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupDetailsTitle == null) {
                break missingId;
            }

            id = R.id.layoutPickupDetails;
            LinearLayout layoutPickupDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutPickupDetails == null) {
                break missingId;
            }

            id = R.id.pickupPersonView;
            PickupPersonView pickupPersonView = ViewBindings.findChildViewById(rootView, id);
            if (pickupPersonView == null) {
                break missingId;
            }

            id = R.id.pickupPhoneInputLayout;
            TextInputLayout pickupPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickupPhoneInputLayout == null) {
                break missingId;
            }

            id = R.id.checkoutDeliveryInstructionView;
            DeliveryInstructionView checkoutDeliveryInstructionView = ViewBindings.findChildViewById(rootView, id);
            if (checkoutDeliveryInstructionView == null) {
                break missingId;
            }

            id = R.id.checkoutDriverTip;
            View checkoutDriverTip = ViewBindings.findChildViewById(rootView, id);
            if (checkoutDriverTip == null) {
                break missingId;
            }
            // The driver tip, payment sections, totals and error are all includes and follow the
            // same find-then-wrap pattern.
            LayoutCheckoutDriverTipBinding binding_checkoutDriverTip = LayoutCheckoutDriverTipBinding.bind(checkoutDriverTip);

            id = R.id.checkoutPaymentMethodCard;
            View checkoutPaymentMethodCard = ViewBindings.findChildViewById(rootView, id);
            if (checkoutPaymentMethodCard == null) {
                break missingId;
            }
            LayoutCheckoutPaymentMethodCardBinding binding_checkoutPaymentMethodCard = LayoutCheckoutPaymentMethodCardBinding.bind(checkoutPaymentMethodCard);

            id = R.id.checkoutPaymentMethodPromo;
            View checkoutPaymentMethodPromo = ViewBindings.findChildViewById(rootView, id);
            if (checkoutPaymentMethodPromo == null) {
                break missingId;
            }
            LayoutCheckoutPaymentMethodPromoBinding binding_checkoutPaymentMethodPromo = LayoutCheckoutPaymentMethodPromoBinding.bind(checkoutPaymentMethodPromo);

            id = R.id.checkoutPaymentMethodGiftCard;
            View checkoutPaymentMethodGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (checkoutPaymentMethodGiftCard == null) {
                break missingId;
            }
            LayoutCheckoutPaymentMethodGiftCardBinding binding_checkoutPaymentMethodGiftCard = LayoutCheckoutPaymentMethodGiftCardBinding.bind(checkoutPaymentMethodGiftCard);

            id = R.id.checkoutPaymentMethodSnap;
            View checkoutPaymentMethodSnap = ViewBindings.findChildViewById(rootView, id);
            if (checkoutPaymentMethodSnap == null) {
                break missingId;
            }
            LayoutCheckoutPaymentMethodSnapBinding binding_checkoutPaymentMethodSnap = LayoutCheckoutPaymentMethodSnapBinding.bind(checkoutPaymentMethodSnap);

            id = R.id.cartTotals;
            View cartTotals = ViewBindings.findChildViewById(rootView, id);
            if (cartTotals == null) {
                break missingId;
            }
            LayoutCheckoutCartTotalsBinding binding_cartTotals = LayoutCheckoutCartTotalsBinding.bind(cartTotals);

            id = R.id.checkoutError;
            View checkoutError = ViewBindings.findChildViewById(rootView, id);
            if (checkoutError == null) {
                break missingId;
            }
            LayoutCheckoutErrorBinding binding_checkoutError = LayoutCheckoutErrorBinding.bind(checkoutError);

            id = R.id.checkoutStickyButton;
            // CheckoutStickyButton is found directly, not as an include, so no nested binding is
            // built for it.
            CheckoutStickyButton checkoutStickyButton = ViewBindings.findChildViewById(rootView, id);
            if (checkoutStickyButton == null) {
                break missingId;
            }

            id = R.id.bottomSheetCheckoutConfirmation;
            View bottomSheetCheckoutConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCheckoutConfirmation == null) {
                break missingId;
            }
            BottomSheetCheckoutConfirmationBinding binding_bottomSheetCheckoutConfirmation = BottomSheetCheckoutConfirmationBinding.bind(bottomSheetCheckoutConfirmation);

            // Reached only after all eighteen lookups succeed; e.g. if checkoutError and
            // checkoutStickyButton are both absent, the break happens at checkoutError and the
            // sticky button is never searched for.
            return new FragmentCheckoutSummaryBinding((CoordinatorLayout) rootView, binding_toolbarBasic, binding_checkoutStepIndicator, checkoutItemsView, pickupDetailsHeader, tvPickupDetailsTitle, layoutPickupDetails, pickupPersonView, pickupPhoneInputLayout, checkoutDeliveryInstructionView, binding_checkoutDriverTip, binding_checkoutPaymentMethodCard, binding_checkoutPaymentMethodPromo, binding_checkoutPaymentMethodGiftCard, binding_checkoutPaymentMethodSnap, binding_cartTotals, binding_checkoutError, checkoutStickyButton, binding_bottomSheetCheckoutConfirmation);
        }
        // Converts the numeric id to its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
