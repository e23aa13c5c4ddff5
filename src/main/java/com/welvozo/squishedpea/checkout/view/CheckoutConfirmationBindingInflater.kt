/*
 * Builds the checkout confirmation screen's binding by inflating one layout and resolving, in a
 * fixed order, every child view the binding holds, plus several that are only checked. Most
 * children are found directly under the root. Three includes are wrapped by their own generated
 * bind calls, while the payment method include is assembled inline from lookups inside its own
 * subtree. The class extends FunctionReferenceImpl with arity 3 and implements Function3, so the
 * shared INSTANCE can be passed wherever an (inflater, parent, attach) function producing this
 * binding is expected. Each invoke returns a fresh binding.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.buttons.CartCheckoutStickyButtonView
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.databinding.CheckoutPaymentMethodBinding
import com.welvozo.squishedpea.databinding.CheckoutStepIndicatorBinding
import com.welvozo.squishedpea.databinding.FragmentCheckoutConfirmationBinding
import com.welvozo.squishedpea.databinding.PdpSponsoredSuggestionsCardBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentCheckoutConfirmationBinding.inflate; inflates the layout
 * and binds every required child view, failing on the first one that is missing.
 */
internal class CheckoutConfirmationBindingInflater : FunctionReferenceImpl(
    3,
    FragmentCheckoutConfirmationBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welvozo/squishedpea/databinding/FragmentCheckoutConfirmationBinding;",
    0
),
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCheckoutConfirmationBinding> {

    /**
     * Inflates, optionally attaches, then resolves views top to bottom, so the first absent ID
     * ends the call with a NullPointerException and nothing after it is looked up. For example,
     * attachToParent = true with parent = null fails at the addView line before any lookup, while
     * attachToParent = false with parent = null inflates a detached view and still runs every
     * check.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCheckoutConfirmationBinding {
        // attachToRoot is always false here, so the inflater returns the inflated root itself
        // rather than the parent. The parent is still passed so that, when one is given, the root
        // gets layout params generated by that parent.
        val rootView = inflater.inflate(2131558626, parent, false)
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. Attaching happens before
            // any lookup, so if a later lookup throws, the inflated view stays in parent.
            parent!!.addView(rootView)
        }

        // Looked up only to verify it is present
        ViewBindings.findChildViewById<ImageView>(rootView, 2131362237)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131362237)
            ))

        // Each lookup follows the same pattern: ViewBindings.findChildViewById searches the root's
        // descendants for the ID, and a null result becomes a NullPointerException. Its message
        // appends getResourceName, for example a name of the form package:id/swapSave for
        // R.id.swapSave, so the log shows the missing entry's name rather than the bare number.
        val bvStickyButton = ViewBindings.findChildViewById<CartCheckoutStickyButtonView>(rootView, 2131362615)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131362615)
            ))

        // The custom checkout views looked up here are handed to the binding constructor as found,
        // with no setup applied to them in this method.
        val cvAddress = ViewBindings.findChildViewById<CheckoutAddressView>(rootView, 2131362669)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131362669)
            ))

        val cvCheckoutTimeSlotView = ViewBindings.findChildViewById<CheckoutTimeSlotView>(rootView, 2131362670)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131362670)
            ))

        val cvOrderSummary = ViewBindings.findChildViewById<CheckoutCartItemsView>(rootView, 2131362681)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131362681)
            ))

        val deliveryInstruction = ViewBindings.findChildViewById<CheckoutDeliveryInstructionView>(rootView, 2131362682)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131362682)
            ))

        // flCoupon and flSearchBar are both ConstraintLayout, so they must reach the constructor
        // in this order; swapping them would still compile.
        val flCoupon = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131362713)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131362713)
            ))

        val flSearchBar = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131362809)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131362809)
            ))

        // This include is only located here. Its inner views are resolved by
        // BottomsheetSwapSaveBinding.bind, which receives the include's root, not by lookups in
        // this method.
        val includeBottomSheetSwap = ViewBindings.findChildViewById<View>(rootView, R.id.swapSave)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(R.id.swapSave)
            ))

        val bottomSheetSwap = BottomsheetSwapSaveBinding.bind(includeBottomSheetSwap)

        // Same two-step pattern as the swap include: find the include's root under rootView, then
        // hand it to the nested binding's bind.
        val includeCheckoutlevelProgress = ViewBindings.findChildViewById<View>(rootView, 2131363545)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131363545)
            ))
        val checkoutlevelProgress = CheckoutStepIndicatorBinding.bind(includeCheckoutlevelProgress)

        // The payment method include does not go through a bind call. The lookups that follow
        // search inside it to build its binding by hand.
        val includePaymentMethod = ViewBindings.findChildViewById<View>(rootView, 2131363580)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131363580)
            ))

        // From here to the CheckoutPaymentMethodBinding call, both the search root and the
        // Resources used for the error message are includePaymentMethod. An ID that exists
        // elsewhere on the screen but not inside this include therefore still fails. The view
        // stored as presentCvv is the one under R.id.firstDivider.
        val presentCvv = ViewBindings.findChildViewById<View>(includePaymentMethod, R.id.firstDivider)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(R.id.firstDivider)
            ))

        // Looked up only to verify it is present
        ViewBindings.findChildViewById<ConstraintLayout>(includePaymentMethod, 2131364009)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131364009)
            ))

        val presentPaymentMethod = ViewBindings.findChildViewById<ConstraintLayout>(includePaymentMethod, 2131365027)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131365027)
            ))

        // The text views from here on all share the TextView type, so their position in the
        // constructor call below, not their names, decides which binding property each one fills.
        val txtAchFakePaymentAccountText = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131365935)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131365935)
            ))

        val txtAchFakeRoutingAccountText = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131365940)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131365940)
            ))

        val txtEbtFakePaymentAccountText = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131366509)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131366509)
            ))

        val txtEbtFakePaymentMethodLeft = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131366510)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131366510)
            ))

        val txtEbtFakePaymentMethodRight = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131366511)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131366511)
            ))

        val txtFakeCardPaymentAccountText = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131366512)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131366512)
            ))

        val txtFakeCashPaymentAccountText = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131366539)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131366539)
            ))

        val txtFakePayPalPaymentAccountText = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131366540)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131366540)
            ))

        val txtPaymentBackLeftSide = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131366541)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131366541)
            ))

        val txtPaymentExp = ViewBindings.findChildViewById<TextView>(includePaymentMethod, 2131366555)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                includePaymentMethod.resources.getResourceName(2131366555)
            ))

        // Casting the include root to ConstraintLayout throws ClassCastException if that include's
        // top element is another class. Arguments are positional and follow the order root,
        // presentCvv, presentPaymentMethod, then the ten text views in lookup order.
        val paymentMethod = CheckoutPaymentMethodBinding(
            includePaymentMethod as ConstraintLayout,
            presentCvv,
            presentPaymentMethod,
            txtAchFakePaymentAccountText,
            txtAchFakeRoutingAccountText,
            txtEbtFakePaymentAccountText,
            txtEbtFakePaymentMethodLeft,
            txtEbtFakePaymentMethodRight,
            txtFakeCardPaymentAccountText,
            txtFakeCashPaymentAccountText,
            txtFakePayPalPaymentAccountText,
            txtPaymentBackLeftSide,
            txtPaymentExp
        )

        // The toolbar include is found by R.id.toolbar under the screen root, not inside the
        // payment include.
        val toolbarBasic = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(R.id.toolbar)
            ))
        // The local named binding is this nested toolbar binding, not the result of invoke; it is
        // passed as the twelfth constructor argument.
        val binding = ToolbarBasicBinding.bind(toolbarBasic)

        // Looked up only to verify it is present
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131363871)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131363871)
            ))

        // Of the ConstraintLayouts checked in this stretch, only vBottomShadowLayer is kept for
        // the binding.
        val vBottomShadowLayer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131363919)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131363919)
            ))

        // Looked up only to verify it is present
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131364007)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364007)
            ))

        // Looked up only to verify it is present
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131364075)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364075)
            ))

        val nsScrollView = ViewBindings.findChildViewById<NestedScrollView>(rootView, 2131364365)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364365)
            ))

        // Found under R.id.sponsoredSuggestionsCard and wrapped by
        // PdpSponsoredSuggestionsCardBinding.bind; the wrapped result, not the raw view, goes into
        // the screen binding.
        val sponsoredProductsBanner = ViewBindings.findChildViewById<View>(rootView, R.id.sponsoredSuggestionsCard)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(R.id.sponsoredSuggestionsCard)
            ))
        val sponsoredBanner = PdpSponsoredSuggestionsCardBinding.bind(sponsoredProductsBanner)

        // The View lookups from here to vLine77 accept any view class under their IDs; only
        // presence is enforced. vDash84, vDash88 and vDash98, and likewise vLine75 to vLine77,
        // share a type, so swapping them in the constructor call would compile and bind the wrong
        // views.
        val vBottomPadding = ViewBindings.findChildViewById<View>(rootView, 2131364611)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364611)
            ))

        val vCartAnchoredViewLine = ViewBindings.findChildViewById<View>(rootView, 2131364612)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364612)
            ))

        val vDash84 = ViewBindings.findChildViewById<View>(rootView, 2131364613)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364613)
            ))

        val vDash88 = ViewBindings.findChildViewById<View>(rootView, 2131364614)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364614)
            ))

        val vDash98 = ViewBindings.findChildViewById<View>(rootView, 2131364615)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364615)
            ))

        val vLine75 = ViewBindings.findChildViewById<View>(rootView, 2131364616)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364616)
            ))

        val vLine76 = ViewBindings.findChildViewById<View>(rootView, 2131364617)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364617)
            ))

        val vLine77 = ViewBindings.findChildViewById<View>(rootView, 2131364618)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364618)
            ))

        // Looked up only to verify it is present
        ViewBindings.findChildViewById<ProgressBar>(rootView, 2131364670)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131364670)
            ))

        // The label text views are resolved in ascending ID order, matching their argument order
        // below. Reordering the lookups is harmless, but reordering the constructor arguments is
        // not, since all of them are TextView.
        val tvAddressLabel = ViewBindings.findChildViewById<TextView>(rootView, 2131365417)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365417)
            ))

        val tvDeliveryLabel = ViewBindings.findChildViewById<TextView>(rootView, 2131365418)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365418)
            ))

        val tvForgotton = ViewBindings.findChildViewById<TextView>(rootView, 2131365419)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365419)
            ))

        val tvItemsLabel = ViewBindings.findChildViewById<TextView>(rootView, 2131365420)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365420)
            ))

        val tvOrderLabel = ViewBindings.findChildViewById<TextView>(rootView, 2131365422)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365422)
            ))

        val tvPaymentMethodLabel = ViewBindings.findChildViewById<TextView>(rootView, 2131365429)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365429)
            ))

        val tvPaymentTabWarningText = ViewBindings.findChildViewById<TextView>(rootView, 2131365436)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365436)
            ))

        val tvProductsLabel = ViewBindings.findChildViewById<TextView>(rootView, 2131365437)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365437)
            ))

        val tvTimeSlotLabel = ViewBindings.findChildViewById<TextView>(rootView, 2131365438)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131365438)
            ))

        // After this last lookup no missing-view exception can occur; only the root cast below can
        // still throw.
        val vSpanBelowPaymentMethod = ViewBindings.findChildViewById<View>(rootView, 2131366625)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                rootView.resources.getResourceName(2131366625)
            ))

        // Casting rootView to ConstraintLayout throws ClassCastException if the inflated layout's
        // root is another class. The 33 arguments are positional and must match
        // FragmentCheckoutConfirmationBinding's constructor order; views that are only checked
        // above are not among them.
        return FragmentCheckoutConfirmationBinding(
            rootView as ConstraintLayout,
            bvStickyButton,
            cvAddress,
            cvCheckoutTimeSlotView,
            cvOrderSummary,
            deliveryInstruction,
            flCoupon,
            flSearchBar,
            bottomSheetSwap,
            checkoutlevelProgress,
            paymentMethod,
            binding,
            vBottomShadowLayer,
            nsScrollView,
            sponsoredBanner,
            vBottomPadding,
            vCartAnchoredViewLine,
            vDash84,
            vDash88,
            vDash98,
            vLine75,
            vLine76,
            vLine77,
            tvAddressLabel,
            tvDeliveryLabel,
            tvForgotton,
            tvItemsLabel,
            tvOrderLabel,
            tvPaymentMethodLabel,
            tvPaymentTabWarningText,
            tvProductsLabel,
            tvTimeSlotLabel,
            vSpanBelowPaymentMethod
        )
    }

    companion object {
        /**
         * invoke reads and writes no fields, so this single instance can be reused for every call.
         */
        val INSTANCE = CheckoutConfirmationBindingInflater()
    }
}
