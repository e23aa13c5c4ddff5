/*
 * Takes callbacks from many libraries and sends them into one class: Play services tasks, Firebase
 * components, CameraX analysis, scroll views, tab mediators, permission results, React Native UI
 * blocks, RxJava and OkHttp factories. The constructor's kind picks a branch inside a callback,
 * and target is the object that branch casts and acts on. A callback with only one behaviour
 * ignores kind. A kind/target pair that doesn't match the callback it is registered for fails with
 * ClassCastException. Nothing is kept between calls except through target, whose fields the
 * permission branch reads and clears.
 */
package app.dialog

import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.widget.NestedScrollView
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIBlock
import com.flipp.sfml.views.ZoomScrollView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.welvozo.squishedpea.NativeModules.InAppReviewService
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.capabilities.BarcodeScannerService
import com.welvozo.squishedpea.capabilities.BarcodeScannerServiceWithoutUI
import com.welvozo.squishedpea.databinding.FragmentOnboardingMethodSelectorBinding
import com.welvozo.squishedpea.fcm.MyFirebaseMessagingService
import com.welvozo.squishedpea.onboarding.view.OnboardingNotificationPermissionFragment
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.registration.view.CreateAccountFragment
import com.welvozo.squishedpea.registration.view.ScanLoyaltyCardFragment
import com.welvozo.squishedpea.rewards.view.RewardsCardFragment
import com.welvozo.squishedpea.rewards.view.WalletOnboardingLandingBottomSheetFragment
import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.sendbird.utils.SendBirdUtils
import com.reactnativecommunity.webview.RNCWebChromeClient
import com.raltetia.roktsdk.internal.util.FontManager
import com.raltetia.roktsdk.internal.util.ImageLoaderKt
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.events.Event
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.sendbird.android.SendBird
import com.swmansion.rnscreens.CustomSearchView
import com.swmansion.rnscreens.ScreenContainer
import com.swmansion.rnscreens.ScreensShadowNode
import com.swmansion.rnscreens.SearchBarView
import com.swmansion.rnscreens.events.SearchBarCloseEvent
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiPredicate
import java.net.URL
import okhttp3.Call
import okhttp3.EventListener
import timber.log.Timber

/**
 * One listener type for many callbacks; [kind] selects the behaviour and [target] is the object it acts on.
 */
