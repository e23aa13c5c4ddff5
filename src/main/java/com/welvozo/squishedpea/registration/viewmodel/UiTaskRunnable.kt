/*
 * Runs one of several small view, camera and status-bar jobs, picked by the integer taskId, after
 * casting its two untyped arguments to the types that job needs. Each id in the companion selects
 * one branch of run, and any id not listed there falls to the status-bar branch. Callers must pair
 * each id with arguments of the expected types, or the casts throw ClassCastException once run
 * executes. An instance holds no other state, so one object repeats the same job each time it is
 * run.
 */
package com.welvozo.squishedpea.registration.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import com.raltetia.roktsdk.internal.util.UtilsKt
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler
import com.belritra.datacapture.barcode.internal.module.spark.data.SparkScanStateManager
import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.SparkScanViewMiniPreview
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningMode
import com.belritra.datacapture.barcode.x2
import com.belritra.datacapture.core.C2
import com.belritra.datacapture.core.D2
import com.belritra.datacapture.core.G2
import com.belritra.datacapture.core.N0
import com.belritra.datacapture.core.Q0
import com.belritra.datacapture.core.a3
import com.belritra.datacapture.core.b3
import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.module.ui.ErrorOverlay
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatusCompat
import com.belritra.datacapture.core.internal.sdk.extensions.ContextExtensionsKt
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.`DataCaptureView$contextStatusView$1`
import com.belritra.datacapture.core.ui.control.Control
import com.belritra.datacapture.core.ui.control.LinearControlGroup
import com.belritra.datacapture.core.ui.orientation.DeviceOrientation
import com.belritra.datacapture.core.ui.orientation.DeviceOrientationMapper

