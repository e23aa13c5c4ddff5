/*
 * Builds the storefront screen's view binding by hand: it inflates the layout, checks that every
 * required child view exists and assembles the nested bindings for the print bottom sheet,
 * toolbar, error panel and progress bars into one FragmentStorefrontBinding. Each lookup runs
 * through ViewBindings.findChildViewById, and missingView turns any absent view into an exception
 * that names the missing resource. Some lookups keep no result and serve only to check that the
 * layout is complete. The object is itself a function value, so it can be passed wherever an
 * inflate-style (inflater, parent, attach) lambda is expected.
 */
package com.welvozo.squishedpea.save.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WayfinderView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.PeapodFilterBar
import com.welvozo.squishedpea.customviews.PeapodSearchBar
import com.welvozo.squishedpea.databinding.BottomSheetPrintViewBinding
import com.welvozo.squishedpea.databinding.FragmentStorefrontBinding
import com.welvozo.squishedpea.databinding.FragmentWeeklyAdErrorBinding
import com.welvozo.squishedpea.databinding.ProgressBarBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding

/**
 * Implements the three-argument function type, so callers can invoke it like a method reference to
 * a generated inflate function.
 */
internal object StorefrontBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentStorefrontBinding {

    /**
     * Builds the binding in four stages: the bottom sheet, the toolbar, the error panel, then the
     * root-level views. Each nested lookup searches only inside its own section's view.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStorefrontBinding {
        // Inflates without attaching so that attaching stays under the caller's control on the
        // next line. All later lookups work the same whether or not the view was attached.
        val view = inflater.inflate(R.layout.fragment_storefront, parent, false)
        // When attachToParent is true, parent must be non-null, or the !! throws a
        // NullPointerException before any lookup runs.
        if (attachToParent) parent!!.addView(view)
        // The result is discarded. The call only makes inflation fail early with a named error if
        // this view is absent from the layout.
        ViewBindings.findChildViewById<Guideline>(view, 2131363288) ?: missingView(view, 2131363288)
        ViewBindings.findChildViewById<Guideline>(view, 2131363289) ?: missingView(view, 2131363289)
        val motionlayout = ViewBindings.findChildViewById<MotionLayout>(view, 2131363303) ?: missingView(view, 2131363303)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363306) ?: missingView(view, 2131363306)
        // Every lookup from here to the binding constructor searches inside this bottom-sheet
        // subtree, not the whole root view.
        val layoutBottomSheetPrintView = ViewBindings.findChildViewById<View>(view, 2131363532) ?: missingView(view, 2131363532)
        ViewBindings.findChildViewById<ConstraintLayout>(layoutBottomSheetPrintView, 2131362294) ?: missingView(layoutBottomSheetPrintView, 2131362294)
        ViewBindings.findChildViewById<AppCompatTextView>(layoutBottomSheetPrintView, 2131362299) ?: missingView(layoutBottomSheetPrintView, 2131362299)
        val materialbutton = ViewBindings.findChildViewById<MaterialButton>(layoutBottomSheetPrintView, 2131362335) ?: missingView(layoutBottomSheetPrintView, 2131362335)
        val materialbutton2 = ViewBindings.findChildViewById<MaterialButton>(layoutBottomSheetPrintView, 2131362337) ?: missingView(layoutBottomSheetPrintView, 2131362337)
        val materialbutton3 = ViewBindings.findChildViewById<MaterialButton>(layoutBottomSheetPrintView, 2131362385) ?: missingView(layoutBottomSheetPrintView, 2131362385)
        val materialbutton4 = ViewBindings.findChildViewById<MaterialButton>(layoutBottomSheetPrintView, 2131362565) ?: missingView(layoutBottomSheetPrintView, 2131362565)
        val snapPageChips = ViewBindings.findChildViewById<Group>(layoutBottomSheetPrintView, 2131362744) ?: missingView(layoutBottomSheetPrintView, 2131362744)
        ViewBindings.findChildViewById<ConstraintLayout>(layoutBottomSheetPrintView, 2131362804) ?: missingView(layoutBottomSheetPrintView, 2131362804)
        val clProgressBarBottomSheet = ViewBindings.findChildViewById<ConstraintLayout>(layoutBottomSheetPrintView, 2131362862) ?: missingView(layoutBottomSheetPrintView, 2131362862)
        val progress = ViewBindings.findChildViewById<View>(layoutBottomSheetPrintView, 2131362868) ?: missingView(layoutBottomSheetPrintView, 2131362868)
        // The cast throws ClassCastException if the view is not a ProgressBar. The same bar is
        // then passed as both the binding's root and its progress field.
        val progressBar = progress as ProgressBar
        val progressBarBinding =
            ProgressBarBinding(progressBar, progressBar)
        val backButton = ViewBindings.findChildViewById<AppCompatImageButton>(layoutBottomSheetPrintView, 2131363434) ?: missingView(layoutBottomSheetPrintView, 2131363434)
        val imgWeeklyAdLogo = ViewBindings.findChildViewById<ShapeableImageView>(layoutBottomSheetPrintView, 2131363492) ?: missingView(layoutBottomSheetPrintView, 2131363492)
        val imageFeaturedAd = ViewBindings.findChildViewById<ImageView>(layoutBottomSheetPrintView, 2131363773) ?: missingView(layoutBottomSheetPrintView, 2131363773)
        val txtPageNoIndicator = ViewBindings.findChildViewById<AppCompatTextView>(layoutBottomSheetPrintView, 2131365774) ?: missingView(layoutBottomSheetPrintView, 2131365774)
        val txtFreeDelivery = ViewBindings.findChildViewById<AppCompatTextView>(layoutBottomSheetPrintView, 2131365775) ?: missingView(layoutBottomSheetPrintView, 2131365775)
        val txtFreeDeliveryValue = ViewBindings.findChildViewById<AppCompatTextView>(layoutBottomSheetPrintView, 2131366017) ?: missingView(layoutBottomSheetPrintView, 2131366017)
        val txtWeeklyAdValidity = ViewBindings.findChildViewById<TextView>(layoutBottomSheetPrintView, 2131366421) ?: missingView(layoutBottomSheetPrintView, 2131366421)
        val txtWeeklyAdPrintLabel = ViewBindings.findChildViewById<TextView>(layoutBottomSheetPrintView, 2131366431) ?: missingView(layoutBottomSheetPrintView, 2131366431)
        val printViewErrorContainer = ViewBindings.findChildViewById<ConstraintLayout>(layoutBottomSheetPrintView, 2131366686) ?: missingView(layoutBottomSheetPrintView, 2131366686)
        // The bottom-sheet view is cast to CoordinatorLayout and passed as both the first and last
        // constructor arguments. The argument order must match the constructor's parameter order
        // exactly.
        val layoutBottomSheetPrintViewBinding = BottomSheetPrintViewBinding(
            (layoutBottomSheetPrintView as CoordinatorLayout),
            materialbutton, materialbutton2, materialbutton3, materialbutton4, snapPageChips, clProgressBarBottomSheet, progressBarBinding, backButton, imgWeeklyAdLogo, imageFeaturedAd, txtPageNoIndicator, txtFreeDelivery, txtFreeDeliveryValue, txtWeeklyAdValidity, txtWeeklyAdPrintLabel, printViewErrorContainer, (layoutBottomSheetPrintView as CoordinatorLayout)
        )
        // The toolbar's child views are resolved by the generated bind function rather than by
        // hand-written lookups.
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: missingView(view, R.id.toolbar)
        val toolbar2 =
            ToolbarBasicBinding.bind(toolbar)
        // Lookups up to the FragmentWeeklyAdErrorBinding constructor search inside the error
        // panel.
        val errorWeeklyAd = ViewBindings.findChildViewById<View>(view, 2131363620) ?: missingView(view, 2131363620)
        ViewBindings.findChildViewById<AppCompatImageView>(errorWeeklyAd, 2131363712) ?: missingView(errorWeeklyAd, 2131363712)
        // The same error-panel view is used twice, once as the binding root and once as this
        // ConstraintLayout field. A view of any other type fails the cast.
        val constraintlayout2 = (errorWeeklyAd as ConstraintLayout)
        val progress2 = ViewBindings.findChildViewById<View>(errorWeeklyAd, 2131364748) ?: missingView(errorWeeklyAd, 2131364748)
        val progressBar2 = progress2 as ProgressBar
        val progressBarBinding2 =
            ProgressBarBinding(progressBar2, progressBar2)
        ViewBindings.findChildViewById<AppCompatTextView>(errorWeeklyAd, 2131365644) ?: missingView(errorWeeklyAd, 2131365644)
        val errorMessage = ViewBindings.findChildViewById<AppCompatTextView>(errorWeeklyAd, 2131366057) ?: missingView(errorWeeklyAd, 2131366057)
        val fragmentWeeklyAdErrorBinding =
            FragmentWeeklyAdErrorBinding(
                (errorWeeklyAd as ConstraintLayout),
                constraintlayout2,
                progressBarBinding2,
                errorMessage
            )
        // The remaining lookups search the whole inflated tree for the views owned directly by the
        // storefront binding.
        val addressBar = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131364206) ?: missingView(view, 2131364206)
        val appBarLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131364254) ?: missingView(view, 2131364254)
        val peapodFilterBar = ViewBindings.findChildViewById<PeapodFilterBar>(view, R.id.peapodFilterBar) ?: missingView(view, R.id.peapodFilterBar)
        val peapodSearchBar = ViewBindings.findChildViewById<PeapodSearchBar>(view, 2131364601) ?: missingView(view, 2131364601)
        val rvWeeklyAd = ViewBindings.findChildViewById<RecyclerView>(view, 2131364879) ?: missingView(view, 2131364879)
        val scrollProgressBar = ViewBindings.findChildViewById<View>(view, 2131365107) ?: missingView(view, 2131365107)
        // The scroll progress bar has to be a ProgressBar, because it is wrapped the same way as
        // the other two progress bars.
        val progressBar3 = scrollProgressBar as ProgressBar
        val progressBarBinding3 =
            ProgressBarBinding(progressBar3, progressBar3)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131365153) ?: missingView(view, 2131365153)
        val tooltip = ViewBindings.findChildViewById<View>(view, 2131365250) ?: missingView(view, 2131365250)
        val txtChangeDate = ViewBindings.findChildViewById<TextView>(view, 2131365299) ?: missingView(view, 2131365299)
        val txtCurrentPositionLabel = ViewBindings.findChildViewById<TextView>(view, 2131365470) ?: missingView(view, 2131365470)
        val txtTooltipLabel = ViewBindings.findChildViewById<TextView>(view, 2131365696) ?: missingView(view, 2131365696)
        val txtTooltipValidityDate = ViewBindings.findChildViewById<TextView>(view, R.id.optionPrice) ?: missingView(view, R.id.optionPrice)
        val txtWeeklyAdTitle = ViewBindings.findChildViewById<TextView>(view, 2131365855) ?: missingView(view, 2131365855)
        val tvNoData = ViewBindings.findChildViewById<TextView>(view, 2131366365) ?: missingView(view, 2131366365)
        val tvWeeklyAdCount = ViewBindings.findChildViewById<TextView>(view, 2131366366) ?: missingView(view, 2131366366)
        val txtFromToDate = ViewBindings.findChildViewById<TextView>(view, 2131366494) ?: missingView(view, 2131366494)
        val wfSfmlWrapper = ViewBindings.findChildViewById<WayfinderView>(view, 2131366692) ?: missingView(view, 2131366692)
        // The root must be a CoordinatorLayout, or the cast throws. The arguments follow the
        // binding constructor's order, with the nested bindings in place of their raw views.
        return FragmentStorefrontBinding((view as CoordinatorLayout), motionlayout, layoutBottomSheetPrintViewBinding, toolbar2, fragmentWeeklyAdErrorBinding, addressBar, appBarLayout, peapodFilterBar, peapodSearchBar, rvWeeklyAd, progressBarBinding3, tabLayout, tooltip, txtChangeDate, txtCurrentPositionLabel, txtTooltipLabel, txtTooltipValidityDate, txtWeeklyAdTitle, tvNoData, tvWeeklyAdCount, txtFromToDate, wfSfmlWrapper)
    }

    /**
     * Returning Nothing lets this sit on the right of an elvis. getResourceName turns the numeric
     * id into its name for the message, and it throws a NotFoundException instead if the id is
     * unknown.
     */
    private fun missingView(view: android.view.View, id: Int): Nothing = throw java.lang.NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
