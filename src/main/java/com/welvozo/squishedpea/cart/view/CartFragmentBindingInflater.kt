/*
 * Builds a FragmentCartBinding from R.layout.fragment_cart as a three-argument function object
 * with the same shape as FragmentCartBinding.inflate(LayoutInflater, ViewGroup?, Boolean). The
 * single invoke inflates the layout, optionally attaches it to the parent, then resolves every
 * required view by id, throwing a NullPointerException that names the first absent id. Views
 * inside included layouts are searched under that include's own view and grouped into nested
 * bindings, either through those bindings' bind functions or by calling their constructors here.
 * The nested bindings and the root-level views are then passed positionally to the
 * FragmentCartBinding constructor. Nothing is kept between calls, so each invoke returns a fresh
 * binding over a newly inflated tree.
 */
package com.welvozo.squishedpea.cart.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.PeapodMethodSelection
import com.welvozo.squishedpea.customviews.PeapodMethodSelectionBrowsing
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.databinding.CartOrderMinimumBinding
import com.welvozo.squishedpea.databinding.CartPaymentSectionBinding
import com.welvozo.squishedpea.databinding.FragmentCartBinding
import com.welvozo.squishedpea.databinding.ItemCmsMediumTileBinding
import com.welvozo.squishedpea.databinding.NativeShelfHeaderBinding
import com.welvozo.squishedpea.databinding.PastPurchaseCarouselBinding
import com.welvozo.squishedpea.databinding.ProgressBarBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Returns this followed by other, for example "ab".concat("c") gives "abc"; every missing-view
 * message in this file is built with it.
 */
private fun String.concat(other: String): String = this + other

/**
 * The arity 3, owner class, name "inflate" and JVM signature given to FunctionReferenceImpl
 * describe FragmentCartBinding.inflate as a Kotlin function reference for reflection and equality.
 * Implementing Function3 lets this object be passed wherever a (LayoutInflater, ViewGroup?,
 * Boolean) -> FragmentCartBinding is expected. As an object it is one shared instance with no
 * mutable state, so concurrent callers on the main thread share nothing but the layout resource.
 */
