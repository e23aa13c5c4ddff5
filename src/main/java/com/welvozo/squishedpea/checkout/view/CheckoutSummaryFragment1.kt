/*
 * Turns the checkout summary layout into a populated FragmentCheckoutSummaryBinding through a
 * three-argument function object, with one shared INSTANCE tagged with the inflate method's name
 * and JVM signature. A caller passes an inflater, an optional parent and an attach flag. invoke
 * inflates the layout, attaches it if asked, then finds children by resource ID one at a time,
 * each lookup nested inside the success of the one before. The driver tip and confirmation sheet
 * subtrees are searched with their own ID counters and wrapped in bindings built field by field,
 * while the payment headers, step indicator, toolbar and totals go to their bindings' bind
 * methods. The first failed lookup ends the chain with a NullPointerException naming that
 * resource; otherwise every kept view feeds one constructor call.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.buttons.CartCheckoutStickyButtonView
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText
import com.welvozo.squishedpea.databinding.BottomSheetCheckoutConfirmationBinding
import com.welvozo.squishedpea.databinding.CartTotalsBinding
import com.welvozo.squishedpea.databinding.CheckoutDriverTipBinding
import com.welvozo.squishedpea.databinding.CheckoutPaymentMethodCardBinding
import com.welvozo.squishedpea.databinding.CheckoutPaymentMethodGiftCardBinding
import com.welvozo.squishedpea.databinding.CheckoutPaymentMethodPromoBinding
import com.welvozo.squishedpea.databinding.CheckoutPaymentMethodSnapBinding
import com.welvozo.squishedpea.databinding.CheckoutStepIndicatorBinding
import com.welvozo.squishedpea.databinding.FragmentCheckoutSummaryBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to FragmentCheckoutSummaryBinding.inflate: inflates the checkout summary layout,
 * binds every required view and throws if one of them is missing.
 */
