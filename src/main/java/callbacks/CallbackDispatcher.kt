/*
 * Implements many single-method callback interfaces in one class, so one object can be registered
 * wherever any of them is expected. Each override casts the captured target to the type it needs
 * and forwards the call to it. Overrides shared by several registrations branch on tag, so tag and
 * target must be chosen as a matching pair: a wrong pairing only fails, with a ClassCastException,
 * when the callback fires. The class keeps no state beyond the two constructor values. In
 * overrides with an else branch, every unlisted tag takes that last case.
 */
package callbacks

import R.Function1Adapter
import app.dialog.ImageProxyCloser
import app.dialog.ListenerAdapter
import app.tasks.consent.core.common.util.ListUtils
import app.tasks.consent.core.ui.purpose.PurposeViewModel
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.biometric.BiometricManager
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.mlkit.vision.common.InputImage
import com.onetrust.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.welvozo.squishedpea.account.view.ObserverDispatcher
import com.welvozo.squishedpea.account.view.UserInformationAndSettingsFragment
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.capabilities.BarcodeScannerServiceWithoutUI
import com.welvozo.squishedpea.capabilities.BasePermissionDialogFragment
import com.welvozo.squishedpea.capabilities.BasePermissionFragment
import com.welvozo.squishedpea.customviews.PermissionSoftAskDialogFragment
import com.welvozo.squishedpea.databinding.FragmentProductBarcodeScannerBinding
import com.welvozo.squishedpea.fcm.MyFirebaseMessagingService
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.helper.UserUtils
import com.welvozo.squishedpea.login.view.LoginFragment
import com.welvozo.squishedpea.login.view.OtpVerificationFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingMethodSelectorFragment
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingViewModel
import com.welvozo.squishedpea.registration.view.BarcodeOverlay
import com.welvozo.squishedpea.registration.viewmodel.BarcodeWorkflowViewModel
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.text.Charsets
import org.json.JSONException

/**
 * Tag-driven dispatcher for consolidating heterogeneous single-abstract-method and interface callbacks
 * under a single class boundary with [target] delegation.
 *
 * @param tag An integer serving as a discriminator to route the interface call to the correct logic within its block.
 * @param target The captured receiver [Any], cast locally within a target's specific interface implementation.
 */