internal object CartFragmentBindingInflater :
    FunctionReferenceImpl(
        3,
        FragmentCartBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welvozo/squishedpea/databinding/FragmentCartBinding;",
        0
    ), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCartBinding> {
    /**
     * p0 is the inflater, p1 the optional parent and p2 the attach flag. Example: invoke(inflater,
     * container, false) returns a binding whose root is not in container; invoke(inflater,
     * container, true) also adds that root as container's last child; invoke(inflater, null,
     * false) inflates without a parent; invoke(inflater, null, true) fails at the !! below.
     */
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentCartBinding {
        // Passing p1 with attachToRoot false lets the inflater build the root's layout params from
        // the parent while leaving the attach decision to the next step; when p1 is null the root
        // gets no parent-derived params.
        val root = p0.inflate(R.layout.fragment_cart, p1, false)
        // p2 true requires a non-null p1, otherwise the !! throws NullPointerException before any
        // lookup runs.
        if (p2) {
            // Attaching happens before every lookup, so if a lookup below throws, the root stays
            // added to p1 although no binding is returned.
            p1!!.addView(root)
        }
        // Every lookup follows one rule: ViewBindings.findChildViewById searches the children of
        // the given view and their descendants in child order, never that view itself, and returns
        // the first match. A null result becomes a NullPointerException whose message ends with
        // Resources.getResourceName in the form package:id/entry, so the first missing id stops
        // the whole inflate.
        val barrierEnd_ConstraintBtnsId = ViewBindings.findChildViewById<Barrier>(root, R.id.barrierEnd_ConstraintBtns)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    root.resources.getResourceName(
                        R.id.barrierEnd_ConstraintBtns
                    )
                )
            )
        val fabConstraint_ConstraintPaySectionContainer =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.fabConstraint_ConstraintPaySectionContainer)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.fabConstraint_ConstraintPaySectionContainer
                        )
                    )
                )
        // The type argument tells findChildViewById what type to return; a view of another class
        // carrying this id fails with ClassCastException at this assignment instead of the
        // missing-view NullPointerException.
        val imgUpArrow_AppCompatBtnSave =
            ViewBindings.findChildViewById<MaterialButton>(root, R.id.imgUpArrow_AppCompatBtnSave)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.imgUpArrow_AppCompatBtnSave
                        )
                    )
                )
        val nestedScrollNestedScrollView =
            ViewBindings.findChildViewById<RecyclerView>(root, R.id.nestedScroll_NestedScrollView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.nestedScroll_NestedScrollView
                        )
                    )
                )
        // Group is a ConstraintLayout helper, looked up like any other view and passed on to
        // FragmentCartBinding as the third view argument.
        val priceBreakdown_Group = ViewBindings.findChildViewById<Group>(root, R.id.priceBreakdown_Group)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    root.resources.getResourceName(
                        R.id.priceBreakdown_Group
                    )
                )
            )
        val GLhorizontalGuidelineFor0and100percentVert =
            ViewBindings.findChildViewById<Guideline>(root, R.id.GLhorizontalGuidelineFor0and100percentVert)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.GLhorizontalGuidelineFor0and100percentVert
                        )
                    )
                )
        val percentMarginHorizontalGLLeftVert =
            ViewBindings.findChildViewById<Guideline>(root, R.id.percentMarginHorizontalGLLeftVert)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.percentMarginHorizontalGLLeftVert
                        )
                    )
                )
        val tooltipImg_AppCompatImgBtnOutOfStockTooltip =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.tooltipImg_AppCompatImgBtnOutOfStockTooltip)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.tooltipImg_AppCompatImgBtnOutOfStockTooltip
                        )
                    )
                )
        val imgClose_AppCompatImgBtnOOSViewClose =
            ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.imgClose_AppCompatImgBtnOOSViewClose)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.imgClose_AppCompatImgBtnOOSViewClose
                        )
                    )
                )
        val swapSave_Layout =
            ViewBindings.findChildViewById<View>(root, R.id.swapSave_Layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.swapSave_Layout
                        )
                    )
                )
        // The swap-save include is found under root by its include id, and its inner views are
        // resolved by BottomsheetSwapSaveBinding.bind rather than by lookups in this method.
        val LayoutRxCartClearanceReason = BottomsheetSwapSaveBinding.bind(swapSave_Layout)
        // The order-minimum include is unpacked here instead of through a bind call: its four
        // children below are searched under this include's view, not under root, so an id that
        // also appears elsewhere in fragment_cart cannot be picked up from outside it.
        val ORLayoutOrderMinimum =
            ViewBindings.findChildViewById<View>(root, R.id.ORLayoutOrderMinimum)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.ORLayoutOrderMinimum
                        )
                    )
                )
        val checkout_CheckoutButton =
            ViewBindings.findChildViewById<CheckoutButton>(ORLayoutOrderMinimum, R.id.checkout_CheckoutButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        ORLayoutOrderMinimum.resources.getResourceName(
                            R.id.checkout_CheckoutButton
                        )
                    )
                )
        // This Group is searched under the order-minimum include, a different scope from
        // priceBreakdown_Group under root.
        val minimumLimit_Group =
            ViewBindings.findChildViewById<Group>(ORLayoutOrderMinimum, R.id.minimumLimit_Group)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        ORLayoutOrderMinimum.resources.getResourceName(
                            R.id.minimumLimit_Group
                        )
                    )
                )
        // If upto is absent from the include, the message reads "Missing required view with ID: "
        // followed by the package, ":id/" and "upto", and no binding is built.
        val upto = ViewBindings.findChildViewById<TextView>(ORLayoutOrderMinimum, R.id.upto)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    ORLayoutOrderMinimum.resources.getResourceName(
                        R.id.upto
                    )
                )
            )
        val orderAnywayOneClickCheckout_MaterialButton =
            ViewBindings.findChildViewById<MaterialButton>(ORLayoutOrderMinimum, R.id.orderAnywayOneClickCheckout_MaterialButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        ORLayoutOrderMinimum.resources.getResourceName(
                            R.id.orderAnywayOneClickCheckout_MaterialButton
                        )
                    )
                )
        // The include view is cast to ConstraintLayout, so its top view has to be one or this
        // throws ClassCastException. The other arguments are positional and must follow
        // CartOrderMinimumBinding's constructor order.
        val LayoutOrderMinimum =
            CartOrderMinimumBinding(
                ORLayoutOrderMinimum as ConstraintLayout,
                checkout_CheckoutButton,
                minimumLimit_Group,
                upto,
                orderAnywayOneClickCheckout_MaterialButton
            )
        val tv_SectionTitle =
            ViewBindings.findChildViewById<View>(root, R.id.tv_SectionTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.tv_SectionTitle
                        )
                    )
                )
        // The section-header include is found under root by the id tv_SectionTitle, and that same
        // view is handed to NativeShelfHeaderBinding.bind to resolve its inside.
        val LayoutSectionHeader = NativeShelfHeaderBinding.bind(tv_SectionTitle)
        val includeCMSTileLayout =
            ViewBindings.findChildViewById<View>(root, R.id.includeCMSTileLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.includeCMSTileLayout
                        )
                    )
                )
        // The CMS tile include's own view serves as its root and is cast to ConstraintLayout; a
        // different top view type throws ClassCastException here.
        val LayoutCMSTileItem =
            includeCMSTileLayout as ConstraintLayout
        // The three tile children are searched under includeCMSTileLayout, so they have to sit
        // inside that include.
        val imgPrimary_ShapeableImageView =
            ViewBindings.findChildViewById<ShapeableImageView>(includeCMSTileLayout, R.id.imgPrimary_ShapeableImageView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        includeCMSTileLayout.resources.getResourceName(
                            R.id.imgPrimary_ShapeableImageView
                        )
                    )
                )
        val txtPrimary_TextView =
            ViewBindings.findChildViewById<TextView>(includeCMSTileLayout, R.id.txtPrimary_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        includeCMSTileLayout.resources.getResourceName(
                            R.id.txtPrimary_TextView
                        )
                    )
                )
        val txtSecondary_TextView =
            ViewBindings.findChildViewById<TextView>(includeCMSTileLayout, R.id.txtSecondary_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        includeCMSTileLayout.resources.getResourceName(
                            R.id.txtSecondary_TextView
                        )
                    )
                )
        // LayoutCMSTileItem is passed twice, once as the binding root and once as a named view
        // field, so both fields refer to the same object.
        val LayoutCMSTileItemBinding =
            ItemCmsMediumTileBinding(
                LayoutCMSTileItem,
                LayoutCMSTileItem,
                imgPrimary_ShapeableImageView,
                txtPrimary_TextView,
                txtSecondary_TextView
            )
        val layoutPastPurchase =
            ViewBindings.findChildViewById<View>(root, R.id.layoutPastPurchase)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.layoutPastPurchase
                        )
                    )
                )
        // The past-purchase include is found under root, then PastPurchaseCarouselBinding.bind
        // resolves its own children.
        val LayoutPastPurchaseBinding =
            PastPurchaseCarouselBinding.bind(layoutPastPurchase)
        // Every lookup from here to the CartPaymentSectionBinding call searches under
        // LinearLayoutOrderPayment, so those ids must exist inside that include; the view is later
        // cast to ConstraintLayout, so the include's top view must be one.
        val LinearLayoutOrderPayment =
            ViewBindings.findChildViewById<View>(root, R.id.LinearLayoutOrderPayment)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.LinearLayoutOrderPayment
                        )
                    )
                )
        val checkout_CMaterialButton =
            ViewBindings.findChildViewById<MaterialButton>(LinearLayoutOrderPayment, R.id.checkout_CMaterialButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.checkout_CMaterialButton
                        )
                    )
                )
        val btnShowLabelOneClickCheckout_AppCompatButton =
            ViewBindings.findChildViewById<AppCompatButton>(LinearLayoutOrderPayment, R.id.btnShowLabelOneClickCheckout_AppCompatButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.btnShowLabelOneClickCheckout_AppCompatButton
                        )
                    )
                )
        val promoPaymentSpends_ConstraintLayoutPromo =
            ViewBindings.findChildViewById<ConstraintLayout>(LinearLayoutOrderPayment, R.id.promoPaymentSpends_ConstraintLayoutPromo)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.promoPaymentSpends_ConstraintLayoutPromo
                        )
                    )
                )
        val promoSpends_ConstraintLayoutPromo =
            ViewBindings.findChildViewById<ConstraintLayout>(LinearLayoutOrderPayment, R.id.promoSpends_ConstraintLayoutPromo)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.promoSpends_ConstraintLayoutPromo
                        )
                    )
                )
        val loyalty_ImgPromo =
            ViewBindings.findChildViewById<ImageView>(LinearLayoutOrderPayment, R.id.loyalty_ImgPromo)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.loyalty_ImgPromo
                        )
                    )
                )
        val orderPaymentFees_LinearLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(LinearLayoutOrderPayment, R.id.orderPaymentFees_LinearLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.orderPaymentFees_LinearLayout
                        )
                    )
                )
        val rightArrow_ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(LinearLayoutOrderPayment, R.id.rightArrow_ConstraintLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.rightArrow_ConstraintLayout
                        )
                    )
                )
        val linearLayoutRoundUp_ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(LinearLayoutOrderPayment, R.id.linearLayoutRoundUp_ConstraintLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.linearLayoutRoundUp_ConstraintLayout
                        )
                    )
                )
        val nestedOrderRoundUp_LinearLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(LinearLayoutOrderPayment, R.id.nestedOrderRoundUp_LinearLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.nestedOrderRoundUp_LinearLayout
                        )
                    )
                )
        val rcvPaymentMethod_RecycleView =
            ViewBindings.findChildViewById<RecyclerView>(LinearLayoutOrderPayment, R.id.rcvPaymentMethod_RecycleView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.rcvPaymentMethod_RecycleView
                        )
                    )
                )
        val roundUpAlternate_ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(LinearLayoutOrderPayment, R.id.roundUpAlternate_ConstraintLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.roundUpAlternate_ConstraintLayout
                        )
                    )
                )
        val taxFees_TextView =
            ViewBindings.findChildViewById<TextView>(LinearLayoutOrderPayment, R.id.taxFees_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.taxFees_TextView
                        )
                    )
                )
        val minimumLimit_TextView =
            ViewBindings.findChildViewById<TextView>(LinearLayoutOrderPayment, R.id.minimumLimit_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.minimumLimit_TextView
                        )
                    )
                )
        val promoPaymentSpends_TextView =
            ViewBindings.findChildViewById<TextView>(LinearLayoutOrderPayment, R.id.promoPaymentSpends_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.promoPaymentSpends_TextView
                        )
                    )
                )
        val promoSpends_TextView =
            ViewBindings.findChildViewById<TextView>(LinearLayoutOrderPayment, R.id.promoSpends_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.promoSpends_TextView
                        )
                    )
                )
        val orderPaymentFees_TextView =
            ViewBindings.findChildViewById<TextView>(LinearLayoutOrderPayment, R.id.orderPaymentFees_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.orderPaymentFees_TextView
                        )
                    )
                )
        val roundUpFeeAmount_TextView =
            ViewBindings.findChildViewById<TextView>(LinearLayoutOrderPayment, R.id.roundUpFeeAmount_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.roundUpFeeAmount_TextView
                        )
                    )
                )
        val orderRoundUp_TextView =
            ViewBindings.findChildViewById<TextView>(LinearLayoutOrderPayment, R.id.orderRoundUp_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.orderRoundUp_TextView
                        )
                    )
                )
        val showHideAlternateCheckout_TextView =
            ViewBindings.findChildViewById<TextView>(LinearLayoutOrderPayment, R.id.showHideAlternateCheckout_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        LinearLayoutOrderPayment.resources.getResourceName(
                            R.id.showHideAlternateCheckout_TextView
                        )
                    )
                )
        // Arguments are positional and must follow CartPaymentSectionBinding's constructor order;
        // many share a type (TextView or ConstraintLayout), so swapping two would still compile
        // yet bind the wrong view to a field.
        val LayoutOrderPaymentFees =
            CartPaymentSectionBinding(
                LinearLayoutOrderPayment as ConstraintLayout,
                checkout_CMaterialButton,
                btnShowLabelOneClickCheckout_AppCompatButton,
                loyalty_ImgPromo,
                orderPaymentFees_LinearLayout,
                nestedOrderRoundUp_LinearLayout,
                rcvPaymentMethod_RecycleView,
                roundUpAlternate_ConstraintLayout,
                taxFees_TextView,
                minimumLimit_TextView,
                promoPaymentSpends_TextView,
                promoSpends_TextView,
                orderPaymentFees_TextView,
                roundUpFeeAmount_TextView,
                orderRoundUp_TextView,
                showHideAlternateCheckout_TextView
            )
        val percentRoundImg_AppCompatImgViewPercentRound =
            ViewBindings.findChildViewById<ImageView>(root, R.id.percentRoundImg_AppCompatImgViewPercentRound)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.percentRoundImg_AppCompatImgViewPercentRound
                        )
                    )
                )
        // These containers are searched from root, which never matches root itself; an id placed
        // on the top ConstraintLayout would not be found and would throw.
        val cartPageTopConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cartPageTopConstraintLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.cartPageTopConstraintLayout
                        )
                    )
                )
        val btnAndPrice =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.btnAndPrice)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.btnAndPrice
                        )
                    )
                )
        val listAndEmptyCartConstraint =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.listAndEmptyCartConstraint)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.listAndEmptyCartConstraint
                        )
                    )
                )
        // Both method-selection views are required: a layout that leaves out either one makes
        // every inflate throw, whether or not the fragment later shows it.
        val PickupViewListAndEmptyCart =
            ViewBindings.findChildViewById<PeapodMethodSelection>(root, R.id.PickupViewListAndEmptyCart)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.PickupViewListAndEmptyCart
                        )
                    )
                )
        val PostCheckoutBrowsingViewListAndEmptyCart =
            ViewBindings.findChildViewById<PeapodMethodSelectionBrowsing>(root, R.id.PostCheckoutBrowsingViewListAndEmptyCart)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.PostCheckoutBrowsingViewListAndEmptyCart
                        )
                    )
                )
        val pbCartOrderLoadingCartEmpty =
            ViewBindings.findChildViewById<View>(root, R.id.pbCartOrderLoadingCartEmpty)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.pbCartOrderLoadingCartEmpty
                        )
                    )
                )
        // The spinner include's own view is cast to ProgressBar, so its top view must be a
        // ProgressBar or this throws ClassCastException.
        val progressBar = pbCartOrderLoadingCartEmpty as ProgressBar
        // ProgressBarBinding receives the same object as both its root and its progress-bar field.
        val ProgressBarCartOrderLoadingCartEmpty =
            ProgressBarBinding(progressBar, progressBar)
        // Searched from root like the other top-level views and distinct from the payment
        // include's RecyclerView.
        val recyclerCartTypes_RecyclerViewCart =
            ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerCartTypes_RecyclerViewCart)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.recyclerCartTypes_RecyclerViewCart
                        )
                    )
                )
        val nested_ScrollView =
            ViewBindings.findChildViewById<NestedScrollView>(root, R.id.nested_ScrollView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.nested_ScrollView
                        )
                    )
                )
        val changeFabConstraint_Barrier =
            ViewBindings.findChildViewById<Barrier>(root, R.id.changeFabConstraint_Barrier)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.changeFabConstraint_Barrier
                        )
                    )
                )
        // Kept as a plain View. The tax, fee, tip, total and savings TextViews after it are
        // searched from root, not from this view, so they are found wherever they sit in the tree,
        // and a duplicate id elsewhere would be matched by child order first.
        val layoutInnerTaxFeesTotal =
            ViewBindings.findChildViewById<View>(root, R.id.layoutInnerTaxFeesTotal)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.layoutInnerTaxFeesTotal
                        )
                    )
                )
        // First of ten root-level TextViews, looked up in the same order in which they fill the
        // last ten FragmentCartBinding arguments.
        val txvLabelTax_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.txvLabelTax_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.txvLabelTax_TextView
                        )
                    )
                )
        val txvOrderDeliveryFees_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.txvOrderDeliveryFees_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.txvOrderDeliveryFees_TextView
                        )
                    )
                )
        val txvOrderDeliveryFeesCredit_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.txvOrderDeliveryFeesCredit_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.txvOrderDeliveryFeesCredit_TextView
                        )
                    )
                )
        val txvOrderTax_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.txvOrderTax_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.txvOrderTax_TextView
                        )
                    )
                )
        val txvOrderTip_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.txvOrderTip_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.txvOrderTip_TextView
                        )
                    )
                )
        val txvOrderTotal_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.txvOrderTotal_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.txvOrderTotal_TextView
                        )
                    )
                )
        val tvSaleSavings_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvSaleSavings_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.tvSaleSavings_TextView
                        )
                    )
                )
        val tvSaleSavingsTotal_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvSaleSavingsTotal_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.tvSaleSavingsTotal_TextView
                        )
                    )
                )
        val tvSalesTxtView_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvSalesTxtView_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.tvSalesTxtView_TextView
                        )
                    )
                )
        val tvYourTotalMessage_TextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvYourTotalMessage_TextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        root.resources.getResourceName(
                            R.id.tvYourTotalMessage_TextView
                        )
                    )
                )
        // The root is cast to ConstraintLayout, so fragment_cart must have one at its top. All
        // thirty arguments are positional and must follow FragmentCartBinding's constructor;
        // exposing another view means adding a lookup above and inserting its value at the
        // matching position here.
        return FragmentCartBinding(
            root as ConstraintLayout,
            imgUpArrow_AppCompatBtnSave,
            nestedScrollNestedScrollView,
            priceBreakdown_Group,
            tooltipImg_AppCompatImgBtnOutOfStockTooltip,
            imgClose_AppCompatImgBtnOOSViewClose,
            LayoutRxCartClearanceReason,
            LayoutOrderMinimum,
            LayoutSectionHeader,
            LayoutCMSTileItemBinding,
            LayoutPastPurchaseBinding,
            LayoutOrderPaymentFees,
            cartPageTopConstraintLayout,
            btnAndPrice,
            listAndEmptyCartConstraint,
            PickupViewListAndEmptyCart,
            PostCheckoutBrowsingViewListAndEmptyCart,
            ProgressBarCartOrderLoadingCartEmpty,
            recyclerCartTypes_RecyclerViewCart,
            layoutInnerTaxFeesTotal,
            txvLabelTax_TextView,
            txvOrderDeliveryFees_TextView,
            txvOrderDeliveryFeesCredit_TextView,
            txvOrderTax_TextView,
            txvOrderTip_TextView,
            txvOrderTotal_TextView,
            tvSaleSavings_TextView,
            tvSaleSavingsTotal_TextView,
            tvSalesTxtView_TextView,
            tvYourTotalMessage_TextView
        )
    }

}
