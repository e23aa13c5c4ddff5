/*
 * Builds the shopping-list screen's view binding from its layout. The shared instance serves as a
 * three-argument function taking an inflater, an optional parent and an attach flag: invoke
 * inflates the layout, optionally attaches it, then bind resolves each required child by ID,
 * including included sub-layouts that are either bound through their own bind methods or assembled
 * here, and passes them positionally to the FragmentShoppingListBinding constructor. Any absent
 * view, or one of the wrong class, ends with an exception rather than a partial binding.
 */
package com.welvozo.squishedpea.shop.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.PeapodSearchBar
import com.welvozo.squishedpea.databinding.BottomStickyPdpBinding
import com.welvozo.squishedpea.databinding.BottomsheetShoplistUpdatedBinding
import com.welvozo.squishedpea.databinding.FragmentShoppingListBinding
import com.welvozo.squishedpea.databinding.LayoutShoppingListEmptyStateBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding
import kotlin.jvm.functions.Function3

/**
 * Holds no fields, so one instance can serve every call; the ParameterName annotations only label
 * the function type's parameters.
 */
internal class ShoppingListInflateFunction :
    Function3<@ParameterName(name = "p0") LayoutInflater, @ParameterName(name = "p1") ViewGroup?, @ParameterName(name = "p2") Boolean, FragmentShoppingListBinding> {
    companion object {
        /**
         * Shared instance for callers that expect a (LayoutInflater, ViewGroup?, Boolean) to
         * binding function.
         */
        val inflateFunction: ShoppingListInflateFunction =
            com.welvozo.squishedpea.shop.view.ShoppingListInflateFunction()
    }

    /**
     * Has the same shape as the static inflate(inflater, parent, attachToParent) of view bindings,
     * so this instance can be passed where such a function is expected.
     */
    override fun invoke(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        attachToParent: Boolean,
    ): FragmentShoppingListBinding {
        // Inflates with attachToRoot false, so the container, if given, supplies layout params
        // while the root is not yet added; attaching is left to the flag below.
        val root: android.view.View = inflater.inflate(R.layout.fragment_shopping_list, container, false)
        if (attachToParent) {
            // With attachToParent true the container must be non-null, otherwise the !! throws
            // NullPointerException.
            container!!.addView(root)
        }
        // Binding runs after any attach, so a missing view throws with the root already added to
        // the container.
        return bind(root)
    }

    // Looks up every child view in layout order; the first missing one fails with its resource name
    private fun bind(root: View): FragmentShoppingListBinding {
        // Each lookup searches the root's descendants. A null result goes to missingView, while a
        // found view of another class fails the cast with ClassCastException; for example, if ID
        // 2131362171 is absent, the call stops here and no later lookup runs.
        val progressBar1 = ViewBindings.findChildViewById(root, 2131362171) as ProgressBar?
            ?: missingView(root, 2131362171)
        val materialButton = ViewBindings.findChildViewById(root, 2131362330) as MaterialButton?
            ?: missingView(root, 2131362330)
        // Result discarded: this view must exist and be a CheckBox, but the binding gets no
        // reference to it.
        ViewBindings.findChildViewById(root, 2131362639) as CheckBox?
            ?: missingView(root, 2131362639)
        val editText = ViewBindings.findChildViewById(root, 2131363072) as EditText?
            ?: missingView(root, 2131363072)
        val imageButton1 = ViewBindings.findChildViewById(root, 2131363361) as ImageButton?
            ?: missingView(root, 2131363361)
        val imageButton2 = ViewBindings.findChildViewById(root, 2131363366) as ImageButton?
            ?: missingView(root, 2131363366)
        val imageButton3 = ViewBindings.findChildViewById(root, 2131363381) as ImageButton?
            ?: missingView(root, 2131363381)
        val imageView1 = ViewBindings.findChildViewById(root, 2131363417) as ImageView?
            ?: missingView(root, 2131363417)
        val imageView2 = ViewBindings.findChildViewById(root, 2131363441) as ImageView?
            ?: missingView(root, 2131363441)
        val imageView3 = ViewBindings.findChildViewById(root, 2131363471) as ImageView?
            ?: missingView(root, 2131363471)
        val imageView4 = ViewBindings.findChildViewById(root, 2131363489) as ImageView?
            ?: missingView(root, 2131363489)
        val imageView5 = ViewBindings.findChildViewById(root, 2131363500) as ImageView?
            ?: missingView(root, 2131363500)
        val imageView6 = ViewBindings.findChildViewById(root, 2131363514) as ImageView?
            ?: missingView(root, 2131363514)
        val imageView7 = ViewBindings.findChildViewById(root, 2131363518) as ImageView?
            ?: missingView(root, 2131363518)

        // The sticky footer include is checked by its own bind, which validates its children; the
        // binding it returns is not kept.
        val stickyView = ViewBindings.findChildViewById(root, R.id.bottomStickyPdp) as View?
            ?: missingView(root, R.id.bottomStickyPdp)
        BottomStickyPdpBinding.bind(stickyView)

        // Bottom-sheet include: its children are looked up under bottomSheetView rather than root,
        // so a view with the same ID elsewhere on the screen does not satisfy them.
        val bottomSheetView = ViewBindings.findChildViewById(root, 2131363526) as View?
            ?: missingView(root, 2131363526)
        // Must sit inside the include; a button with this ID outside bottomSheetView is not found
        // here.
        val bottomSheetButton = ViewBindings.findChildViewById(bottomSheetView, 2131362351) as MaterialButton?
            ?: missingView(bottomSheetView, 2131362351)
        // The include's root must itself be a CoordinatorLayout; this cast runs after the button
        // lookup, so a missing button is reported before a wrong root class.
        val bottomSheetRoot = bottomSheetView as CoordinatorLayout
        val bottomSheetImage = ViewBindings.findChildViewById(bottomSheetView, 2131363694) as AppCompatImageView?
            ?: missingView(bottomSheetView, 2131363694)
        ViewBindings.findChildViewById(bottomSheetView, 2131365356) as AppCompatTextView?
            ?: missingView(bottomSheetView, 2131365356)
        ViewBindings.findChildViewById(bottomSheetView, 2131365359) as AppCompatTextView?
            ?: missingView(bottomSheetView, 2131365359)
        val bottomSheetContent = ViewBindings.findChildViewById(bottomSheetView, 2131366622) as ConstraintLayout?
            ?: missingView(bottomSheetView, 2131366622)
        // The include root fills two constructor slots, once as the binding's root and once as
        // another view field.
        val bottomSheetBinding = BottomsheetShoplistUpdatedBinding(
            bottomSheetRoot,
            bottomSheetButton,
            bottomSheetRoot,
            bottomSheetImage,
            bottomSheetContent,
        )

        // Empty-state include, resolved the same way: children under emptyStateView, with its root
        // cast to ConstraintLayout only after the image check.
        val emptyStateView = ViewBindings.findChildViewById(root, 2131363557) as View?
            ?: missingView(root, 2131363557)
        ViewBindings.findChildViewById(emptyStateView, 2131363711) as ImageView?
            ?: missingView(emptyStateView, 2131363711)
        val emptyStateRoot = emptyStateView as ConstraintLayout
        val emptyStateText1 = ViewBindings.findChildViewById(emptyStateView, 2131365296) as TextView?
            ?: missingView(emptyStateView, 2131365296)
        val emptyStateText2 = ViewBindings.findChildViewById(emptyStateView, 2131366380) as TextView?
            ?: missingView(emptyStateView, 2131366380)
        // Again the include root is passed in two slots.
        val emptyStateBinding = LayoutShoppingListEmptyStateBinding(
            emptyStateText1,
            emptyStateText2,
            emptyStateRoot,
            emptyStateRoot,
        )

        // R.id names here and numeric IDs elsewhere resolve alike, since both are plain int
        // resource IDs.
        val toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar) as View?
            ?: missingView(root, R.id.toolbar)
        // The toolbar include is bound through its own bind, and unlike the sticky footer its
        // binding is kept for the outer constructor.
        val toolbarBinding = ToolbarBasicBinding.bind(toolbarView)

        val constraintLayout1 = ViewBindings.findChildViewById(root, 2131363831) as ConstraintLayout?
            ?: missingView(root, 2131363831)
        val constraintLayout2 = ViewBindings.findChildViewById(root, 2131363833) as ConstraintLayout?
            ?: missingView(root, 2131363833)
        val constraintLayout3 = ViewBindings.findChildViewById(root, 2131363834) as ConstraintLayout?
            ?: missingView(root, 2131363834)
        val constraintLayout4 = ViewBindings.findChildViewById(root, 2131363835) as ConstraintLayout?
            ?: missingView(root, 2131363835)
        val constraintLayout5 = ViewBindings.findChildViewById(root, 2131363898) as ConstraintLayout?
            ?: missingView(root, 2131363898)
        val constraintLayout6 = ViewBindings.findChildViewById(root, 2131363906) as ConstraintLayout?
            ?: missingView(root, 2131363906)
        val constraintLayout7 = ViewBindings.findChildViewById(root, 2131363907) as ConstraintLayout?
            ?: missingView(root, 2131363907)
        val constraintLayout8 = ViewBindings.findChildViewById(root, 2131363975) as ConstraintLayout?
            ?: missingView(root, 2131363975)
        val constraintLayout9 = ViewBindings.findChildViewById(root, 2131364024) as ConstraintLayout?
            ?: missingView(root, 2131364024)
        val constraintLayout10 = ViewBindings.findChildViewById(root, 2131364027) as ConstraintLayout?
            ?: missingView(root, 2131364027)
        // These two lookups only enforce presence and type; the second must be a RelativeLayout,
        // not a ConstraintLayout.
        ViewBindings.findChildViewById(root, 2131364065) as ConstraintLayout?
            ?: missingView(root, 2131364065)
        ViewBindings.findChildViewById(root, 2131364088) as RelativeLayout?
            ?: missingView(root, 2131364088)
        val constraintLayout11 = ViewBindings.findChildViewById(root, 2131364095) as ConstraintLayout?
            ?: missingView(root, 2131364095)
        val constraintLayout12 = ViewBindings.findChildViewById(root, 2131364105) as ConstraintLayout?
            ?: missingView(root, 2131364105)
        val constraintLayout13 = ViewBindings.findChildViewById(root, 2131364106) as ConstraintLayout?
            ?: missingView(root, 2131364106)
        val constraintLayout14 = ViewBindings.findChildViewById(root, 2131364107) as ConstraintLayout?
            ?: missingView(root, 2131364107)
        val constraintLayout15 = ViewBindings.findChildViewById(root, 2131364108) as ConstraintLayout?
            ?: missingView(root, 2131364108)
        val constraintLayout16 = ViewBindings.findChildViewById(root, 2131364109) as ConstraintLayout?
            ?: missingView(root, 2131364109)
        val nestedScrollView = ViewBindings.findChildViewById(root, 2131364387) as NestedScrollView?
            ?: missingView(root, 2131364387)
        // Must be a PeapodSearchBar or a subclass; any other view with this ID fails the cast.
        val searchBar = ViewBindings.findChildViewById(root, 2131364642) as PeapodSearchBar?
            ?: missingView(root, 2131364642)
        val progressBar2 = ViewBindings.findChildViewById(root, 2131364683) as ProgressBar?
            ?: missingView(root, 2131364683)
        val recyclerView1 = ViewBindings.findChildViewById(root, 2131364815) as RecyclerView?
            ?: missingView(root, 2131364815)
        val recyclerView2 = ViewBindings.findChildViewById(root, 2131364852) as RecyclerView?
            ?: missingView(root, 2131364852)
        val recyclerView3 = ViewBindings.findChildViewById(root, 2131364880) as RecyclerView?
            ?: missingView(root, 2131364880)
        val recyclerView4 = ViewBindings.findChildViewById(root, 2131364881) as RecyclerView?
            ?: missingView(root, 2131364881)
        // The screen root must be a CoordinatorLayout; the cast comes late, so a wrong root class
        // shows up only once all earlier lookups have passed.
        val rootLayout = root as CoordinatorLayout
        val textView1 = ViewBindings.findChildViewById(root, 2131365778) as TextView?
            ?: missingView(root, 2131365778)
        val textView2 = ViewBindings.findChildViewById(root, 2131366402) as TextView?
            ?: missingView(root, 2131366402)
        val textView3 = ViewBindings.findChildViewById(root, 2131366403) as TextView?
            ?: missingView(root, 2131366403)
        val textView4 = ViewBindings.findChildViewById(root, 2131366404) as TextView?
            ?: missingView(root, 2131366404)
        val textView5 = ViewBindings.findChildViewById(root, 2131366405) as TextView?
            ?: missingView(root, 2131366405)
        val textView6 = ViewBindings.findChildViewById(root, 2131366419) as TextView?
            ?: missingView(root, 2131366419)
        val textView7 = ViewBindings.findChildViewById(root, 2131366422) as TextView?
            ?: missingView(root, 2131366422)
        val textView8 = ViewBindings.findChildViewById(root, 2131366516) as TextView?
            ?: missingView(root, 2131366516)
        val textView9 = ViewBindings.findChildViewById(root, 2131366517) as TextView?
            ?: missingView(root, 2131366517)
        val textView10 = ViewBindings.findChildViewById(root, 2131366533) as TextView?
            ?: missingView(root, 2131366533)
        val textView11 = ViewBindings.findChildViewById(root, 2131366557) as TextView?
            ?: missingView(root, 2131366557)
        val textView12 = ViewBindings.findChildViewById(root, 2131366559) as TextView?
            ?: missingView(root, 2131366559)
        val textView13 = ViewBindings.findChildViewById(root, 2131366560) as TextView?
            ?: missingView(root, 2131366560)
        val textView14 = ViewBindings.findChildViewById(root, 2131366561) as TextView?
            ?: missingView(root, 2131366561)
        val textView15 = ViewBindings.findChildViewById(root, 2131366566) as TextView?
            ?: missingView(root, 2131366566)
        val textView16 = ViewBindings.findChildViewById(root, 2131366567) as TextView?
            ?: missingView(root, 2131366567)
        val textView17 = ViewBindings.findChildViewById(root, 2131366568) as TextView?
            ?: missingView(root, 2131366568)

        // Arguments are positional and must follow the constructor's parameter order; rootLayout
        // appears both first and again before the text views, filling two slots.
        return FragmentShoppingListBinding(
            rootLayout,
            progressBar1, materialButton, editText, imageButton1, imageButton2,
            imageButton3, imageView1, imageView2, imageView3, imageView4,
            imageView5, imageView6, imageView7, bottomSheetBinding, emptyStateBinding,
            toolbarBinding, constraintLayout1, constraintLayout2, constraintLayout3,
            constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7,
            constraintLayout8, constraintLayout9, constraintLayout10, constraintLayout11,
            constraintLayout12, constraintLayout13, constraintLayout14, constraintLayout15,
            constraintLayout16, nestedScrollView, searchBar, progressBar2, recyclerView1,
            recyclerView2, recyclerView3, recyclerView4, rootLayout,
            textView1, textView2, textView3, textView4, textView5,
            textView6, textView7, textView8, textView9, textView10,
            textView11, textView12, textView13, textView14, textView15,
            textView16, textView17,
        )
    }

    /**
     * Returns Nothing, so every elvis branch type-checks as non-null. The message ends with the
     * full resource name in package:type/entry form, taken from the parent's resources; if the ID
     * is unknown there, getResourceName throws Resources.NotFoundException instead.
     */
    private fun missingView(parent: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
