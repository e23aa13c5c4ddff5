/*
 * Builds a FragmentMethodSelectorBinding by hand, with the same (inflater, parent, attach)
 * signature as a generated binding's inflate. It inflates the layout, adds it to the parent when
 * asked, then looks up each required child by ID and throws NullPointerException naming the
 * missing resource. The cancel-order sheet's children are only checked, not kept. The binding
 * receives the root cast to CoordinatorLayout, the save button, the toolbar binding, the progress
 * bar, the tab layout and the view pager.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.welvozo.squishedpea.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding

internal object MethodSelectorBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMethodSelectorBinding {
    override operator fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMethodSelectorBinding {
        // The layout is inflated with attachToRoot false so that the returned view is the layout
        // root and not the parent. The parent still supplies layout params.
        val view = layoutInflater.inflate(
            R.layout.fragment_method_selector,
            root,
            false
        )
        if (attachToRoot) {
            // attachToRoot true with a null root throws here through the !! operator. The view is
            // added before any lookup, so a later throw still leaves it attached.
            root!!.addView(view)
        }
        // findChildViewById searches the view's descendants by ID. A miss throws with
        // getResourceName's package:id/name text, such as
        // "com.welvozo.squishedpea:id/btn_save_method".
        val btnSaveMethod =
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_save_method)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.btn_save_method
                        )
                    )
                )
        // This ID is kept in a local because it is needed both for the lookup and for the error
        // message.
        val includeCancelOrderBottomSheetId =
            R.id.include_cancel_order_bottom_sheet
        val includeCancelOrderBottomSheet =
            ViewBindings.findChildViewById<View>(view, includeCancelOrderBottomSheetId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            includeCancelOrderBottomSheetId
                        )
                    )
                )
        // This result and the next four are discarded. The lookups only make a missing view in the
        // included sheet fail at inflation time.
        ViewBindings.findChildViewById<MaterialButton>(includeCancelOrderBottomSheet, R.id.btn_do_not_cancel)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    includeCancelOrderBottomSheet.resources.getResourceName(
                        R.id.btn_do_not_cancel
                    )
                )
            )
        ViewBindings.findChildViewById<MaterialButton>(includeCancelOrderBottomSheet, R.id.btn_yes_cancel)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    includeCancelOrderBottomSheet.resources.getResourceName(
                        R.id.btn_yes_cancel
                    )
                )
            )
        ViewBindings.findChildViewById<ImageView>(includeCancelOrderBottomSheet, R.id.iv_close_cancel_order)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    includeCancelOrderBottomSheet.resources.getResourceName(
                        R.id.iv_close_cancel_order
                    )
                )
            )
        ViewBindings.findChildViewById<ConstraintLayout>(includeCancelOrderBottomSheet, R.id.layout_cancel_order)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    includeCancelOrderBottomSheet.resources.getResourceName(
                        R.id.layout_cancel_order
                    )
                )
            )
        // The included bottom sheet's root has to be a CoordinatorLayout
        includeCancelOrderBottomSheet as CoordinatorLayout
        // If the cast above fails, a ClassCastException is thrown before these last two text-view
        // checks run.
        ViewBindings.findChildViewById<TextView>(includeCancelOrderBottomSheet, R.id.tv_cancel_order_desc)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    includeCancelOrderBottomSheet.resources.getResourceName(
                        R.id.tv_cancel_order_desc
                    )
                )
            )
        ViewBindings.findChildViewById<TextView>(includeCancelOrderBottomSheet, R.id.tv_cancel_order_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    includeCancelOrderBottomSheet.resources.getResourceName(
                        R.id.tv_cancel_order_title
                    )
                )
            )
        // ToolbarBasicBinding.bind does its own lookups inside the toolbar include, so a view
        // missing there fails inside bind.
        val includeToolbar = ToolbarBasicBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.include_toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.include_toolbar
                        )
                    )
                )
        )
        val progressBar =
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.prism_search_progressbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.prism_search_progressbar
                        )
                    )
                )
        val tabLayout =
            ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.tabLayout
                        )
                    )
                )
        val viewPager =
            ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.viewPager
                        )
                    )
                )
        // The layout root itself must be a CoordinatorLayout, or this cast throws after all the
        // lookups have passed.
        val fragmentMethodSelectorBinding = FragmentMethodSelectorBinding(
            view as CoordinatorLayout,
            btnSaveMethod,
            includeToolbar,
            progressBar,
            tabLayout,
            viewPager
        )
        return fragmentMethodSelectorBinding
    }
}
