/*
 * Serves as a single callback object for many unrelated interfaces: hit-queue results, captcha
 * input, camera option copying, disk-cache writes, transport critical sections, task
 * continuations, future resolvers, navigation selection and tab setup. Each method casts the two
 * captured objects, first and second, to the types it needs, so an instance works only for the
 * interface its pair was built for, and a wrong pairing throws ClassCastException. The type value
 * is read only by execute, then and attachCompleter to choose among their branches; every other
 * method ignores it.
 */
package app.callbacks2

import android.view.MenuItem

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.privacysandbox.ads.adservices.java.internal.a

import co.datadome.sdk.CaptchaActivity

import com.adobe.marketing.mobile.services.DataEntity
import com.adobe.marketing.mobile.services.HitProcessingResult
import com.adobe.marketing.mobile.services.PersistentHitQueue
import com.facebook.cache.common.WriterCallback
import com.facebook.common.internal.CountingOutputStream
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.welvozo.squishedpea.databinding.CarouselHeroBannerBinding
import com.welvozo.squishedpea.home.ui.HomeFragment

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Deferred

class MultiCallback(val type: Int, val first: Any?, val second: Any?) : Config.OptionMatcher, CallbackToFutureAdapter.Resolver<Any?>, NavigationView.OnNavigationItemSelectedListener, co.datadome.sdk.e.a_2, HitProcessingResult, WriterCallback, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy {

    override fun b(handled: Boolean) {
        val queue = first as PersistentHitQueue
        val entity = second as DataEntity
        // A handled hit takes the head off queue.a, resets queue.e to false and calls queue.g();
        // an unhandled one leaves the queue as it is and only schedules a later task.
        if (handled) {
            queue.a.remove()
            queue.e.set(false)
            queue.g()
        } else {
            val delay = queue.b.b(entity)
            // The delay computed for this entity is taken as seconds by the schedule call.
            queue.d.schedule(com.adobe.marketing.mobile.services.a_2(queue, 1), delay, TimeUnit.SECONDS)
        }
    }

    override fun a(value: String) {
        // The second value captured at construction must be a String; it is passed on together
        // with the value received here.
        CaptchaActivity.a(first as CaptchaActivity, second as String, value)
    }

    /**
     * Each matched option is written into the builder in first, together with two values read for
     * it from the config in second.
     */
    override fun c(option: Config.Option<*>) {
        (first as CaptureRequestOptions.Builder).a.X(option, (second as Config).h(option), (second as Config).a(option))
    }

    override fun d(stream: CountingOutputStream) {
        // The !! throws if first is null even though the cast allows null, and checkNotNull throws
        // IllegalStateException if f() returns null; both happen before anything is written to the
        // stream.
        val input = checkNotNull((first as EncodedImage?)!!.f())
        (second as BufferedDiskCache).c.a(input, stream)
    }