class CallbackDispatcher(val tag: Int, val target: Any?) :
    OTVendorUtils.ItemListener,
    NavigationBarView.OnItemSelectedListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    ActivityResultCallback<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    NotificationManager.NotificationBuilder,
    SuccessContinuation<Any?, Any?>,
    SFMCSdkReadyListener,
    ImageAnalysis.Analyzer {

    /**
     * Updates selectionState only when ListUtils.vendorModeOf(item) equals the mode reported by
     * the click. Clicks for any other mode leave the state as it was.
     */
    override fun onItemClick(vendorMode: String, set: Boolean) {
        (target as PurposeViewModel).run {
            if (ListUtils.vendorModeOf(item) == vendorMode)
                selectionState.setValue(set)
        }
    }

    /**
     * Returns NavigationUI's answer, which is true only when it navigated to a destination
     * matching the menu item's id. The bar marks the item as selected only on true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, target as NavController)

    /**
     * Draws the whole NavigationView onto whatever canvas the operation is given, with any clip or
     * transform already set on that canvas.
     */
    override fun run(canvas: Canvas) {
        (target as NavigationView).draw(canvas)
    }

    /**
     * Accessibility action on the drag handle. While the handle's r0 flag is false, it does
     * nothing and returns false so the action counts as unhandled. Otherwise it moves the sheet to
     * a new state and returns true.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        val handled: Boolean
        if (!handleView.r0) {
            handled = false
        } else {
            val behavior = handleView.p0
            // halfExpandable is the negation of isFitToContents and decides whether the half-expanded state may
            // be used.
            val halfExpandable = !behavior.isFitToContents
            val state = behavior.state
            // Next sheet state is picked from the current one.
            var newState = BottomSheetBehavior.STATE_HALF_EXPANDED
            var fallbackState = BottomSheetBehavior.STATE_EXPANDED
            // Worked case: a collapsed sheet goes to half-expanded when fit-to-contents is off,
            // and straight to expanded when fit-to-contents is on.
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (!halfExpandable) {
                    newState = fallbackState
                }
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                // An expanded sheet goes to half-expanded when halfExpandable, and otherwise back
                // to collapsed.
                if (!halfExpandable) {
                    newState = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                // Every other state, such as half-expanded, ignores halfExpandable. It goes to
                // expanded when s0 is true and to collapsed when s0 is false.
                if (!handleView.s0) {
                    fallbackState = BottomSheetBehavior.STATE_COLLAPSED
                }
                newState = fallbackState
            }
            behavior.state = newState
            handled = true
        }
        return handled
    }

    /**
     * Tag 15 handles a finished report task. On success it deletes the file from the report's b(),
     * calls logger.a with 3 or 5 depending on whether the delete worked, and returns true. On
     * failure it calls logger.a(5) and returns false. Every other tag counts down the target latch
     * once and returns null, which releases threads waiting in await when the count reaches zero.
     */
    override fun then(task: Task<Any?>): Any? = when (tag) {
        15 -> (target as SessionReportingCoordinator).run {
            val logger = Logger.b
            if (task.isSuccessful) {
                // The result is read only after isSuccessful, because Task.getResult throws on a
                // failed task.
                val report = task.result as CrashlyticsReportWithSessionId
                logger.a(3)
                val file: File = report.b()
                // The true returned below reports that the task succeeded, not that the file was
                // removed. A failed delete only changes the log call.
                if (file.delete()) {
                    file.path
                    logger.a(3)
                } else {
                    file.path
                    logger.a(5)
                }
                true
            } else {
                task.exception
                logger.a(5)
                false
            }
        }
        else -> {
            (target as CountDownLatch).countDown()
            null
        }
    }

    /**
     * The returned string is only a debug label that CallbackToFutureAdapter gives the new future;
     * the real work is wiring up the completer. Any tag other than 1, 2 or 3 throws
     * NullPointerException.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (tag) {
        1 -> {
            // Tag 1 keeps the completer in the target's d field, so the future completes only when
            // that completer is used later.
            val start = target as WaitForRepeatingRequestStart
            start.d = completer
            "WaitForRepeatingRequestStart[$start]"
        }
        // Tag 2 starts a fetch and makes the completer mirror its outcome. The uptimeMillis in the
        // label tells separate fetch futures apart in debug output.
        2 -> {
            val observable = target as LiveDataObservable<*>
            @Suppress("UNCHECKED_CAST")
            Futures.propagate(observable.fetchData() as ListenableFuture<Any?>, completer)
            "$observable [fetch@${SystemClock.uptimeMillis()}]"
        }
        // Tag 3 makes the new future mirror the outcome of an existing future.
        3 -> {
            val future = target as ListenableFuture<*>
            @Suppress("UNCHECKED_CAST")
            Futures.propagate(future as ListenableFuture<Any?>, completer)
            "nonCancellationPropagating[$future]"
        }
        else -> throw NullPointerException()
    }

    /**
     * Ignores the incoming value and returns an already-completed task holding the captured
     * FetchResponse, so the chained task always resolves to that response.
     */
    override fun then(container: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * The result type depends on the tag. Tags 19, 27 and 28 expect an ActivityResult; tags 21,
     * 22, 23 and every unlisted tag expect a Boolean. The cast at the top of each branch throws if
     * the launcher's contract does not match.
     */
    override fun onActivityResult(result: Any?) {
        when (tag) {
            19 -> (target as UserInformationAndSettingsFragment).run {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // context is null when the fragment has no host. In that case no
                    // BiometricManager is built and the fallback runs, the same as for a cancelled
                    // result.
                    val manager = context?.let { BiometricManager.from(it) }
                    if (manager != null && biometricViewModel.canAuthenticate(manager)) authenticateWithBiometrics()
                    else checkBiometricAndSetupSwitch()
                } else checkBiometricAndSetupSwitch()
            }
            // Keeps the permission outcome in shared preferences, keyed by the permission string.
            // A grant removes the entry; a denial stores whether the system would now show a
            // rationale.
            21 -> (target as BasePermissionDialogFragment).run {
                result as Boolean
                if (result) {
                    // commit() writes synchronously, so the entry is saved before the callback
                    // returns.
                    sharedPreferences.edit().remove(permission).commit()
                } else {
                    val showRationale = shouldShowRequestPermissionRationale(permission)
                    sharedPreferences.edit().putBoolean(permission, showRationale).commit()
                }
            }
            // Same preference bookkeeping as tag 21, but onPermissionResult is called first, so it
            // runs before the write.
            22 -> (target as BasePermissionFragment).run {
                result as Boolean
                if (result) {
                    onPermissionResult(true)
                    sharedPreferences.edit().remove(permission).commit()
                } else {
                    onPermissionResult(false)
                    val showRationale = shouldShowRequestPermissionRationale(permission)
                    sharedPreferences.edit().putBoolean(permission, showRationale).commit()
                }
            }
            // Passes the grant flag straight to handlePermissionResult; the two branches differ
            // only in the literal they pass.
            23 -> (target as PermissionSoftAskDialogFragment).run {
                result as Boolean
                if (result) handlePermissionResult(true)
                else handlePermissionResult(false)
            }
            // Same shape as tag 19. On RESULT_OK with a context and a true canAuthenticate it
            // calls launchBiometricPrompt; a cancelled result or unavailable biometrics both end
            // in onSignInComplete.
            27 -> (target as LoginFragment).run {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val manager = context?.let { BiometricManager.from(it) }
                    if (manager != null && biometricViewModel.canAuthenticate(manager)) launchBiometricPrompt()
                    else onSignInComplete()
                } else {
                    onSignInComplete()
                }
            }
            // Mirrors tag 27 but checks isBiometricAvailable instead of canAuthenticate, and falls
            // back to onVerificationComplete.
            28 -> (target as OtpVerificationFragment).run {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val manager = context?.let { BiometricManager.from(it) }
                    if (manager != null && biometricViewModel.isBiometricAvailable(manager)) authenticateWithBiometrics()
                    else onVerificationComplete()
                } else onVerificationComplete()
            }
            else -> (target as OnboardingMethodSelectorFragment).run {
                // Reached by every tag not listed above, so those registrations must supply a
                // Boolean result.
                result as Boolean
                val model: OnboardingLandingViewModel = viewModel
                // Both outcomes log the grant flag and call navigateByServiceType before writing
                // preferences. A grant records that model.requestCode was asked; a denial stores
                // the rationale flag under that same request code.
                if (result) {
                    AnalyticsHelper.logLocationPermission(true)

                    navigateByServiceType()
                    viewModel.preferences.savePermissionAsked(model.requestCode)
                } else {
                    AnalyticsHelper.logLocationPermission(false)
                    navigateByServiceType()
                    val showRationale = shouldShowRequestPermissionRationale(model.requestCode)
                    viewModel.preferences.savePermissionDeniedToShowRationale(model.requestCode, showRationale)
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun ready(sfmcSdk: SFMCSdk) {
        when (tag) {
            24 -> MyFirebaseMessagingService.handleMessage(target as RemoteMessage, sfmcSdk)
            else -> UserUtils.updateThirdPartyServices(target as User, sfmcSdk)
        }
    }

    /**
     * Runs when the deferred dependency becomes available. Tag 13 takes the native component from
     * the provider and stores it through proxy.b.set. Every other tag registers the captured
     * listener with the remote-config interop object obtained from the provider.
     */
    override fun handle(provider: Provider<Any?>) {
        val logger = Logger.b
        when (tag) {
            13 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                logger.a(3)
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(component)
            }
            else -> {
                val listener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(listener)
                logger.a(3)
            }
        }
    }

    /**
     * The scanWithoutPreview flag picks one of two paths for each camera frame. The headless path
     * runs the service's scanner and attaches result listeners. The preview path hands the frame
     * and overlay to the view model's processImage.
     */
    override fun analyze(proxy: ImageProxy) {
        val fragment = target as ProductBarcodeScannerDialogFragment
        if (fragment.scanWithoutPreview) {
            val service: BarcodeScannerServiceWithoutUI = fragment.viewModel.barcodeScannerServiceWithoutUi
            val image = proxy.image
            // A frame with no backing media image is skipped: nothing is scanned and no listeners
            // are attached.
            if (image != null) {
                // ML Kit uses the rotation from imageInfo to read the frame upright;
                // fromMediaImage accepts only 0, 90, 180 or 270.
                val inputImage = InputImage.fromMediaImage(image, proxy.imageInfo.rotationDegrees)
                val task = service.scanner.process(inputImage)
                // Success results go to ObserverDispatcher with tag 9 together with the service
                // and the frame. Failures go to ListenerAdapter with tag 1 and the service.
                val onSuccess = ObserverDispatcher(9, service, proxy)
                task.addOnSuccessListener(Function1Adapter(2, onSuccess::invoke))
                task.addOnFailureListener(ListenerAdapter(1, service))
                // The closer takes any task; the frame is closed whatever the result.
                @Suppress("UNCHECKED_CAST")
                (task as Task<Any?>).addOnCompleteListener(ImageProxyCloser(proxy, 1))
            }
        } else {
            val binding: FragmentProductBarcodeScannerBinding? = fragment._binding
            // When _binding is null there is no overlay to draw on, and the frame is not passed to
            // processImage.
            if (binding != null) {
                val model: BarcodeWorkflowViewModel = fragment.viewModel
                val overlay: BarcodeOverlay = binding.scannerView.viewPreviewOverlay
                model.processImage(proxy, overlay)
            }
        }
    }

    /**
     * Encodes the SessionEvent with SESSION_EVENT_ENCODER and returns the text as UTF-8 bytes. A
     * message that is not a SessionEvent fails the cast.
     */
    override fun apply(message: Any?): Any? =
        (target as EventGDTLogger).run {
            SessionEvents.SESSION_EVENT_ENCODER.encode(message as SessionEvent).toByteArray(Charsets.UTF_8)
        }

    /**
     * Each notification is built by MainApplication.createNotificationBuilder, which receives the
     * captured application first, then the context and the message.
     */
    override fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder =
        MainApplication.createNotificationBuilder(target as MainApplication, context, notificationMessage)

    /**
     * Runs as the body of a SynchronizationGuard critical section. Tags 6 and 8 return whatever
     * m() or c() returns, and tag 7 calls i.a() and returns null. Every other tag walks the list
     * from b.n0(), passes each item to c.a with 1, and returns null; an empty list passes nothing
     * on.
     */
    override fun execute(): Any? =
        when (tag) {
            6 -> (target as EventStore).m()
            7 -> {
                (target as Uploader).i.a()
                null
            }
            8 -> (target as ClientHealthMetricsStore).c()
            else -> {
                val initializer = target as WorkInitializer
                for (context in initializer.b.n0()) {
                    initializer.c.a(context, 1)
                }
                null
            }
        }
}
