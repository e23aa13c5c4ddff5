/*
 * Gathers unrelated single-method callbacks from camera, text input, analytics, networking,
 * Firebase, chat push, maps and window-inset APIs into one class, so one instance can be
 * registered wherever any of these interfaces is expected. The class holds no fields and each
 * override runs on its own, so callers need no call order. The only state it touches lives
 * elsewhere: the two version strings written through AdobeSdkHelper and the preferences reached
 * through UniqueIDGenerator. The two overloads named call are told apart by parameter type, one
 * taking any value and one taking an HTTP connection.
 */
package androidx.camera.core.internal

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.services.HttpConnecting
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.services.NetworkCallback
import com.facebook.imagepipeline.cache.MemoryCache
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.welvozo.squishedpea.analytics.AdobeSdkHelper
import com.welvozo.squishedpea.capabilities.DeviceInfo
import com.welvozo.squishedpea.utils.UniqueIDGenerator
import com.welvozo.squishedpea.utils.numberToString
import com.welvozo.squishedpea.utils.valueToString
import com.reactnativecommunity.webview.RNCWebViewConfig
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

import java.net.HttpURLConnection

import timber.log.Timber

// Shared implementation of several single-method callbacks.
class CallbackHub : Preview.SurfaceProvider, VisualTransformation,
    NetworkCallback, MemoryCache.CacheTrimStrategy, TransportScheduleCallback,
    Deferred.DeferredHandler<Any?>, ComponentRegistrarProcessor,
    AdobeCallback<Any?>, SendBird.RegisterPushTokenWithStatusHandler,
    SendBird.UnregisterPushTokenHandler, OnCompleteListener<Any?>,
    RNCWebViewConfig, OnMapsSdkInitializedCallback, OnApplyWindowInsetsListener {

    //region call
    override fun call(value: Any?) {
        // The value must be a non-null String with at least four '%'-separated pieces, and the
        // fourth piece must be at least two characters long. Otherwise the !!, the index or the
        // substring throws. For example, "a%b%c%xy1.2" gives versions[3] = "xy1.2" and a name of
        // "1.2".
        val versions = (value as String?)!!.split("%")
        // Depends only on DeviceInfo.serialIdentifier and fixed text, never on value. The
        // numberToString result is placed inside the parentheses.
        val sdkVersion: String =
            DeviceInfo.serialIdentifier + " 8.4.1 (" + numberToString(5480) + ")"
        val sdkVersionName = versions[3].substring(2)
        // Both strings go into fields reached through AdobeSdkHelper, so each call overwrites what
        // the previous call stored.
        AdobeSdkHelper.sdkVersionName = sdkVersionName
        AdobeSdkHelper.sdkVersion = sdkVersion
    }
    //endregion

    //region onSurfaceRequested
    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The buffer size comes from the width and height of request.b. The Surface wraps the
        // texture, and both are handed to SurfaceReleaseCallback so that the callback can reach
        // them later.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(
            request.b.width,
            request.b.height
        )
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.a(
            surface,
            CameraXExecutors.a(),
            SurfaceReleaseCallback(surface, surfaceTexture)
        )
    }
    //endregion

    //region call
    override fun call(connecting: HttpConnecting?) {
        // A null connection is ignored, so nothing is logged or closed.
        if (connecting != null) {
            // Only status 200 counts as success. Any other value is formatted into the %s of the
            // failure message.
            if (connecting.d() == HttpURLConnection.HTTP_OK) {
                Log.c("sendOptOutHit - Successfully sent the opt-out hit.")
            } else {
                Log.c(
                    "sendOptOutHit - Failed to send the opt-out hit with connection status (%s).",
                    connecting.d()
                )
            }
            // Reached on both the success path and the failure path, so every non-null connection
            // is closed after it is logged.
            connecting.close()
        }
    }
    //endregion

    //region processRegistrar
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>?>? {
        // Returns the registrar's own component list unchanged, with no filtering or reordering.
        return componentRegistrar.components
    }
    //endregion

    //region onUnregistered
    override fun onUnregistered(sendBirdException: SendBirdException?) {
        // A null exception means nothing is logged.
        if (sendBirdException != null) {
            Timber.b(sendBirdException)
        }
    }
    //endregion

    override fun handle(provider: Provider<Any?>) {}

    override fun onSchedule(exception: Exception?) {}

    override fun filter(text: AnnotatedString): TransformedText {
        // Identity transformation: the text stays the same and offsets map one to one, so offset 3
        // maps to 3 in both directions.
        return TransformedText(text, OffsetMapping.Identity)
    }

    override fun onRegistered(
        pushTokenRegistrationStatus: SendBird.PushTokenRegistrationStatus,
        sendBirdException: SendBirdException?
    ) {
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        renderer.toString()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // ViewCompat dispatches the insets to the view first. The result is then rebuilt from what
        // it returned, with 0 as the second argument and i(), j() and h() filling the other three.
        val windowInsets: WindowInsetsCompat = ViewCompat.onApplyWindowInsets(v, insets)
        return windowInsets.r(windowInsets.i(), 0, windowInsets.j(), windowInsets.h())
    }

    override fun onComplete(task: Task<Any?>) {
        // Only when task.s() is true is valueToString(task.o()) stored under "firebaseUniqueId".
        // If the preferences or the editor are null, nothing is written and nothing is logged.
        if (task.s()) {
            UniqueIDGenerator.sharedPreferences?.let { unwrappedSharedPrefs ->
                unwrappedSharedPrefs.edit()?.let { editor ->
                    editor.putString("firebaseUniqueId", valueToString(task.o()))?.apply()
                }
            }
        } else {
            // The failure path only logs, so any earlier stored id stays as it was.
            Timber.a("Unable to get Firebase Installation ID")
        }
    }
}
