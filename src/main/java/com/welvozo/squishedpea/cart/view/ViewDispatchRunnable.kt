/*
 * Performs one deferred UI step on whichever object the runnable was built with. run switches on
 * the integer action, casts target to the type that code expects, and works on that object. The
 * pairing of code and type is fixed inside run and checked only there, so a wrong pair throws
 * ClassCastException when the task runs, not when it is built. No state is kept between runs. Any
 * code outside 0 to 20, including negative ones, goes to the UIManagerModule branch.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.uimanager.UIManagerModule
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton
import com.welvozo.squishedpea.customviews.buttons.AddToCartTileButton
import com.welvozo.squishedpea.registration.viewmodel.UiTaskRunnable
import com.welvozo.squishedpea.save.view.AllCouponsFragment
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.formatNumber
import com.welvozo.squishedpea.view.MainActivity
import com.reactnativecommunity.netinfo.NetworkCallbackConnectivityReceiver
import com.raltetia.core.utilities.RoktLifeCycleObserverImpl
import com.belritra.datacapture.barcode.internal.module.count.ui.toolbar.BarcodeCountToolbarViewHolder
import com.belritra.datacapture.core.N0
import com.belritra.datacapture.core.Q0
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.d0
import com.belritra.datacapture.core.internal.sdk.ui.overlay.TrackedObjectAdvancedOverlay
import com.belritra.datacapture.core.internal.sdk.ui.overlay.Transformation
import com.belritra.datacapture.core.ui.animation.SpringAnimation
import com.swmansion.gesturehandler.core.FlingGestureHandler
import com.swmansion.gesturehandler.core.HoverGestureHandler
import com.swmansion.gesturehandler.core.LongPressGestureHandler
import com.swmansion.gesturehandler.core.PanGestureHandler
import com.swmansion.gesturehandler.core.TapGestureHandler
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.swmansion.gesturehandler.react.RNGestureHandlerRootHelper
import com.swmansion.rnscreens.ScreenContainer
import com.swmansion.rnscreens.ScreenStackFragment
import timber.log.Timber

// Runs one of several posted UI tasks, selected by [action], against [target].
class ViewDispatchRunnable(
    val action: Int,
    val target: Any?,
): Runnable {

    /**
     * Several branches change View visibility or focus, which Android allows only on the main
     * thread, so this must run there.
     */
    override fun run() {
        when (action) {
            // Shows the bottom navigation and the order-minimum layout again.
            0 -> {
                (target as CartFragment).apply {
                    // requireActivity throws IllegalStateException when the fragment is no longer
                    // attached to an activity. That error is caught and logged, so a task that
                    // runs after detach does not crash. A target activity that is not a
                    // MainActivity is not caught.
                    try {
                        (requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
                        // Does nothing when the view binding or the nested layout is null.
                        _binding?.cartOrderMinimumBinding?.rootLayout?.visibility = View.VISIBLE
                    } catch (e: IllegalStateException) {
                        Timber.e(e, "IllegalStateException when displaying bottomNavigation")
                    }
                }
            }
            1 -> {
                (target as AddToCartButton).apply {
                    // Moves accessibility focus to the inner add-to-cart button. Case 2 does the
                    // same for the tile variant.
                    AccessibilityHelper.requestAccessibilityFocus(binding.addToCartLayout.btnAddToCart)
                }
            }
            2 -> {
                (target as AddToCartTileButton).apply {
                    AccessibilityHelper.requestAccessibilityFocus(binding.addToCartLayout.btnAddToCart)
                }
            }
            3 -> {
                (target as AllCouponsFragment).apply {
                    val layoutManager: LinearLayoutManager? =
                        _binding?.recyclerView?.layoutManager as? LinearLayoutManager

                    // Counts as 0 when the binding, RecyclerView or adapter is missing, which
                    // keeps the footer hidden.
                    val itemCount =
                        _binding?.recyclerView?.adapter?.itemCount
                            ?: 0

                    // Is -1 when there is no LinearLayoutManager or when the lookup yields null.
                    val firstVisibleItemPosition = layoutManager?.let {
                        val firstCompletelyItemViewPosition =
                            layoutManager.i1(
                                0,
                                layoutManager.M(),
                                true,
                                false
                            )
                        if (firstCompletelyItemViewPosition != null) {
                            RecyclerView.LayoutManager.X(
                                firstCompletelyItemViewPosition
                            )
                        } else {
                            -1
                        }
                    } ?: -1
                    // The footer shows only when the list is not empty and the first visible
                    // position is 0 or -1. For example, with 5 items and position 0 it shows. With
                    // position 3 it is hidden. With 0 items it is hidden even at -1.
                    _binding?.footerText?.visibility =
                        if (firstVisibleItemPosition <= 0 && itemCount > 0) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                (target as TimeSlotSelectorFragment).apply {
                    // Finds the first header entry marked selected. An entry whose isSelected is
                    // null counts as not selected.
                    val itemPosition =
                        timeSlotSelectorHeaderAdapter.differ.currentList.indexOfFirst {
                            it.isSelected ?: false
                        }

                    // When no entry is selected, indexOfFirst returns -1 and the whole branch does
                    // nothing, so no analytics event is sent.
                    if (itemPosition != -1) {
                        binding.headerRecyclerView.k0(itemPosition)
                        // selectedIndex and orderDate must be set before the event is built,
                        // because position and creativeName below read them.
                        selectedIndex = itemPosition
                        orderDate = timeSlotSelectorHeaderAdapter.differ.currentList[itemPosition].date
                        val itemName = getString(R.string.time_slot_select_action)
                        // A null basket id is sent as an empty string.
                        val basketId = viewModel.basketId ?: ""
                        val categoryName = viewModel.orderDateLiveData.currentValue()
                        val creativeName = DateTimeFormatter.getDayOfWeekName(orderDate) ?: ""
                        // Both values go through formatNumber. For example, with 7 headers and the
                        // third one selected, list comes from 7 and position comes from 2.
                        val list = formatNumber(timeSlotSelectorHeaderAdapter.differ.currentList.size)
                        val position = formatNumber(selectedIndex)
                        val screenName = screenNameDay
                        val title = serviceLabel
                        val transactionId = AnalyticsHelper.padWithZero(viewModel.transactionId)
                        // The Ecommerce arguments are positional, so their order decides which
                        // field each value fills.
                        AnalyticsHelper.trackEcommerce(
                            AnalyticsHelper.Ecommerce(
                                "select order day",
                                basketId,
                                itemName,
                                null,
                                null,
                                position,
                                list,
                                null,
                                creativeName,
                                screenName,
                                transactionId,
                                categoryName,
                                title,
                                312
                            )
                        )
                    }
                }
            }
            5 -> {
                (target as NetworkCallbackConnectivityReceiver).apply {
                    // A SecurityException is swallowed. When the capabilities call throws, l keeps
                    // its previous value and g() is not called.
                    try {
                        l = a.getNetworkCapabilities(k)
                        g()
                    } catch (securityException: SecurityException) {
                    }
                }
            }
            6 -> {
                (target as RoktLifeCycleObserverImpl).apply {
                    // Passes the observer itself as the argument.
                    p0.a(this)
                }
            }
            7 -> {
                (target as BarcodeCountToolbarViewHolder).apply {
                    // The flag j switches between two groups: when j is true, c is hidden and d
                    // and e are shown; when j is false, the reverse holds.
                    c.visibility = if (j) View.GONE else View.VISIBLE
                    d.visibility = if (j) View.VISIBLE else View.GONE
                    e.visibility = if (j) View.VISIBLE else View.GONE
                    // For each of f, g, h and i, its field f is assigned before a() is called on
                    // it.
                    f.f = k
                    f.a()
                    g.f = l
                    g.a()
                    h.f = m
                    h.a()
                    i.f = n
                    i.a()
                }
            }
            8 -> {
                (target as Q0).apply {
                    // When get() yields null, nothing is posted.
                    val matcherRef: N0? = c.get()
                    if (matcherRef != null) {
                        // Posts a UiTaskRunnable with code 8 that carries both the retrieved
                        // object and this Q0.
                        matcherRef.b().post(UiTaskRunnable(8, matcherRef, this))
                    }
                }
            }
            9 -> {
                (target as DataCaptureContext).apply {
                    // Calls d(null) on every element before clear(), so each element is visited
                    // once and c ends up empty.
                    c.forEach {
                        it.d(null)
                    }
                    c.clear()
                }
            }
            10 -> {
                (target as d0).apply {
                    (f.value as SpringAnimation).c(1.0f)
                }
            }
            11 -> {
                (target as TrackedObjectAdvancedOverlay).apply {
                    // s0 and r0 are read once into locals, and the transformation is built and
                    // passed to w0 only when both are non-null.
                    val view = this.s0
                    if (view != null) {
                        val uiview = this.r0
                        if (uiview != null) {
                            val transform: Transformation = Transformation.Companion.a(view, uiview)
                            this.w0.c(transform)
                        }
                    }
                }

            }
            12 -> {
                (target as FlingGestureHandler).apply {
                    l()
                }
            }
            13 -> {
                (target as HoverGestureHandler).apply {
                    G()
                }
            }
            14 -> {
                (target as LongPressGestureHandler).apply {
                    a(false)
                }
            }
            15 -> {
                (target as PanGestureHandler).apply {
                    a(false)
                }
            }
            16 -> {
                (target as TapGestureHandler).apply {
                    l()
                }
            }
            17 -> {
                // A static call that receives the target as its argument.
                RNGestureHandlerModule.a(target as RNGestureHandlerModule)
            }
            18 -> {
                (target as RNGestureHandlerRootHelper).apply {
                    val handler = c
                    // Acts only when c is non-null and its f equals 2. In that case it calls
                    // a(false) and then j(), in that order.
                    if (handler != null && handler.f == 2) {
                        handler.a(false)
                        handler.j()
                    }
                }
            }
            19 -> {
                (target as ScreenContainer).apply {
                    g()
                }
            }
            20 -> {
                (target as ScreenStackFragment?).apply {
                    this?.r()?.bringToFront()
                }
            }
            else -> {
                (target as UIManagerModule).apply {
                    // Passes -1 to dispatchViewUpdates on the module's UIImplementation.
                    uiImplementation.dispatchViewUpdates(-1)
                }
            }
        }
    }
}