/** Runs one of several small tasks, selected by [taskId], on its two arguments. */
class UiTaskRunnable(
    val taskId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {

    /**
     * Ids 0 to 12 each select one branch in run; any other value, such as 13, makes run set the
     * status bar appearance from an Activity and a String.
     */
    companion object {
        const val REF_TO_BARCODE_WORKFLOW_VIEW_MODEL__GET_FUTURE = 0
        const val REF_TO_ACCESSIBILITY_UTILS__ANNOUNCE_FOR_ACCESSIBILITY = 1
        const val REF_TO_UTILS__ADD_GLOBAL_LAYOUT_LISTENER_UNSAFE = 2
        const val REF_TO_MODULE_READY_HANDLER = 3
        const val REF_TO_SPARK_SCAN_VIEW_MINI_PREVIEW__INIT = 4
        const val REF_TO_D2__TRIGGER_RULES = 5
        const val REF_TO_Q0__EMIT_USER_CAMERA_SWITCH_EVENT = 6
        const val REF_TO_Q0__EMIT_SYSTEM_CAMERA_SWITCH_EVENT = 7
        const val REF_TO_Q0__RELEASE_HISTORY_AND_UPDATE_REAL_STATE = 8
        const val REF_TO_DATA_CAPTURE_VIEW_CONTEXT_STATUS_VIEW__ON_CONTEXT_STATUS_CHANGED = 9
        const val REF_TO_DATA_CAPTURE_VIEW_CONTEXT_STATUS_VIEW__0 = 10
        const val REF_TO_LINEAR_CONTROL_GROUP__ADD_CONTROL = 11
        const val REF_TO_LINEAR_CONTROL_GROUP__REMOVE_CONTROL = 12
    }

    @Suppress("ComplexMethod", "LongMethod", "UNCHECKED_CAST")
    override fun run() {
        // Every branch casts firstArg and secondArg unchecked, so a mismatch between the id and
        // the argument types only surfaces here as a ClassCastException.
        when (taskId) {
            REF_TO_UTILS__ADD_GLOBAL_LAYOUT_LISTENER_UNSAFE -> UtilsKt.a(firstArg as View, secondArg as () -> Unit)
            REF_TO_BARCODE_WORKFLOW_VIEW_MODEL__GET_FUTURE -> {
                val model = (firstArg as BarcodeWorkflowViewModel)
                // Future.get blocks the running thread until the provider is ready; because this
                // is a safe-call assignment, get is not called at all when cameraProvider is null.
                model.cameraProvider?.value = (secondArg as ListenableFuture<ProcessCameraProvider>).get()
            }
            REF_TO_ACCESSIBILITY_UTILS__ANNOUNCE_FOR_ACCESSIBILITY -> (firstArg as View).announceForAccessibility(secondArg as String)
            REF_TO_MODULE_READY_HANDLER -> (firstArg as ModuleReadyHandler).ready(secondArg as ModuleInterface)
            REF_TO_SPARK_SCAN_VIEW_MINI_PREVIEW__INIT -> {
                val preview = firstArg as SparkScanViewMiniPreview

                val mode = secondArg as SparkScanScanningMode
                // Both dimensions start at zero, and the two rules below pin the preview to the
                // parent's top-right corner before these same params are passed to x2.a.
                val layoutParams = RelativeLayout.LayoutParams(0, 0)
                preview.id = 100001
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                preview.layoutParams = layoutParams
                preview.e(mode)
                // The field s0 must be set before q0 is read; otherwise this branch stops with an
                // UninitializedPropertyAccessException.
                if (preview.s0 == null) {
                    throw UninitializedPropertyAccessException("lateinit property positioner has not been initialized")
                }
                val stateManager: SparkScanStateManager = preview.q0
                // place the preview according to the current device orientation
                val rotation = ContextExtensionsKt.a(AppAndroidEnvironment.a())
                val orientation: DeviceOrientation = DeviceOrientationMapper.a(rotation)
                x2.a(orientation, preview.layoutParams as RelativeLayout.LayoutParams)
                preview.d(mode)
                preview.g(stateManager.h())
                // Requests a new layout pass so the changed params and the calls above take effect
                // on screen.
                preview.requestLayout()
            }
            REF_TO_D2__TRIGGER_RULES -> {
                val manager = (firstArg as D2)
                val task = (secondArg as G2)
                // Rules in manager.g are tried in iteration order; before and after each
                // rule.a(task) call, an event built from the task and rule is sent to manager.h,
                // and the second event also carries the rule's result.
                for (rule in manager.g as Set<a3>) {
                    val disableEvent = b3.a_2.b_2(task, rule)
                    val eventSink: C2 = manager.h
                    eventSink.a(disableEvent)
                    val result = rule.a(task)
                    val handleUpdateResultEvent = b3.a_2.a_3(task, rule, result)
                    eventSink.a(handleUpdateResultEvent)
                    // Only a result of type a3.a_2.b_2 stops the search: its value goes to task.a
                    // and the branch returns without starting the task, while any other result
                    // moves on to the next rule.
                    val startCommand = (result as? a3.a_2.b_2) ?: continue
                    task.a(startCommand.a)
                    return
                }
                // Reached only when the set is empty or no rule returned that type; the delay for
                // the scheduled command comes from manager.a.a().
                val updateTimeouts = manager.a.a()
                val cleanupTimeoutCommand = D2.a(task)
                manager.d.schedule(cleanupTimeoutCommand, updateTimeouts)
                task.start()
                // The scheduled command is cancelled as soon as task.start() returns, so it is
                // pending only while start runs.
                cleanupTimeoutCommand.cancel()
            }
            REF_TO_Q0__EMIT_USER_CAMERA_SWITCH_EVENT -> {
                val source = firstArg as Q0

                // If source.c holds no N0, nothing is posted; otherwise the operation is handed to
                // threadPoster.a inside a runnable posted through threadPoster.b(), so it runs
                // later rather than inline.
                val operation = secondArg as Q0.a_2.b_2
                (source.c.get() as N0?)?.let { threadPoster -> threadPoster.b().post { threadPoster.a(operation) } }
            }
            REF_TO_Q0__EMIT_SYSTEM_CAMERA_SWITCH_EVENT -> {
                val source = firstArg as Q0

                // Same as the branch above, but for a Q0.a_2.c operation.
                val operation = secondArg as Q0.a_2.c
                (source.c.get() as N0?)?.let { threadPoster -> threadPoster.b().post { threadPoster.a(operation) } }
            }

            REF_TO_Q0__RELEASE_HISTORY_AND_UPDATE_REAL_STATE -> Q0.a(firstArg as N0, secondArg as Q0)
            REF_TO_DATA_CAPTURE_VIEW_CONTEXT_STATUS_VIEW__ON_CONTEXT_STATUS_CHANGED -> {
                val status = firstArg as ContextStatus
                val dataCaptureView = secondArg as DataCaptureView
                val statusCode = status.b
                val overlay: ErrorOverlay = dataCaptureView.A0
                // Success or unknown codes clear and hide the overlay; INVISIBLE keeps its layout
                // space, so the view does not reflow between states.
                if (NativeContextStatusCompat.isSuccessOrUnknown(statusCode)) {
                    overlay.p0.text = ""
                    overlay.visibility = View.INVISIBLE
                } else {
                    // For example, a status with code 260 and message "x" shows "Error 260: x".
                    overlay.p0.text = "Error " + statusCode + ": " + status.a
                    overlay.visibility = View.VISIBLE
                }
            }
            REF_TO_DATA_CAPTURE_VIEW_CONTEXT_STATUS_VIEW__0 -> {
                val list = firstArg as ArrayList<*>

                val context = secondArg as Context
                `DataCaptureView$contextStatusView$1`.c(context, list)
            }
            REF_TO_LINEAR_CONTROL_GROUP__ADD_CONTROL -> {
                val layout = firstArg as LinearLayout

                val controlView = secondArg as View
                // Without an index, addView appends the control's view after any views already in
                // the layout.
                layout.addView(controlView)
            }
            REF_TO_LINEAR_CONTROL_GROUP__REMOVE_CONTROL -> {
                val group = firstArg as LinearControlGroup

                // The view returned by control.e() is removed from the ViewGroup held in
                // group.f.value; removeView does nothing if that view is not a child.
                val control = secondArg as Control
                (group.f.value as ViewGroup).removeView(control.e())
            }
            else -> {
                val activity = (firstArg as Activity)
                val style = (secondArg as String)
                // Only the exact string "dark" turns on light-status-bar appearance, which draws
                // dark icons; "Dark", "light" or any other value turns it off.
                WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = style == "dark"
            }
        }
    }
}
