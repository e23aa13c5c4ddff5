/*
 * Runs one of five jobs chosen by taskId. Each job reads its inputs from four untyped constructor
 * arguments, which the branch casts to the types it needs, so a wrong type for the chosen branch
 * throws ClassCastException at run time. Branch 0 runs a surface processor step and settles a
 * future completer, branch 1 hands a work id to each scheduler before calling Schedulers.b, and
 * branch 2 writes an image to a disk cache. Branch 3 forwards all four arguments to one
 * DevSupportManagerBase call, and any other id schedules a transport event. Callers must pass
 * arguments in the positions the chosen branch reads.
 */
package androidx.camera.core.processing

import androidx.camera.core.DynamicRange
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.react.devsupport.DevSupportManagerBase
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler

import callbacks.LiveDataObserverFunction

import java.io.File
import java.util.logging.Logger

// Runs one of several tasks selected by taskId, using the four stored arguments.
class TaskRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val taskId: Int
) : Runnable {

    //region run
    override fun run() {
        when (taskId) {
            0 -> {
                val surfaceProcessor = firstArg as DefaultSurfaceProcessor
                val dynamicRange = secondArg as DynamicRange
                val shaderProvider = thirdArg as ShaderProvider
                // Generic casts are unchecked, so only the raw type is verified here.
                val completer = fourthArg as CallbackToFutureAdapter.Completer<Void?>
                // completer.b(null) runs only if the call returns. A RuntimeException goes to
                // completer.d instead, and any other Throwable propagates out of run.
                try {
                    surfaceProcessor.a.l(dynamicRange, shaderProvider)
                    completer.b(null)
                } catch (e: RuntimeException) {
                    completer.d(e)
                }
            }
            1 -> {
                val schedulers = firstArg as MutableList<Scheduler>
                val workGenerationalId = secondArg as WorkGenerationalId
                val configuration = thirdArg as Configuration
                val workDatabase = fourthArg as WorkDatabase
                // Every scheduler receives workGenerationalId.a, in list order, before
                // Schedulers.b is given the same list along with the configuration and database.
                for (scheduler in schedulers) {
                    scheduler.a(workGenerationalId.a)
                }
                Schedulers.b(configuration, workDatabase, schedulers)
            }
            2 -> {
                val bufferedDiskCache = secondArg as BufferedDiskCache
                val cacheKey = thirdArg as CacheKey
                val encodedImage = fourthArg as EncodedImage?
                val stagingArea = bufferedDiskCache.g
                // The finally block runs whether or not f throws, so the staging-area call and
                // EncodedImage.b happen on both paths. A null fourthArg is passed to f, but the !!
                // then throws NullPointerException, which replaces any exception thrown by f.
                try {
                    bufferedDiskCache.f(cacheKey, encodedImage)
                } finally {
                    stagingArea.f(cacheKey, encodedImage!!)
                    EncodedImage.b(encodedImage)
                }
            }
            3 -> {
                DevSupportManagerBase.q(
                    firstArg as DevSupportManagerBase,
                    secondArg as String,
                    thirdArg as File,
                    fourthArg as DevSupportManagerBase.CallbackWithBundleLoader
                )
            }
            else -> {
                val defaultScheduler = firstArg as DefaultScheduler
                val transportContext = secondArg as TransportContext
                val transportScheduleCallback = thirdArg as TransportScheduleCallback
                val eventInternal = fourthArg as EventInternal
                // The warnings below go to this shared logger.
                val logger: Logger = DefaultScheduler.f
                try {
                    // The backend is looked up by transportContext.b(). A null result means none
                    // is registered: for a name "x", the message reads "Transport backend 'x' is
                    // not registered", and the same message is both logged and sent to the
                    // callback.
                    val backend: TransportBackend? = defaultScheduler.c.a(transportContext.b())
                    if (backend == null) {
                        val message: String =
                            "Transport backend '" + transportContext.b() + "' is not registered"
                        logger.warning(message)
                        transportScheduleCallback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // backend.a(eventInternal) is evaluated here, on the running thread,
                        // before the wrapped work is passed to defaultScheduler.e.b. The wrapper's
                        // first argument is 5.
                        defaultScheduler.e.b(
                            LiveDataObserverFunction(
                                5,
                                defaultScheduler,
                                transportContext,
                                backend.a(eventInternal)
                            )
                        )
                        // Null tells the callback that scheduling raised no error.
                        transportScheduleCallback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, backend.a, e.b or the callback itself is
                    // logged and reported instead of escaping run. If onSchedule(null) throws, the
                    // callback is therefore called a second time, with that exception.
                    logger.warning("Error scheduling event " + e.message)
                    transportScheduleCallback.onSchedule(e)
                }
            }
        }
    }
    //endregion
}