    override fun execute(): Any? {
        // Type 7 hands the event batch to c.Y; every other type treats second as a map from key to
        // count and reports each count as dropped with INVALID_PAYLOD, so an empty map reports
        // nothing.
        if (type == 7) {
            (first as Uploader).c.Y(second as Iterable<PersistedEvent>)
            return null
        } else {
            val uploader = first as Uploader
            for ((key, count) in second as Map<String, Int>) {
                uploader.i.d(count.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key)
            }
            return null
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (type) {
            9 -> {
                val handler = first as ConfigFetchHandler
                // Passes 0L as the first argument, along with the task and the string map.
                return handler.b(0L, task, second as Map<String, String>)
            }
            10 -> {
                val handler = first as ConfigFetchHandler
                val fetchTime = second as Date
                // Record the outcome of the fetch in the metadata preferences
                if (task.s()) {
                    val metadata: ConfigMetadataClient = handler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val error = task.n()
                    if (error != null) {
                        val metadata: ConfigMetadataClient = handler.h
                        if (error is FirebaseRemoteConfigFetchThrottledException) {
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // Returns the incoming task whatever was recorded, so the chain continues with the
                // original result.
                return task
            }
            else -> {
                val client = first as ConfigRealtimeHttpClient
                val connectionTask = second as Task<*>
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is turned into IOException so it takes the same
                    // catch and finally path as a stream error, with responseCode left null.
                    if (!connectionTask.s()) {
                        throw IOException(connectionTask.n())
                    }
                    synchronized(client) {
                        // b stays true while the connection is being handled and is reset in
                        // finally on every path.
                        client.b = true
                    }
                    connection = connectionTask.o() as HttpURLConnection
                    responseCode = connection.responseCode
                    // Only a 200 response sets c to 8, calls o.d and reads from the connection.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        synchronized(client) {
                            client.c = 8
                        }
                        client.o.d(0, ConfigMetadataClient.f)
                        client.j(connection).c()
                    }
                } catch (e: IOException) {
                    // a stream that could not be opened is retried below
                } finally {
                    ConfigRealtimeHttpClient.b(connection)
                    synchronized(client) {
                        client.b = false
                    }
                    // Example: an IOException before any response leaves responseCode null, so the
                    // call is retryable, k gets the current time and h() runs. A 403 that d judges
                    // not retryable replaces the message with the text read from the error stream
                    // and passes the exception to g.
                    val retryable = responseCode == null || ConfigRealtimeHttpClient.d(responseCode)
                    if (retryable) {
                        client.k(Date(System.currentTimeMillis()))
                    }
                    // A 200 judged not retryable also reaches h(); responseCode!! below cannot
                    // fail, because a null code always counts as retryable.
                    if (!retryable && responseCode != HttpURLConnection.HTTP_OK) {
                        var message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode,
                        )
                        if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                            message = ConfigRealtimeHttpClient.f(connection!!.errorStream)
                        }
                        client.g(FirebaseRemoteConfigServerException(responseCode!!, message, 0))
                    } else {
                        client.h()
                    }
                }
                // Returns a completed null task unless a non-IO exception escapes the try, which
                // finally does not catch.
                return Tasks.f(null)
            }
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val controller = first as NavController
        val navigationView = second as NavigationView
        val handled = NavigationUI.onNavDestinationSelected(menuItem, controller)
        // The container is closed only when navigation handled the item; an Openable parent closes
        // directly, and otherwise the behavior found for the view, if there is one, gets 5.
        if (handled) {
            val parent = navigationView.getParent()
            if (parent is Openable) {
                parent.close()
            } else {
                val behavior = NavigationUI.a(navigationView)
                if (behavior != null) {
                    behavior.c(5)
                }
            }
        }
        return handled
    }

    /**
     * The returned object serves as the future's debug label: type 1 returns a fixed tag, and
     * other types return second itself.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        if (type == 1) {
            ProcessCameraProvider.a(second as CameraX, first as ProcessCameraProvider, completer)
            return "ProcessCameraProvider-initializeCameraX"
        } else {
            a(first as Deferred<*>, second, completer)
            return second
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val homeFragment = first as HomeFragment
        val banner = second as CarouselHeroBannerBinding

        val bannerPosition = homeFragment.mainActivityViewModel.heroBannerPosition
        // With no saved position, nothing is restored and the progress stays as it is.
        if (bannerPosition != null) {
            val index = bannerPosition.toInt()
            // post queues the page change on the pager's message queue, so it runs after tab
            // configuration returns.
            banner.bannerPager.post(androidx.camera.video.internal.audio.a_2(banner, index, 7))

            // Integer division truncates before the added 1: an elapsed time of 2500 gives 3500 /
            // 1000 = 3, passed as 4; 0 gives 7; 7000 gives -1, passed as 0.
            val updatedDuration = (6000L - homeFragment.mainActivityViewModel.heroBannerElapsedMillis) / 1000L
            homeFragment.updateHeroBannerProgress(updatedDuration.toInt() + 1)
        }
    }
}
