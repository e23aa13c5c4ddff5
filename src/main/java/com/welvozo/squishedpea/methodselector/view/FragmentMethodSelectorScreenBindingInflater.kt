/*
 * Inflates the method selector screen layout and turns its view tree into a
 * FragmentMethodSelectorScreenBinding, building the nested delivery, in-store, pickup, toolbar and
 * selected time slot bindings along the way. The object is a three-argument function, so it can be
 * passed to code that expects an inflate callback. Each call makes one straight pass: inflate,
 * optionally attach, look up each required child by id, then construct the bindings from the
 * inside out. Any lookup that finds nothing throws at once through missingView, so the first
 * absent view stops inflation and no partial binding is returned.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorScreenBinding
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorScreenDeliveryBinding
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorScreenInStoreBinding
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorScreenPickupBinding
import com.welvozo.squishedpea.databinding.SelectedTimeSlotBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object of arity 3 whose reflection metadata names
 * FragmentMethodSelectorScreenBinding.inflate with its JVM signature, while its own invoke
 * performs the inflation.
 */
internal object FragmentMethodSelectorScreenBindingInflater : FunctionReferenceImpl(
    3,
    FragmentMethodSelectorScreenBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welvozo/squishedpea/databinding/FragmentMethodSelectorScreenBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMethodSelectorScreenBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMethodSelectorScreenBinding {
        // Inflating with attach false and adding the root afterwards keeps the root view as the
        // value worked on below; when attachToParent is true but parent is null, the !! throws
        // NullPointerException.
        val root = inflater.inflate(R.layout.fragment_method_selector_screen, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        // findChildViewById searches the descendants of root, and each nullable cast turns a miss
        // into the elvis throw; a view that is found but has a different class fails with
        // ClassCastException instead.
        val materialButton = ViewBindings.findChildViewById(root, 2131362510) as MaterialButton?
            ?: throw missingView(root, 2131362510)
        val button = ViewBindings.findChildViewById(root, 2131362657) as Button?
            ?: throw missingView(root, 2131362657)
        // The result is discarded: this view only has to exist, so a layout without it fails here
        // even though the binding never holds it.
        ViewBindings.findChildViewById(root, 2131362796) as ConstraintLayout?
            ?: throw missingView(root, 2131362796)

        // Delivery section
        val deliveryRoot = ViewBindings.findChildViewById(root, 2131362940) as View?
            ?: throw missingView(root, 2131362940)
        // Lookups under deliveryRoot search only that section, so ids reused by other sections
        // resolve to the delivery copy here.
        val button2 = ViewBindings.findChildViewById(deliveryRoot, 2131362397) as Button?
            ?: throw missingView(deliveryRoot, 2131362397)
        val button3 = ViewBindings.findChildViewById(deliveryRoot, 2131362518) as Button?
            ?: throw missingView(deliveryRoot, 2131362518)
        val deliveryTimeSlotView = ViewBindings.findChildViewById(deliveryRoot, 2131362941) as View?
            ?: throw missingView(deliveryRoot, 2131362941)
        // The time slot view gets its own binding, which runs its own required-view checks inside
        // that subtree.
        val selectedTimeSlotBinding = SelectedTimeSlotBinding.bind(deliveryTimeSlotView)
        val deliveryChildView = ViewBindings.findChildViewById(deliveryRoot, R.id.firstDivider) as View?
            ?: throw missingView(deliveryRoot, R.id.firstDivider)
        // This id is also looked up under the in-store and pickup roots, and each call finds the
        // copy inside its own section.
        ViewBindings.findChildViewById(deliveryRoot, 2131363798) as ImageView?
            ?: throw missingView(deliveryRoot, 2131363798)
        ViewBindings.findChildViewById(deliveryRoot, 2131363917) as ConstraintLayout?
            ?: throw missingView(deliveryRoot, 2131363917)
        val constraintLayout2 = ViewBindings.findChildViewById(deliveryRoot, 2131364057) as ConstraintLayout?
            ?: throw missingView(deliveryRoot, 2131364057)
        val textView = ViewBindings.findChildViewById(deliveryRoot, 2131365544) as TextView?
            ?: throw missingView(deliveryRoot, 2131365544)
        val textView2 = ViewBindings.findChildViewById(deliveryRoot, 2131365554) as TextView?
            ?: throw missingView(deliveryRoot, 2131365554)
        // Casting deliveryRoot to ConstraintLayout throws ClassCastException if the section root
        // is another type; the two presence-only views above are not passed in.
        val fragmentMethodSelectorScreenDeliveryBinding = FragmentMethodSelectorScreenDeliveryBinding(
            deliveryRoot as ConstraintLayout, button2, button3, selectedTimeSlotBinding, deliveryChildView,
            constraintLayout2, textView, textView2
        )

        // Section checked for presence only
        val coordinatorRoot = ViewBindings.findChildViewById(root, 2131363535) as View?
            ?: throw missingView(root, 2131363535)
        // Neither coordinatorRoot nor any view under it reaches the returned binding; they are
        // looked up only so that inflation fails if any of them is missing.
        ViewBindings.findChildViewById(coordinatorRoot, 2131362402) as MaterialButton?
            ?: throw missingView(coordinatorRoot, 2131362402)
        ViewBindings.findChildViewById(coordinatorRoot, 2131362575) as MaterialButton?
            ?: throw missingView(coordinatorRoot, 2131362575)
        ViewBindings.findChildViewById(coordinatorRoot, 2131363696) as ImageView?
            ?: throw missingView(coordinatorRoot, 2131363696)
        ViewBindings.findChildViewById(coordinatorRoot, 2131363861) as ConstraintLayout?
            ?: throw missingView(coordinatorRoot, 2131363861)
        // This bare cast throws ClassCastException unless the section root is a CoordinatorLayout,
        // and it smart-casts coordinatorRoot for the two lookups that follow.
        coordinatorRoot as CoordinatorLayout
        ViewBindings.findChildViewById(coordinatorRoot, 2131365389) as TextView?
            ?: throw missingView(coordinatorRoot, 2131365389)
        ViewBindings.findChildViewById(coordinatorRoot, 2131365390) as TextView?
            ?: throw missingView(coordinatorRoot, 2131365390)

        val toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar) as View?
            ?: throw missingView(root, R.id.toolbar)
        // The toolbar's own child checks are left to ToolbarBasicBinding.bind.
        val toolbarBasicBinding = ToolbarBasicBinding.bind(toolbarView)

        // In-store section
        val inStoreRoot = ViewBindings.findChildViewById(root, 2131363626) as View?
            ?: throw missingView(root, 2131363626)
        val button4 = ViewBindings.findChildViewById(inStoreRoot, 2131362359) as Button?
            ?: throw missingView(inStoreRoot, 2131362359)
        val button5 = ViewBindings.findChildViewById(inStoreRoot, 2131362519) as Button?
            ?: throw missingView(inStoreRoot, 2131362519)
        ViewBindings.findChildViewById(inStoreRoot, 2131363798) as ImageView?
            ?: throw missingView(inStoreRoot, 2131363798)
        ViewBindings.findChildViewById(inStoreRoot, 2131363971) as ConstraintLayout?
            ?: throw missingView(inStoreRoot, 2131363971)
        val constraintLayout3 = ViewBindings.findChildViewById(inStoreRoot, 2131363972) as ConstraintLayout?
            ?: throw missingView(inStoreRoot, 2131363972)
        // This TextView id and the next two are also used in the pickup section; scoping each
        // lookup to its own section root keeps the copies apart.
        val textView3 = ViewBindings.findChildViewById(inStoreRoot, 2131365965) as TextView?
            ?: throw missingView(inStoreRoot, 2131365965)
        val textView4 = ViewBindings.findChildViewById(inStoreRoot, 2131366210) as TextView?
            ?: throw missingView(inStoreRoot, 2131366210)
        val textView5 = ViewBindings.findChildViewById(inStoreRoot, 2131366211) as TextView?
            ?: throw missingView(inStoreRoot, 2131366211)
        val textView6 = ViewBindings.findChildViewById(inStoreRoot, 2131366213) as TextView?
            ?: throw missingView(inStoreRoot, 2131366213)
        // Arguments are positional and must follow the in-store binding constructor's order; the
        // ImageView and the first ConstraintLayout checked above are left out.
        val fragmentMethodSelectorScreenInStoreBinding = FragmentMethodSelectorScreenInStoreBinding(
            inStoreRoot as ConstraintLayout, button4, button5, constraintLayout3, textView3, textView4,
            textView5, textView6
        )

        ViewBindings.findChildViewById(root, 2131364256) as ConstraintLayout?
            ?: throw missingView(root, 2131364256)

        // Pickup section
        val pickupRoot = ViewBindings.findChildViewById(root, 2131364610) as View?
            ?: throw missingView(root, 2131364610)
        val button6 = ViewBindings.findChildViewById(pickupRoot, 2131362472) as Button?
            ?: throw missingView(pickupRoot, 2131362472)
        val button7 = ViewBindings.findChildViewById(pickupRoot, 2131362520) as Button?
            ?: throw missingView(pickupRoot, 2131362520)
        // Same id as deliveryChildView (R.id.firstDivider), resolved under pickupRoot so the two sections
        // stay distinct.
        val pickupChildView = ViewBindings.findChildViewById(pickupRoot, R.id.firstDivider) as View?
            ?: throw missingView(pickupRoot, R.id.firstDivider)
        ViewBindings.findChildViewById(pickupRoot, 2131363798) as ImageView?
            ?: throw missingView(pickupRoot, 2131363798)
        // Of the three ConstraintLayouts under pickupRoot, the first and third go into the pickup
        // binding and the middle one is only checked for presence.
        val constraintLayout4 = ViewBindings.findChildViewById(pickupRoot, 2131364013) as ConstraintLayout?
            ?: throw missingView(pickupRoot, 2131364013)
        ViewBindings.findChildViewById(pickupRoot, 2131364014) as ConstraintLayout?
            ?: throw missingView(pickupRoot, 2131364014)
        val constraintLayout5 = ViewBindings.findChildViewById(pickupRoot, 2131364021) as ConstraintLayout?
            ?: throw missingView(pickupRoot, 2131364021)
        val pickupTimeSlotView = ViewBindings.findChildViewById(pickupRoot, 2131365222) as View?
            ?: throw missingView(pickupRoot, 2131365222)
        // This is a second, separate SelectedTimeSlotBinding, bound to the pickup section's time
        // slot view rather than the delivery one.
        val selectedTimeSlotBinding2 = SelectedTimeSlotBinding.bind(pickupTimeSlotView)
        val textView7 = ViewBindings.findChildViewById(pickupRoot, 2131365962) as TextView?
            ?: throw missingView(pickupRoot, 2131365962)
        val textView8 = ViewBindings.findChildViewById(pickupRoot, 2131365965) as TextView?
            ?: throw missingView(pickupRoot, 2131365965)
        val textView9 = ViewBindings.findChildViewById(pickupRoot, 2131366210) as TextView?
            ?: throw missingView(pickupRoot, 2131366210)
        val textView10 = ViewBindings.findChildViewById(pickupRoot, 2131366211) as TextView?
            ?: throw missingView(pickupRoot, 2131366211)
        val textView11 = ViewBindings.findChildViewById(pickupRoot, 2131366212) as TextView?
            ?: throw missingView(pickupRoot, 2131366212)
        val fragmentMethodSelectorScreenPickupBinding = FragmentMethodSelectorScreenPickupBinding(
            pickupRoot as ConstraintLayout, button6, button7, pickupChildView, constraintLayout4,
            constraintLayout5, selectedTimeSlotBinding2, textView7, textView8, textView9, textView10, textView11
        )

        // In the remaining top-level lookups, the ProgressBar and the last TextView go into the
        // result, while the ConstraintLayout between them is only checked for presence.
        val progressBar = ViewBindings.findChildViewById(root, 2131364643) as ProgressBar?
            ?: throw missingView(root, 2131364643)
        ViewBindings.findChildViewById(root, 2131365231) as ConstraintLayout?
            ?: throw missingView(root, 2131365231)
        val textView12 = ViewBindings.findChildViewById(root, 2131365234) as TextView?
            ?: throw missingView(root, 2131365234)

        // Arguments are positional and must follow the binding constructor's order; root must be a
        // CoordinatorLayout or this cast throws ClassCastException.
        return FragmentMethodSelectorScreenBinding(
            root as CoordinatorLayout, materialButton, button, fragmentMethodSelectorScreenDeliveryBinding,
            toolbarBasicBinding, fragmentMethodSelectorScreenInStoreBinding,
            fragmentMethodSelectorScreenPickupBinding, progressBar, textView12
        )
    }

    /**
     * Builds the exception but does not throw it; callers throw it. getResourceName turns the
     * numeric id into its full resource name for the message, and throws
     * Resources.NotFoundException instead if these resources do not know the id.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
