/*
 * Dispatches clicks for views across the app from one listener class, where each instance holds an
 * actionId and a target. onClick casts target to the type its branch expects, so an id paired with
 * the wrong target throws ClassCastException. Some branches change the delivery search binding,
 * dismiss bottom sheets, open the app store link or restart MainActivity. The rest forward the
 * clicked view or the target to members of the time slot fragment and of third-party screen,
 * scanner and offer views.
 */
package com.welvozo.squishedpea.store.view

import android.content.Intent
import android.view.View

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentDeliveryStoreSearchBinding
import com.welvozo.squishedpea.timeslot.SameDayDeliveryBottomSheetFragment
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.view.AppInitFragment
import com.welvozo.squishedpea.view.GlobalErrorFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.TitleAndContentBottomSheetFragment
import com.raltetia.roktsdk.internal.overlay.OverlayActivity
import com.raltetia.roktsdk.internal.views.OfferButtonLayoutView
import com.belritra.datacapture.barcode.spark.ui.SparkScanView
import com.belritra.datacapture.core.internal.module.ui.control.ToggleImageButton
import com.swmansion.rnscreens.CustomSearchView
import com.swmansion.rnscreens.ScreenStackHeaderConfig
import com.swmansion.rnscreens.SearchBarView
import com.swmansion.rnscreens.events.SearchBarOpenEvent

/** Click listener that runs one of several actions on [target], chosen by [actionId]. */
class StoreViewClickDispatcher(private val actionId: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                target as FragmentDeliveryStoreSearchBinding
                // Showing btnContinue while hiding btnSelect leaves only one of the two actions
                // visible.
                target.btnContinue.visibility = View.VISIBLE
                target.btnSelect.visibility = View.GONE
            }
            1 -> {
                target as SameDayDeliveryBottomSheetFragment
                target.dismiss()
            }
            2 -> {
                TimeSlotSelectorFragment.onContinueClicked(target as TimeSlotSelectorFragment)
            }
            3 -> {
                target as AppInitFragment
                // A fragment without a context skips opening the link.
                target.context?.let {
                    Utility.openUrl(it, target.appInitViewModel.appConfig.appStoreAppLink)
                }
            }
            4 -> {
                target as GlobalErrorFragment
                // Starts a fresh MainActivity from the error screen.
                target.startActivity(Intent(target.activity, MainActivity::class.java))
            }
            5 -> {
                target as TitleAndContentBottomSheetFragment
                target.dismiss()
                // All four analytics fields are read from the sheet's string resources.
                AnalyticsHelper.logClick(
                    clickName = target.getString(2132020037),
                    pageName = target.getString(R.string.substitute_analytics_info_category),
                    siteSection = target.getString(R.string.substitute_analytics_subsection),
                    clickLabel = target.getString(R.string.substitute_analytics_feature)
                )
            }
            6 -> {
                // Passes the clicked view, together with the activity, to the activity's static
                // helper.
                OverlayActivity.l(target as OverlayActivity, view)
            }
            7 -> {
                // The target must be a no-argument function, and it is handed over along with the
                // clicked view.
                OfferButtonLayoutView.a(view, target as () -> Unit)
            }
            8 -> {
                target as SparkScanView
                // If the nested member is null, the click does nothing.
                target.y0.z0?.let {
                    it.clear()
                    it.x(0L, true)
                }
            }
            9 -> {
                target as ToggleImageButton
                // A null callback makes the click a no-op.
                target.r0?.invoke()
            }
            10 -> {
                target as CustomSearchView
                // The optional listener receives the view first, and z1.a() runs whether or not a
                // listener was set.
                target.y1?.onClick(view)
                target.z1.a()
            }
            11 -> {
                ScreenStackHeaderConfig.a(target as ScreenStackHeaderConfig)
            }
            else -> {
                target as SearchBarView
                // Every id not matched above expects a SearchBarView, and the open event is built
                // with that view's own id.
                target.h(SearchBarOpenEvent(target.id))
            }
        }
    }
}