internal class CheckoutSummaryFragment1(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive as Any? because the class implements Function3<Any?, Any?, Any?, Any?>, so
     * each one is cast back to the inflate parameter types on entry. A caller passing the wrong
     * type fails at these casts before anything is inflated. There are only two ways out of the
     * method: the single return of a finished binding, or one of the throws for a missing view.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The inflater must be a non-null LayoutInflater; a null or another type fails this
        // non-null cast at once.
        val inflater = p1 as LayoutInflater
        // The parent may be null because the cast is nullable; it is only dereferenced further
        // down when attachToParent is true.
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // Passing group with attachToRoot false lets LayoutInflater build layout parameters from
        // the parent without adding the view. Attaching is then done by hand, so the returned view
        // is always the inflated layout root and never the parent.
        val view = inflater.inflate(R.layout.fragment_checkout_summary, group, false)
        // When attachToParent is true the parent must be non-null: the !! turns a null parent into
        // a NullPointerException before any child lookup runs.
        if (attachToParent) {
            group!!.addView(view)
        }
        // i holds the ID of the most recent lookup made from the layout root, so whichever lookup
        // comes back null, the throw it falls through to names the right resource. For example, if
        // the time slot view is absent, i has just been set to 2131362670, every later branch is
        // skipped, and the last throw in the method reports that resource's name.
        var i = 2131362615
        // ViewBindings.findChildViewById searches the children of the given view rather than the
        // view itself and returns null when nothing matches. The nullable cast lets null through
        // to the missing-view path. A match of another class instead raises ClassCastException,
        // which is not turned into the missing-view message.
        val addPaymentButton = ViewBindings.findChildViewById(view, i) as CartCheckoutStickyButtonView?
        if (addPaymentButton != null) {
            // Each lookup sits inside the success branch of the previous one, so they run strictly
            // in this order and a failure skips every later lookup.
            i = 2131362669
            // Like the sticky button, this view is cast to its own class, so a view of another
            // type at this ID fails the cast rather than being reported as missing.
            val checkoutAddressView = ViewBindings.findChildViewById(view, i) as CheckoutAddressView?
            if (checkoutAddressView != null) {
                i = 2131362670
                // Runs only after the address view was found; if it returns null, control falls
                // straight out to the final throw with i still at this ID.
                val checkoutTimeSlotView = ViewBindings.findChildViewById(view, i) as CheckoutTimeSlotView?
                if (checkoutTimeSlotView != null) {
                    i = 2131362681
                    // Kept for the outer binding, where it is passed right after the time slot
                    // view, since constructor arguments follow lookup order.
                    val checkoutCartItemsView = ViewBindings.findChildViewById(view, i) as CheckoutCartItemsView?
                    if (checkoutCartItemsView != null) {
                        i = 2131362682
                        // The last of the typed views at the top of the summary; all five so far
                        // must exist before any divider is checked.
                        val checkoutDeliveryInstructionView = ViewBindings.findChildViewById(view, i) as CheckoutDeliveryInstructionView?
                        if (checkoutDeliveryInstructionView != null) {
                            i = 2131362683
                            // No cast here: the divider is kept as a plain View, so any view class
                            // with this ID passes the check.
                            val summaryDivider = ViewBindings.findChildViewById(view, i)
                            if (summaryDivider != null) {
                                i = 2131362714
                                // This layout is stored on the outer binding as a
                                // ConstraintLayout. Its children are not searched here; the driver
                                // tip controls are looked up under driverTipView instead.
                                val driverTipLayout = ViewBindings.findChildViewById(view, i) as ConstraintLayout?
                                if (driverTipLayout != null) {
                                    i = 2131363046
                                    // Kept as a plain View like the summary divider; only its
                                    // presence is enforced.
                                    val driverTipFirstDivider = ViewBindings.findChildViewById(view, i)
                                    if (driverTipFirstDivider != null) {
                                        i = 2131363047
                                        // The second of the two driver tip dividers, both passed
                                        // to the outer binding right before driverTipBinding.
                                        val driverTipSecondDivider = ViewBindings.findChildViewById(view, i)
                                        if (driverTipSecondDivider != null) {
                                            i = 2131363048
                                            // The driver tip container is required in its own
                                            // right and is also the root searched for the tip
                                            // controls below. The outer binding stores the
                                            // CheckoutDriverTipBinding built from it, not the
                                            // container itself.
                                            val driverTipView = ViewBindings.findChildViewById(view, i)
                                            // Only once the container exists does the search
                                            // switch to it; a missing container is still reported
                                            // through i from the layout root.
                                            if (driverTipView != null) {
                                                // A separate counter i2 tracks lookups under
                                                // driverTipView, because the throw those lookups
                                                // fall to resolves the name through driverTipView's
                                                // resources. Meanwhile i stays at 2131363048, the
                                                // container's own ID. Example: if the tip button is
                                                // missing, i2 is 2131363743 when control drops to
                                                // that throw.
                                                var i2 = 2131363141
                                                // From here until the driver tip binding is built,
                                                // every search starts at driverTipView, so only
                                                // views inside that subtree are considered.
                                                val tipEditText = ViewBindings.findChildViewById(driverTipView, i2) as EditText?
                                                if (tipEditText != null) {
                                                    i2 = 2131363743
                                                    // Cast to the framework ImageButton; a view of
                                                    // another class at this ID throws ClassCastException
                                                    // instead of counting as missing.
                                                    val tipButton = ViewBindings.findChildViewById(driverTipView, i2) as ImageButton?
                                                    if (tipButton != null) {
                                                        i2 = 2131363802
                                                        // This and the next lookup both expect
                                                        // AppCompatImageButton, and both are kept as
                                                        // separate fields of the driver tip binding.
                                                        val driverTipInfo = ViewBindings.findChildViewById(driverTipView, i2) as AppCompatImageButton?
                                                        if (driverTipInfo != null) {
                                                            i2 = 2131363803
                                                            // Second AppCompatImageButton; it is passed to
                                                            // CheckoutDriverTipBinding right after the first,
                                                            // matching lookup order.
                                                            val driverTipInfoButton = ViewBindings.findChildViewById(driverTipView, i2) as AppCompatImageButton?
                                                            if (driverTipInfoButton != null) {
                                                                i2 = 2131363927
                                                                // This ConstraintLayout is checked and then
                                                                // discarded: its absence still aborts inflation, but
                                                                // the found view is never stored and does not reach
                                                                // CheckoutDriverTipBinding.
                                                                if ((ViewBindings.findChildViewById(driverTipView, i2) as ConstraintLayout?) != null) {
                                                                    i2 = 2131364670
                                                                    // The same ID 2131364670 is searched again later
                                                                    // from the layout root for the outer progress bar.
                                                                    // Here the search is confined to the driver tip
                                                                    // subtree, so the two lookups start from different
                                                                    // roots.
                                                                    val tipProgressBar = ViewBindings.findChildViewById(driverTipView, i2) as ProgressBar?
                                                                    if (tipProgressBar != null) {
                                                                        i2 = 2131365591
                                                                        // Two TextViews follow; both are required and both
                                                                        // become fields of the driver tip binding in this
                                                                        // order.
                                                                        val tipDriverTitle = ViewBindings.findChildViewById(driverTipView, i2) as TextView?
                                                                        if (tipDriverTitle != null) {
                                                                            i2 = 2131366265
                                                                            // The second TextView of the pair.
                                                                            val tipPercentageTitle = ViewBindings.findChildViewById(driverTipView, i2) as TextView?
                                                                            if (tipPercentageTitle != null) {
                                                                                i2 = 2131366653
                                                                                // Kept as a plain View with no cast; any view class
                                                                                // with this ID satisfies the check.
                                                                                val topBorderDriverTip = ViewBindings.findChildViewById(driverTipView, i2)
                                                                                if (topBorderDriverTip != null) {
                                                                                    i2 = 2131366654
                                                                                    // Last driver tip lookup; if it returns null, i2 is
                                                                                    // 2131366654 when the driver tip throw runs.
                                                                                    val topBorderDriverTipBg = ViewBindings.findChildViewById(driverTipView, i2)
                                                                                    if (topBorderDriverTipBg != null) {
                                                                                        // Built only after all ten lookups under
                                                                                        // driverTipView succeed. Nine of the found views,
                                                                                        // plus the container as root, fill its constructor.
                                                                                        // The container is cast to ConstraintLayout with a
                                                                                        // non-null cast, so a container of another class
                                                                                        // throws ClassCastException here even though every
                                                                                        // child was found.
                                                                                        val driverTipBinding = CheckoutDriverTipBinding(driverTipView as ConstraintLayout, tipEditText, tipButton, driverTipInfo, driverTipInfoButton, tipProgressBar, tipDriverTitle, tipPercentageTitle, topBorderDriverTip, topBorderDriverTipBg)
                                                                                        // Root-level lookups resume with i. If one of the
                                                                                        // next four fails, control leaves through the throw
                                                                                        // placed just after the driver tip binding's success
                                                                                        // branch, which still reads i against view's
                                                                                        // resources.
                                                                                        i = 2131363132
                                                                                        // Cast to the project's PhoneNumberEditText; it is
                                                                                        // stored on the outer binding right after
                                                                                        // driverTipBinding.
                                                                                        val phoneNumberEditText = ViewBindings.findChildViewById(view, i) as PhoneNumberEditText?
                                                                                        if (phoneNumberEditText != null) {
                                                                                            i = 2131363259
                                                                                            // A constraint Group is itself a view in the
                                                                                            // hierarchy, so it can be found by ID like any other
                                                                                            // child.
                                                                                            val inputOptionGroup = ViewBindings.findChildViewById(view, i) as Group?
                                                                                            if (inputOptionGroup != null) {
                                                                                                i = 2131363377
                                                                                                // This ImageView is required but thrown away: only
                                                                                                // the null test uses it, and it does not appear
                                                                                                // among the constructor arguments.
                                                                                                if ((ViewBindings.findChildViewById(view, i) as ImageView?) != null) {
                                                                                                    i = 2131363540
                                                                                                    // The confirmation sheet is first found as a plain
                                                                                                    // View; its CoordinatorLayout type is only enforced
                                                                                                    // after two of its children have been found.
                                                                                                    val confirmationSheet = ViewBindings.findChildViewById(view, i)
                                                                                                    if (confirmationSheet != null) {
                                                                                                        // i3 does for the confirmation sheet what i2 does
                                                                                                        // for the driver tip: the throw reached when a sheet
                                                                                                        // lookup fails resolves the name through
                                                                                                        // confirmationSheet's resources. Example: a missing
                                                                                                        // sheet title leaves i3 at 2131366408 when that
                                                                                                        // throw runs, while i stays at 2131363540.
                                                                                                        var i3 = 2131362298
                                                                                                        // Every sheet lookup searches only below
                                                                                                        // confirmationSheet, so views with these IDs
                                                                                                        // elsewhere in the layout are not considered.
                                                                                                        val closeSheetLayout = ViewBindings.findChildViewById(confirmationSheet, i3) as ConstraintLayout?
                                                                                                        if (closeSheetLayout != null) {
                                                                                                            i3 = 2131362350
                                                                                                            // Cast to MaterialButton; once it is found, the
                                                                                                            // sheet root is cast before the remaining sheet
                                                                                                            // lookups run.
                                                                                                            val continueButton = ViewBindings.findChildViewById(confirmationSheet, i3) as MaterialButton?
                                                                                                            if (continueButton != null) {
                                                                                                                // The cast sits between lookups, after the continue
                                                                                                                // button and before the icon, so a sheet root of
                                                                                                                // another class throws ClassCastException even if
                                                                                                                // later sheet children are missing.
                                                                                                                val sheetRoot = confirmationSheet as CoordinatorLayout
                                                                                                                i3 = 2131363425
                                                                                                                // Icon, title and message are looked up in that
                                                                                                                // order and are also passed to the sheet binding
                                                                                                                // first, ahead of the layouts and button found
                                                                                                                // earlier.
                                                                                                                val sheetIcon = ViewBindings.findChildViewById(confirmationSheet, i3) as ImageView?
                                                                                                                if (sheetIcon != null) {
                                                                                                                    i3 = 2131366408
                                                                                                                    // If this lookup returns null, i3 is 2131366408 when
                                                                                                                    // the sheet throw runs.
                                                                                                                    val sheetTitle = ViewBindings.findChildViewById(confirmationSheet, i3) as TextView?
                                                                                                                    if (sheetTitle != null) {
                                                                                                                        i3 = 2131366409
                                                                                                                        // Last sheet lookup; once it succeeds, the sheet
                                                                                                                        // binding can be built from seven arguments.
                                                                                                                        val sheetMessage = ViewBindings.findChildViewById(confirmationSheet, i3) as TextView?
                                                                                                                        if (sheetMessage != null) {
                                                                                                                            // sheetRoot fills two constructor parameters, so
                                                                                                                            // both refer to the same CoordinatorLayout instance.
                                                                                                                            // The argument order differs from lookup order:
                                                                                                                            // icon, title and message come first, then the close
                                                                                                                            // layout, the root twice and the continue button.
                                                                                                                            val confirmationBinding = BottomSheetCheckoutConfirmationBinding(sheetIcon, sheetTitle, sheetMessage, closeSheetLayout, sheetRoot, sheetRoot, continueButton)
                                                                                                                            // From here on, each root-level lookup either
                                                                                                                            // succeeds or drops to the throw placed directly
                                                                                                                            // after the sheet binding's success branch, which
                                                                                                                            // reads i against view's resources.
                                                                                                                            i = 2131363541
                                                                                                                            // Found as a plain View because the next step hands
                                                                                                                            // it to a binding's bind method instead of storing
                                                                                                                            // it directly.
                                                                                                                            val giftCardPaymentHeader = ViewBindings.findChildViewById(view, i)
                                                                                                                            if (giftCardPaymentHeader != null) {
                                                                                                                                // The included subtree's binding comes from its own
                                                                                                                                // bind method instead of lookups made here. The
                                                                                                                                // outer binding stores that sub-binding, not
                                                                                                                                // giftCardPaymentHeader.
                                                                                                                                val giftCardBinding = CheckoutPaymentMethodGiftCardBinding.bind(giftCardPaymentHeader)
                                                                                                                                i = 2131363542
                                                                                                                                // Same pattern as the gift card header: the view is
                                                                                                                                // found, then wrapped by
                                                                                                                                // CheckoutPaymentMethodCardBinding.bind.
                                                                                                                                val paymentHeader = ViewBindings.findChildViewById(view, i)
                                                                                                                                if (paymentHeader != null) {
                                                                                                                                    // Only cardBinding reaches the outer binding;
                                                                                                                                    // paymentHeader itself is not passed on.
                                                                                                                                    val cardBinding = CheckoutPaymentMethodCardBinding.bind(paymentHeader)
                                                                                                                                    i = 2131363543
                                                                                                                                    // Third of four payment headers; each is required,
                                                                                                                                    // and their bindings are passed to the outer binding
                                                                                                                                    // in this order.
                                                                                                                                    val promoPaymentHeader = ViewBindings.findChildViewById(view, i)
                                                                                                                                    if (promoPaymentHeader != null) {
                                                                                                                                        // Stored as promoBinding, between the card and snap
                                                                                                                                        // bindings in the constructor.
                                                                                                                                        val promoBinding = CheckoutPaymentMethodPromoBinding.bind(promoPaymentHeader)
                                                                                                                                        i = 2131363544
                                                                                                                                        // Fourth payment header; a missing one stops the
                                                                                                                                        // chain before the step indicator is looked up.
                                                                                                                                        val snapCardPaymentHeader = ViewBindings.findChildViewById(view, i)
                                                                                                                                        if (snapCardPaymentHeader != null) {
                                                                                                                                            // Like the other header bindings, this is built as
                                                                                                                                            // soon as its root is found, before any later lookup
                                                                                                                                            // can fail.
                                                                                                                                            val snapBinding = CheckoutPaymentMethodSnapBinding.bind(snapCardPaymentHeader)
                                                                                                                                            i = 2131363545
                                                                                                                                            // The step indicator's root is found here and
                                                                                                                                            // wrapped by its binding on the next step.
                                                                                                                                            val stepIndicatorView = ViewBindings.findChildViewById(view, i)
                                                                                                                                            if (stepIndicatorView != null) {
                                                                                                                                                // stepIndicatorBinding is passed to the outer
                                                                                                                                                // binding right after the four payment header
                                                                                                                                                // bindings.
                                                                                                                                                val stepIndicatorBinding = CheckoutStepIndicatorBinding.bind(stepIndicatorView)
                                                                                                                                                // This ID is taken from the R class rather than
                                                                                                                                                // given as a literal; the lookup and failure
                                                                                                                                                // handling are the same as for the literal IDs.
                                                                                                                                                i = R.id.toolbar
                                                                                                                                                val toolbarView = ViewBindings.findChildViewById(view, i)
                                                                                                                                                if (toolbarView != null) {
                                                                                                                                                    // The toolbar subtree gets its binding from
                                                                                                                                                    // ToolbarBasicBinding.bind, and the outer binding
                                                                                                                                                    // stores only that binding.
                                                                                                                                                    val toolbarBinding = ToolbarBasicBinding.bind(toolbarView)
                                                                                                                                                    i = 2131363612
                                                                                                                                                    // Last of the included subtrees; its binding is the
                                                                                                                                                    // final nested binding passed to the outer
                                                                                                                                                    // constructor.
                                                                                                                                                    val totalsView = ViewBindings.findChildViewById(view, i)
                                                                                                                                                    if (totalsView != null) {
                                                                                                                                                        // totalsBinding sits between toolbarBinding and
                                                                                                                                                        // infoButtonIcon among the constructor arguments.
                                                                                                                                                        val totalsBinding = CartTotalsBinding.bind(totalsView)
                                                                                                                                                        i = 2131363772
                                                                                                                                                        // Unlike the ImageView checked earlier and
                                                                                                                                                        // discarded, this one is kept and passed to the
                                                                                                                                                        // outer binding.
                                                                                                                                                        val infoButtonIcon = ViewBindings.findChildViewById(view, i) as ImageView?
                                                                                                                                                        if (infoButtonIcon != null) {
                                                                                                                                                            i = 2131363871
                                                                                                                                                            // Presence-only check: the ConstraintLayout must
                                                                                                                                                            // exist, but it is not stored.
                                                                                                                                                            if ((ViewBindings.findChildViewById(view, i) as ConstraintLayout?) != null) {
                                                                                                                                                                i = 2131363880
                                                                                                                                                                // Another presence-only ConstraintLayout; if it is
                                                                                                                                                                // missing, i is 2131363880 when the post-sheet throw
                                                                                                                                                                // runs.
                                                                                                                                                                if ((ViewBindings.findChildViewById(view, i) as ConstraintLayout?) != null) {
                                                                                                                                                                    i = 2131363924
                                                                                                                                                                    // Kept as a plain View and stored as
                                                                                                                                                                    // paymentHeaderDivider.
                                                                                                                                                                    val paymentHeaderDivider = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                    if (paymentHeaderDivider != null) {
                                                                                                                                                                        i = 2131363926
                                                                                                                                                                        // Two more presence-only ConstraintLayouts follow;
                                                                                                                                                                        // neither reaches the binding.
                                                                                                                                                                        if ((ViewBindings.findChildViewById(view, i) as ConstraintLayout?) != null) {
                                                                                                                                                                            i = 2131364007
                                                                                                                                                                            // The second of the pair; after it, lookups go back
                                                                                                                                                                            // to views that are kept.
                                                                                                                                                                            if ((ViewBindings.findChildViewById(view, i) as ConstraintLayout?) != null) {
                                                                                                                                                                                i = 2131364010
                                                                                                                                                                                // Cast to TextInputLayout, so a plain EditText at
                                                                                                                                                                                // this ID would throw ClassCastException rather than
                                                                                                                                                                                // count as missing.
                                                                                                                                                                                val phoneNumberInputLayout = ViewBindings.findChildViewById(view, i) as TextInputLayout?
                                                                                                                                                                                if (phoneNumberInputLayout != null) {
                                                                                                                                                                                    i = 2131364018
                                                                                                                                                                                    // The modal preview and its container are both
                                                                                                                                                                                    // required ConstraintLayouts and are stored in this
                                                                                                                                                                                    // order.
                                                                                                                                                                                    val addressModalPreview = ViewBindings.findChildViewById(view, i) as ConstraintLayout?
                                                                                                                                                                                    if (addressModalPreview != null) {
                                                                                                                                                                                        i = 2131364019
                                                                                                                                                                                        // The container is looked up separately from the
                                                                                                                                                                                        // preview, so either one missing aborts inflation
                                                                                                                                                                                        // with its own ID in the message.
                                                                                                                                                                                        val addressModalPreviewContainer = ViewBindings.findChildViewById(view, i) as ConstraintLayout?
                                                                                                                                                                                        if (addressModalPreviewContainer != null) {
                                                                                                                                                                                            i = 2131364386
                                                                                                                                                                                            // Presence-only NestedScrollView check; the scroll
                                                                                                                                                                                            // view is never passed to the binding.
                                                                                                                                                                                            if ((ViewBindings.findChildViewById(view, i) as NestedScrollView?) != null) {
                                                                                                                                                                                                i = 2131364559
                                                                                                                                                                                                // Eleven placeholder views follow, all kept as plain
                                                                                                                                                                                                // Views with no cast: five names, then five values
                                                                                                                                                                                                // in the same order, then a total. Any view class
                                                                                                                                                                                                // with these IDs passes.
                                                                                                                                                                                                val cartTotalPlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                if (cartTotalPlaceholder != null) {
                                                                                                                                                                                                    i = 2131364560
                                                                                                                                                                                                    // Second name placeholder; failing here leaves i at
                                                                                                                                                                                                    // 2131364560.
                                                                                                                                                                                                    val chargesTaxesPlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                    if (chargesTaxesPlaceholder != null) {
                                                                                                                                                                                                        i = 2131364561
                                                                                                                                                                                                        // Third of the five name placeholders.
                                                                                                                                                                                                        val convenienceFeePlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                        if (convenienceFeePlaceholder != null) {
                                                                                                                                                                                                            i = 2131364562
                                                                                                                                                                                                            // Fourth of the five name placeholders.
                                                                                                                                                                                                            val deliveryFeePlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                            if (deliveryFeePlaceholder != null) {
                                                                                                                                                                                                                i = 2131364563
                                                                                                                                                                                                                // Last name placeholder; the value placeholders that
                                                                                                                                                                                                                // follow repeat the same five entries.
                                                                                                                                                                                                                val driverTipPlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                                if (driverTipPlaceholder != null) {
                                                                                                                                                                                                                    i = 2131364611
                                                                                                                                                                                                                    // First value placeholder, matching the first name
                                                                                                                                                                                                                    // placeholder.
                                                                                                                                                                                                                    val cartTotalValuePlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                                    if (cartTotalValuePlaceholder != null) {
                                                                                                                                                                                                                        i = 2131364612
                                                                                                                                                                                                                        // Second value placeholder.
                                                                                                                                                                                                                        val chargesTaxesValuePlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                                        if (chargesTaxesValuePlaceholder != null) {
                                                                                                                                                                                                                            i = 2131364613
                                                                                                                                                                                                                            // Third value placeholder.
                                                                                                                                                                                                                            val convenienceFeeValuePlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                                            if (convenienceFeeValuePlaceholder != null) {
                                                                                                                                                                                                                                i = 2131364614
                                                                                                                                                                                                                                // Fourth value placeholder.
                                                                                                                                                                                                                                val deliveryFeeValuePlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                                                if (deliveryFeeValuePlaceholder != null) {
                                                                                                                                                                                                                                    i = 2131364615
                                                                                                                                                                                                                                    // Fifth value placeholder, matching the last name
                                                                                                                                                                                                                                    // placeholder.
                                                                                                                                                                                                                                    val driverTipValuePlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                                                    if (driverTipValuePlaceholder != null) {
                                                                                                                                                                                                                                        i = 2131364619
                                                                                                                                                                                                                                        // The total placeholder ends the placeholder group
                                                                                                                                                                                                                                        // and is passed right after the value placeholders.
                                                                                                                                                                                                                                        val totalPlaceholder = ViewBindings.findChildViewById(view, i)
                                                                                                                                                                                                                                        if (totalPlaceholder != null) {
                                                                                                                                                                                                                                            i = 2131364670
                                                                                                                                                                                                                                            // Same ID as the driver tip progress bar, but
                                                                                                                                                                                                                                            // searched from the whole layout rather than from
                                                                                                                                                                                                                                            // the driver tip subtree. The result is stored as
                                                                                                                                                                                                                                            // progressBar on the outer binding, separate from
                                                                                                                                                                                                                                            // the tip binding's copy.
                                                                                                                                                                                                                                            val progressBar = ViewBindings.findChildViewById(view, i) as ProgressBar?
                                                                                                                                                                                                                                            if (progressBar != null) {
                                                                                                                                                                                                                                                i = 2131365422
                                                                                                                                                                                                                                                // The last seven lookups are all TextViews, each
                                                                                                                                                                                                                                                // cast to TextView and each kept.
                                                                                                                                                                                                                                                val phoneNumberErrorMessage = ViewBindings.findChildViewById(view, i) as TextView?
                                                                                                                                                                                                                                                if (phoneNumberErrorMessage != null) {
                                                                                                                                                                                                                                                    i = 2131365430
                                                                                                                                                                                                                                                    // Kept as promoExpand; a missing one leaves i at
                                                                                                                                                                                                                                                    // 2131365430 for the error message.
                                                                                                                                                                                                                                                    val promoExpand = ViewBindings.findChildViewById(view, i) as TextView?
                                                                                                                                                                                                                                                    if (promoExpand != null) {
                                                                                                                                                                                                                                                        i = 2131365431
                                                                                                                                                                                                                                                        // First of three summary amount TextViews looked up
                                                                                                                                                                                                                                                        // in a row.
                                                                                                                                                                                                                                                        val summaryCartTotal = ViewBindings.findChildViewById(view, i) as TextView?
                                                                                                                                                                                                                                                        if (summaryCartTotal != null) {
                                                                                                                                                                                                                                                            i = 2131365436
                                                                                                                                                                                                                                                            // Second summary amount TextView.
                                                                                                                                                                                                                                                            val summaryEstimatedTax = ViewBindings.findChildViewById(view, i) as TextView?
                                                                                                                                                                                                                                                            if (summaryEstimatedTax != null) {
                                                                                                                                                                                                                                                                i = 2131365802
                                                                                                                                                                                                                                                                // Third summary amount TextView.
                                                                                                                                                                                                                                                                val summaryOrderTotal = ViewBindings.findChildViewById(view, i) as TextView?
                                                                                                                                                                                                                                                                if (summaryOrderTotal != null) {
                                                                                                                                                                                                                                                                    i = 2131365803
                                                                                                                                                                                                                                                                    // Kept as summaryTitle, next to last among the
                                                                                                                                                                                                                                                                    // constructor arguments.
                                                                                                                                                                                                                                                                    val summaryTitle = ViewBindings.findChildViewById(view, i) as TextView?
                                                                                                                                                                                                                                                                    if (summaryTitle != null) {
                                                                                                                                                                                                                                                                        i = 2131365957
                                                                                                                                                                                                                                                                        // Final lookup; if it returns null, i is 2131365957
                                                                                                                                                                                                                                                                        // and the post-sheet throw reports it.
                                                                                                                                                                                                                                                                        val orderIdentifier = ViewBindings.findChildViewById(view, i) as TextView?
                                                                                                                                                                                                                                                                        if (orderIdentifier != null) {
                                                                                                                                                                                                                                                                            // Reached only when every lookup above succeeded.
                                                                                                                                                                                                                                                                            // The root is cast to ConstraintLayout with a
                                                                                                                                                                                                                                                                            // non-null cast. Arguments follow lookup order, with
                                                                                                                                                                                                                                                                            // each nested binding standing where its container
                                                                                                                                                                                                                                                                            // was found. The discarded presence-only views,
                                                                                                                                                                                                                                                                            // driverTipView and confirmationSheet are not passed
                                                                                                                                                                                                                                                                            // themselves.
                                                                                                                                                                                                                                                                            return FragmentCheckoutSummaryBinding(view as ConstraintLayout, addPaymentButton, checkoutAddressView, checkoutTimeSlotView, checkoutCartItemsView, checkoutDeliveryInstructionView, summaryDivider, driverTipLayout, driverTipFirstDivider, driverTipSecondDivider, driverTipBinding, phoneNumberEditText, inputOptionGroup, confirmationBinding, giftCardBinding, cardBinding, promoBinding, snapBinding, stepIndicatorBinding, toolbarBinding, totalsBinding, infoButtonIcon, paymentHeaderDivider, phoneNumberInputLayout, addressModalPreview, addressModalPreviewContainer, cartTotalPlaceholder, chargesTaxesPlaceholder, convenienceFeePlaceholder, deliveryFeePlaceholder, driverTipPlaceholder, cartTotalValuePlaceholder, chargesTaxesValuePlaceholder, convenienceFeeValuePlaceholder, deliveryFeeValuePlaceholder, driverTipValuePlaceholder, totalPlaceholder, progressBar, phoneNumberErrorMessage, promoExpand, summaryCartTotal, summaryEstimatedTax, summaryOrderTotal, summaryTitle, orderIdentifier)
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                            // Reached only when a root-level lookup from the
                                                                                                                            // gift card header onward fails; i holds that
                                                                                                                            // lookup's ID, for example 2131365957 if only the
                                                                                                                            // order identifier is missing. getResourceName
                                                                                                                            // returns the full package:type/entry name, and
                                                                                                                            // throws Resources.NotFoundException instead if the
                                                                                                                            // ID is unknown to those resources.
                                                                                                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // Reached when a lookup inside the confirmation
                                                                                                        // sheet fails; the message reads i3, not i. A sheet
                                                                                                        // root of the wrong class throws from the cast
                                                                                                        // before this point, once the close layout and
                                                                                                        // continue button have been found.
                                                                                                        throw NullPointerException("Missing required view with ID: " + confirmationSheet.resources.getResourceName(i3))
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        // Reached when one of the four root-level lookups
                                                                                        // between the driver tip binding and the
                                                                                        // confirmation sheet fails: the phone number field,
                                                                                        // the input option group, the discarded ImageView or
                                                                                        // the sheet itself. Failures deeper in the chain
                                                                                        // throw earlier and never get here.
                                                                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when any of the ten lookups under
                                                // driverTipView fails; the ID comes from i2 and is
                                                // resolved through the container's resources.
                                                throw NullPointerException("Missing required view with ID: " + driverTipView.resources.getResourceName(i2))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Catches only the first batch of ten root-level lookups, from the sticky button through
        // the driver tip container. Every later failure has its own throw, so by this point i is
        // always one of those ten IDs.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    /**
     * The class declares no fields of its own, so one instance serves every caller. Arity 3
     * matches the three parameters of invoke. The owner class, the name and the JVM descriptor
     * identify the inflate method taking a LayoutInflater, a ViewGroup and a boolean and returning
     * FragmentCheckoutSummaryBinding.
     */
    companion object {
        @JvmField
        val INSTANCE = CheckoutSummaryFragment1(
            3,
            FragmentCheckoutSummaryBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welvozo/squishedpea/databinding/FragmentCheckoutSummaryBinding;",
            0
        )
    }
}