class ListenerAdapter(val kind: Int, val target: Any?) :
    OnFailureListener,
    ComponentFactory<Any?>,
    OnCompleteListener<Any?>,
    NestedScrollView.OnScrollChangeListener,
    ActivityResultCallback<Any?>,
    ImageAnalysis.Analyzer,
    TabLayoutMediator.TabConfigurationStrategy,
    ZoomScrollView.OnScrollListener,
    SendBird.DisconnectHandler,
    PermissionListener,
    BiPredicate<Any, Any>,
    SingleOnSubscribe<Any>,
    MarketingCloudSdk.WhenReadyListener,
    SFMCSdkReadyListener,
    SearchView.OnCloseListener,
    UIBlock,
    EventListener.Factory {

    /**
     * Kind is ignored here, and target must be an Event or the cast throws before the ready SDK is
     * passed on.
     */
    override fun ready(marketingCloudSdk: MarketingCloudSdk) {
        Event.a(target as Event, marketingCloudSdk)
    }

    /**
     * Same pattern for the SFMC SDK: target must be an array of events, and the ready instance
     * goes with it to SFMCSdk.Companion.b.
     */
    override fun ready(sfmcSdk: SFMCSdk) {
        SFMCSdk.Companion.b(target as Array<com.salesforce.marketingcloud.sfmcsdk.components.events.Event>, sfmcSdk)
    }

    /**
     * Every Call gets the same EventListener instance held in target, so one listener object is
     * shared across all calls.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun create(container: ComponentContainer): Any? {
        // Kinds 0 and 1 return target itself as the component. Any other kind hands target and the
        // container to CrashlyticsRegistrar.a.
        return when (kind) {
            0, 1 -> target
            else -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
        }
    }

    override fun onActivityResult(result: Any?) {
        // Kind 1 never looks at the result's contents and always moves onboarding to the method
        // selector. Every other kind passes the ActivityResult to CreateAccountFragment.
        when (kind) {
            1 -> {
                val fragment = target as OnboardingNotificationPermissionFragment
                val viewModel = fragment.viewModel
                viewModel.navigation.value = com.welvozo.squishedpea.utils.Event(OnboardingLandingNavigation.ONBOARDING_METHOD_SELECTOR_FRAGMENT)
            }
            else -> {
                val fragment = target as CreateAccountFragment
                fragment.handleActivityResult(result as ActivityResult)
            }
        }
    }

    /**
     * The ImageProxy is passed on without being closed here, so closing it, which CameraX needs
     * before it delivers the next frame, falls to viewModel.analyze or code it calls.
     */
    override fun analyze(image: ImageProxy) {
        val fragment = target as ScanLoyaltyCardFragment
        val viewModel = fragment.viewModel
        // The non-null assertion throws if the fragment's binding has been released, so the frame
        // never reaches the view model once the view is gone.
        fragment._binding!!
        viewModel.analyze(image)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = target as FragmentOnboardingMethodSelectorBinding
        val viewBottomTransparent = binding.viewBottomTransparent
        val viewTopTransparent = binding.viewTopTransparent
        // Scrolling down (scrollY 120 after 80) shows the top overlay and hides the bottom one.
        // Equal values, as in a purely horizontal scroll, match neither branch and leave both
        // overlays as they were.
        if (scrollY > oldScrollY) {
            viewTopTransparent.visibility = View.VISIBLE
            viewBottomTransparent.visibility = View.GONE
        }
        if (scrollY < oldScrollY) {
            viewBottomTransparent.visibility = View.VISIBLE
            viewTopTransparent.visibility = View.GONE
        }
    }

    /**
     * React Native runs UI blocks on the UI thread. The native view is found by the shadow node's
     * tag, and a view that is not a ScreenContainer is skipped.
     */
    override fun execute(nativeViewHierarchyManager: NativeViewHierarchyManager) {
        val node = target as ScreensShadowNode
        val view = nativeViewHierarchyManager.resolveView(node.reactTag)
        if (view is ScreenContainer<*>) {
            view.g()
        }
    }

    override fun onClose(): Boolean {
        // For SearchView, returning false lets its default close handling still run, while true
        // tells it the close was handled. Kind 13 serves CustomSearchView and any other kind
        // serves SearchBarView.
        return when (kind) {
            13 -> {
                val view = target as CustomSearchView
                // Forwards to x1 when it is set. With none, false is returned, so the default
                // close proceeds.
                val closed = view.x1?.onClose() ?: false
                val backPressOverrider = view.z1
                // b.h() runs only while z1.c is true, and c is reset afterwards, so a second close
                // skips the call until c is set again.
                if (backPressOverrider.c) {
                    backPressOverrider.b.h()
                    backPressOverrider.c = false
                }
                closed
            }
            else -> {
                val view = target as SearchBarView
                // Dispatches a close event carrying this view's id, then returns false so
                // SearchView still runs its default close.
                view.h(SearchBarCloseEvent(view.id))
                false
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t1: Any, t2: Any): Boolean {
        // The RxJava operator using this predicate gets whatever FontManager.c returns for the
        // function in target and the two items.
        return FontManager.c(target as Function2<Any, Any, Boolean>, t1, t2)
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Each subscription passes the URL and its own emitter to ImageLoaderKt.b. The Single
        // completes only when that code signals success or error on the emitter.
        ImageLoaderKt.b(target as URL, emitter)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // Position 0 gets the coupons label and position 1 another string resource. Positions
            // past 1 get an empty label rather than an error.
            4 -> {
                val fragment = target as RewardsCardFragment
                tab.setText(
                    when (position) {
                        0 -> fragment.getString(R.string.rewards_card_coupons_tab)
                        1 -> fragment.getString(2132020075)
                        else -> ""
                    }
                )
            }
            else -> {
                val fragment = target as WalletOnboardingLandingBottomSheetFragment
                // If the binding has already been released, the tab is left unconfigured instead
                // of throwing.
                val tabLayout = fragment._binding?.tabLayout
                if (tabLayout != null) {
                    fragment.configureTab(position, tabLayout)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // Kind 0 reports in-app review completion and kind 1 a push-token fetch. Other kinds hand
        // the task to the function held in target.
        when (kind) {
            0 -> InAppReviewService.onReviewRequestComplete(target as InAppReviewService, task)
            1 -> {
                val listener = target as MyFirebaseMessagingService.ITokenResult
                // A failed task is dropped without touching the stored token or the listener. On
                // success the token is stored first, so anything the listener triggers already
                // sees it in SendBirdUtils.pushToken.
                if (task.isSuccessful) {
                    SendBirdUtils.pushToken.set(task.result as String?)
                    listener.onTokenResult(task.result as String)
                }
            }
            else -> com.radiusnetworks.flybuy.sdk.pickup.b_2.a(target as Function1<Any?, Unit>, task)
        }
    }

    /**
     * The safe call makes a null target a no-op.
     */
    override fun onDisconnected() {
        (target as SendBird.DisconnectHandler?)?.onDisconnected()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        // Kinds 0 and 1 report the same failure to the listener of one of the two barcode
        // services. Kind 2 handles a failed Google Pay check, and other kinds pass the exception
        // to the function in target.
        when (kind) {
            0 -> {
                val service = target as BarcodeScannerService
                service.listener.onBarcodeScanFailed(e)
            }
            1 -> {
                val service = target as BarcodeScannerServiceWithoutUI
                service.listener.onBarcodeScanFailed(e)
            }
            2 -> {
                val fragment = target as RewardsCardFragment
                // The fragment may be detached or its view destroyed by the time the check fails,
                // and the guard then skips both the UI change and the log. INVISIBLE, unlike GONE,
                // keeps the button's space in the layout.
                if (fragment.isAdded && fragment.view != null) {
                    fragment._binding?.sectionRewardsCardInfo?.googlePayButton?.visibility = View.INVISIBLE
                    Timber.e("Error getting Google Pay availability: ${e.message}")
                }
            }
            else -> com.radiusnetworks.flybuy.sdk.pickup.b_2.a(target as Function1<Any?, Unit>, e)
        }
    }

    override fun onNestedFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) {
        val fragment = target as StorefrontFragment
        val binding = fragment._binding
        if (binding != null) {
            val contentLayout = binding.contentLayout
            if (contentLayout != null) {
                contentLayout.childCount
                contentLayout.childCount
            }
        }
    }

    /**
     * The return value tells React Native whether this listener can be removed: true only when
     * nothing is pending.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        val client = target as RNCWebChromeClient
        var result = false
        // w0 is cleared before any result is handled, whatever the outcome.
        client.w0 = false
        var shouldGrant = false
        // Reads permissions and grantResults side by side by index, relying on the two arrays
        // having the same length.
        for (i in permissions.indices) {
            val permission = permissions[i]
            val granted = grantResults[i] == PackageManager.PERMISSION_GRANTED
            // The callback in u0 is invoked once with v0 and the grant outcome, then both fields
            // are cleared so no later result can invoke it again. If either field is null, nothing
            // is sent.
            if (permission == "android.permission.ACCESS_FINE_LOCATION") {
                val callback = client.u0
                if (callback != null) {
                    val origin = client.v0
                    if (origin != null) {
                        if (granted) {
                            callback.invoke(origin, true, false)
                        } else {
                            callback.invoke(origin, false, false)
                        }
                        client.u0 = null
                        client.v0 = null
                    }
                }
            }
            // Audio, camera and protected media each add their WebView resource to t0 only when
            // granted, but set shouldGrant either way. A denial therefore still answers the
            // pending request with whatever was granted.
            if (permission == "android.permission.RECORD_AUDIO") {
                if (granted) {
                    client.t0?.add("android.webkit.resource.AUDIO_CAPTURE")
                }
                shouldGrant = true
            }
            if (permission == "android.permission.CAMERA") {
                if (granted) {
                    client.t0?.add("android.webkit.resource.VIDEO_CAPTURE")
                }
                shouldGrant = true
            }
            if (permission == "android.webkit.resource.PROTECTED_MEDIA_ID") {
                if (granted) {
                    client.t0?.add("android.webkit.resource.PROTECTED_MEDIA_ID")
                }
                shouldGrant = true
            }
        }
        // Example: camera granted and audio denied leaves t0 holding only VIDEO_CAPTURE, so s0 is
        // granted that one resource and both fields are cleared. With location-only results,
        // shouldGrant stays false and s0 stays pending.
        if (shouldGrant) {
            val request = client.s0
            if (request != null) {
                val grantedResources = client.t0
                if (grantedResources != null) {
                    request.grant(grantedResources.toTypedArray())
                    client.s0 = null
                    client.t0 = null
                }
            }
        }
        val pending = client.x0
        // Remaining entries in x0 are handed to client.a and the result stays false.
        if (!pending.isEmpty()) {
            client.a(pending)
        } else {
            result = true
        }
        return result
    }
}
