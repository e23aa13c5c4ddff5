/*
 * Carries a branch number and three untyped arguments in one Runnable, so one class can hold many
 * unrelated deferred jobs for an executor, handler or thread. run switches on caseIndex, casts the
 * arguments to the types that branch expects and passes them to a library or app call. The class
 * keeps no state of its own beyond the four constructor values. An as? cast followed by !! fails
 * with NullPointerException on a missing or mistyped argument, and a plain as cast to a non-null
 * type throws on a wrong type. Any index without its own branch, such as 2, a negative value or
 * anything above 24, ends in the lock-signalling branch at the end.
 */
package app.tasks

import a.a.a.a.a.c.n
import a.a.a.a.a.g.d_2
import a.a.a.a.a.h_2
import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.opengl.EGL14
import android.os.Handler
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.video.internal.audio.AudioSource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.QueryInterceptorDatabase
import androidx.viewbinding.ViewBindings
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpecKt
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DelayProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactApplicationContext
import com.flipp.sfml.net.ParseStorefrontHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton
import com.welvozo.squishedpea.databinding.FragmentHomeBinding
import com.welvozo.squishedpea.home.ui.MultiActionClickListener
import com.welvozo.squishedpea.onboarding.util.HomeTooltipDismissListener
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil
import com.welvozo.squishedpea.onboarding.util.TooltipButtonClickListener
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.reactnativecommunity.webview.AnalyticsWebInterface
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.belritra.datacapture.barcode.spark.serialization.SparkScanViewDeserializer
import com.belritra.datacapture.barcode.spark.ui.SparkScanView
import com.belritra.datacapture.core.B0
import com.belritra.datacapture.core.N0
import com.belritra.datacapture.core.Q0
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.i0
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.q1
import com.belritra.datacapture.core.s1
import com.belritra.datacapture.core.source.FrameSource
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.serialization.DataCaptureViewDeserializer
import logging.LogHelper
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runs one of several deferred tasks, chosen by [caseIndex], on the three captured arguments.
 */
class TaskRunnable(
    val caseIndex:Int,
    val firstArg:Any?,
    val secondArg:Any?,
    val thirdArg:Any?
) : Runnable {

    /**
     * Secondary constructor for branch 17 (0x11). It takes the function before the context but
     * stores the context as secondArg and the function as thirdArg, which is the layout that
     * branch casts back when it calls SFMCSdk.Companion.a(firstArg, thirdArg, secondArg).
     */
    constructor(firstArg:SFMCSdkModuleConfig,thirdArg:Function1<*,*>,secondArg:Context) : this(17,firstArg,secondArg,thirdArg)


    /**
     * Runs exactly one branch per call and changes none of the four fields, so running the same
     * instance again repeats that branch with the same arguments.
     */
    override fun run() {
        when (caseIndex) {
            0 ->{
                // Branch 0 compares the b value from AdvertisingIdClient.a(context) with the copy
                // stored under OT_IS_LIMIT_AD_TRACKING_ENABLED in the preferences from
                // d_2(context).a(). It reaches n.b only when that copy was just written or
                // replaced.
                val context = secondArg as Context?

                val isTrue = thirdArg as JSONObject?
                OTLogger.a(Log.INFO, "GoogleAdInfo", "Getting AdvertisingIdClient info in BG thread")
                try {
                    val isLimitAdTrackingEnabled = AdvertisingIdClient.a(context).b

                    val instance2 = d_2(context)
                    val string = instance2.a().getString("OT_IS_LIMIT_AD_TRACKING_ENABLED", "")

                    // When h_2.k returns true for the stored text, the current value is written
                    // and the code goes on to n.b. Otherwise the text is parsed and compared.
                    if (h_2.k(string)) {
                        instance2.a().edit().putString("OT_IS_LIMIT_AD_TRACKING_ENABLED", isLimitAdTrackingEnabled.toString()).apply()
                        OTLogger.a(Log.INFO, "GoogleAdInfo", "Saving Google Ad isLimitAdTrackingEnabled, value = $isLimitAdTrackingEnabled")

                    } else {

                        // String.toBoolean is true only for "true" in any letter case, so any
                        // other stored text reads as false. For example, a stored "false" against
                        // a current true takes the update path below.
                        val storedLimitAdTracking = string.toBoolean()

                        if (storedLimitAdTracking == isLimitAdTrackingEnabled) {
                            OTLogger.a(Log.INFO, "GoogleAdInfo", "Google Ad isLimitAdTrackingEnabled status not changed.")
                            // Returning here skips n.b, so an unchanged value is not passed on
                            // again.
                            return

                        } else {
                            instance2.a().edit().putString("OT_IS_LIMIT_AD_TRACKING_ENABLED", isLimitAdTrackingEnabled.toString()).apply()
                            OTLogger.a(Log.INFO, "GoogleAdInfo", "Updating Google Ad isLimitAdTrackingEnabled, value = $isLimitAdTrackingEnabled")

                        }

                    }

                    // Reached only after a first write or an update, with the context, the JSON
                    // argument and the current value.
                    n.b(context, isTrue, isLimitAdTrackingEnabled)

                } catch (e: Exception) {
                    // Any exception from the client call, the preferences or n.b is caught here
                    // and only logged, so failures inside the try never escape run.
                    LogHelper.appendAndLog(
                        e,
                        StringBuilder("Error on saveAndConsentLogGooglePermissionState. Error = "),
                        6,
                        "GoogleAdInfo"
                    )
                }

            }
        0x01 -> {
            val processor = firstArg as? DefaultSurfaceProcessor
            val  trueTask = secondArg as Runnable
            val falseTask = thirdArg as Runnable

            // Runs exactly one of the two runnables, chosen by the processor's j flag at the
            // moment this branch executes.
            if (processor!!.j) trueTask.run() else falseTask.run()

        }

        0x03-> {

            val node = firstArg as? SurfaceProcessorNode
            val edge = secondArg as? SurfaceEdge
            val entry = thirdArg as? Map.Entry<*, *>

            // Forwards the edge and the map entry to the node's a method. A missing or mistyped
            // argument stops here with NullPointerException from !!.
            node!!.a(edge!!, entry!!)
        }

        0x04-> {
            val source = firstArg as AudioSource
            val executor = secondArg as Executor
            val callback = thirdArg as AudioSource.AudioSourceCallback
            // Registration is accepted only while the source's a field is at ordinal 0. Ordinals 1
            // and 2 throw AssertionError, and any other ordinal leaves the executor and callback
            // unchanged.
            when (source.a.ordinal) {
                0 -> {
                    // This branch always sets the executor and the callback together, so d and e
                    // change as a pair.
                    source.d = executor
                    source.e = callback
                }

                2 -> {
                    throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                }
                1 -> {
                    throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                }
            }
        }
        0x05-> {
            // This path always fails.
            throw NullPointerException()
        }
        0x06-> {
            val database = firstArg as? QueryInterceptorDatabase
            // Calls a on the database's r0 member. secondArg and thirdArg are not read in this
            // branch.
            database!!.r0.a()
        }
        0x07-> {
            val processor = firstArg as? Processor

            val future = secondArg as? ListenableFuture<Boolean>
            val useFuture = thirdArg as? WorkerWrapper

            var success = true
            try {
                // get blocks until the future finishes. It runs before processor.k is locked, so
                // the wait does not hold that lock.
                success = future!!.get()
            } catch (exception: InterruptedException) {
                /* no-op */
            } catch (exception: ExecutionException) {
                /* no-op */
            }

            // Removal and listener notification happen inside one synchronized block on
            // processor.k, so other code that synchronizes on k sees them as a single step.
            synchronized(processor!!.k) {
                val workGenerationalId = WorkSpecKt.a(useFuture!!.s0)
                val workSpecId = workGenerationalId.a
                // Identity check: the entry is cleared only when the wrapper stored for this id is
                // this very wrapper, so a different wrapper registered under the same id stays.
                if (processor.d(workSpecId) === useFuture) {
                    processor.c(workSpecId)
                }
                Logger.c()
                // Each listener in processor.j receives the generational id and the success flag
                // while the lock is still held.
                for (executionListener in processor.j) {
                    executionListener!!.c(workGenerationalId, success)
                }
            }
        }
        0x08->{
            // Hands the consumer and the producer context to b on the producer's a member.
            val producer = firstArg as? DelayProducer

            val consumer = secondArg as? Consumer<*>
            val producerContextListener = thirdArg as ProducerContext?
            producer!!.a.b(consumer, producerContextListener)

        }
        0x09->{
            // The nullable casts let null arguments through unchanged to ReactInstanceManager.f. A
            // non-null argument of the wrong type throws ClassCastException here.
            ReactInstanceManager.f(
                firstArg as ReactInstanceManager?,
                secondArg as Array<ReactInstanceEventListener>?,
                thirdArg as ReactApplicationContext?
            )
        }
        0x0a->{
            // Branches 10 and 11 share the handler and the load listener and differ only in the
            // first argument: an InputStream here and a String in branch 11.
            ParseStorefrontHelper.d(
                firstArg as InputStream?,
                secondArg as Handler?,
                thirdArg as ParseStorefrontHelper.ParseStorefrontLoadListener?
            )
        }
        0x0b->{
            ParseStorefrontHelper.f(
                firstArg as String?,
                secondArg as Handler?,
                thirdArg as ParseStorefrontHelper.ParseStorefrontLoadListener?
            )
        }
        0x0c->{
            // Any exception from call, from casting its result to Task, or from registering the
            // continuation d_2(2, completionSource) with k on the executor is passed to
            // completionSource.a.
            val callable = firstArg as Callable<*>?
            val executor = secondArg as Executor?
            val completionSource = thirdArg as TaskCompletionSource<Any?>?
            try {
                (callable!!.call() as Task<Any?>).k(
                    executor,
                    com.google.firebase.crashlytics.internal.common.d_2(2, completionSource)
                )
            } catch (e: Exception) {
                // If completionSource itself is null, this !! throws NullPointerException out of
                // the catch block.
                completionSource!!.a(e)
            }
        }
        0x0d->{

            val consumer = firstArg as? BiConsumer<String, ConfigContainer>
            val namespace = secondArg as? String
            val newConfigs = thirdArg as ConfigContainer
            // Delivers the namespace and the new config container to the consumer's a method.
            consumer!!.a(namespace, newConfigs)

        }
        0x0e->{

            val addToCartButton = firstArg as? AddToCartButton
            val editable = secondArg as? EditText
            val updateQuantity = thirdArg as String?
            val editTextQty = addToCartButton!!.binding.cartQuantityLayout.etCartItemQty
            // Context.getString with a format argument substitutes updateQuantity into the string
            // resource. The result is handed to setEditTextAccessibilityDelegate for the quantity
            // field.
            val string = editable!!.getContext().getString(
                2132017222,
                updateQuantity
            )
            AccessibilityHelper.setEditTextAccessibilityDelegate(editTextQty, string)

            AccessibilityHelper.requestAccessibilityFocus(addToCartButton.binding.cartQuantityLayout.etCartItemQty)
        }
        0x0f->{
            val onboardingUtil = firstArg as OnboardingUtil
            val context: Context = secondArg as Context
            val binding = thirdArg as FragmentHomeBinding?
            val bottomNavigation = onboardingUtil.bottomNavigation
            // The layout is inflated with no parent, so the popup window set up below is its only
            // container.
            val inflate = LayoutInflater.from(context).inflate(2131559196, null, false)
            // i always holds the id of the lookup in progress. If any of the six views is missing,
            // the exception at the end of the branch names that id.
            var i = 2131362373
            val imageView = ViewBindings.findChildViewById(inflate, 2131362373) as ImageButton?
            if (imageView != null) {
                i = 2131362451
                val button = ViewBindings.findChildViewById(inflate, 2131362451) as Button?
                if (button != null) {
                    val rootView = inflate as ConstraintLayout
                    i = 2131365493
                    val textView = ViewBindings.findChildViewById(inflate, 2131365493) as TextView?
                    if (textView != null) {
                        i = 2131365496
                        val textView2 = ViewBindings.findChildViewById(inflate, 2131365496) as TextView?
                        if (textView2 != null) {
                            i = 2131365721
                            val textView3 = ViewBindings.findChildViewById(inflate, 2131365721) as TextView?
                            if (textView3 != null) {
                                i = 2131365888
                                val textView4 = ViewBindings.findChildViewById(inflate, 2131365888) as TextView?
                                if (textView4 != null) {

                                    // Holds -10 scaled by density and truncated toward zero, for
                                    // example -26 at density 2.625. It is subtracted from the y
                                    // position below, which moves the popup down by that many
                                    // pixels.
                                    val applyDimension = (-10 * context.resources.displayMetrics.density).toInt()

                                    val popupWindow = PopupWindow(bottomNavigation?.context)
                                    popupWindow.setFocusable(true)
                                    popupWindow.setContentView(rootView)
                                    // With UNSPECIFIED the content reports its natural size,
                                    // which the offsets below need before the popup is shown.
                                    popupWindow.getContentView()
                                        .measure(
                                            View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                        )

                                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    // Stays {0, 0} when there is no anchor. With an anchor, it
                                    // receives the anchor's top-left position on screen.
                                    val intArray = IntArray(2)
                                    if (bottomNavigation != null) {
                                        bottomNavigation.getLocationOnScreen(intArray)
                                    }

                                    val compSize = Size(popupWindow.getContentView().getMeasuredWidth(), popupWindow.getContentView().getMeasuredHeight())

                                    // Centre the popup horizontally above the anchor view (gravity top|start).
                                    if (bottomNavigation != null) {
                                        // Worked example: an anchor at x=100 with width 200 and a
                                        // popup width of 300 give x = 100 - (300 - 200) / 2 = 50,
                                        // so both centres sit at 200. y = anchorY - popupHeight -
                                        // applyDimension puts the popup's bottom about 10dp below
                                        // the anchor's top edge.
                                        popupWindow.showAtLocation(
                                            bottomNavigation,
                                            Gravity.TOP or Gravity.START,
                                            intArray.get(0) - (compSize.getWidth() - bottomNavigation.getWidth()) / 2,
                                            intArray.get(1) - compSize.getHeight() - applyDimension
                                        )
                                    }


                                    val contentBinding = binding!!.contentHome
                                    // The authenticated card's visibility is read once, while the
                                    // popup is set up. A later change does not alter the view
                                    // handed to the dismiss listener.
                                    val isAuthenticatedCardVisible = contentBinding.authenticatedCardSection.cardAuthenticated.getVisibility() == View.VISIBLE
                                    val baseConstraintLayout = binding.contentHome

                                    // The dismiss listener gets whichever card is visible,
                                    // falling back to the fallback card otherwise.
                                    val view = if (isAuthenticatedCardVisible) baseConstraintLayout.authenticatedCardSection.cardAuthenticated as ConstraintLayout else baseConstraintLayout.fallbackCardSection.cardContainer as ConstraintLayout

                                    popupWindow.setOnDismissListener(HomeTooltipDismissListener(onboardingUtil, binding, context, view))

                                    imageView.setOnClickListener(MultiActionClickListener(27, onboardingUtil, popupWindow))

                                    button.setOnClickListener(TooltipButtonClickListener(popupWindow, 2))

                                    // This return is the only way out of the success path. Failing
                                    // any of the null checks falls through to the throw.
                                    return
                                }
                            }
                        }
                    }
                }
            }

            // getResourceName turns the id left in i into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i))

        }

        0x10->{
            val webInterface =
                firstArg as AnalyticsWebInterface
            val eventDataString = secondArg as String?
            val eventMetadataString = thirdArg as String
            // The web view comes from the interface's b member. The view and its current URL go to
            // c.a, which returns the event object filled in below.
            val webView = webInterface.b
            val current: String? = webView.getUrl()

            val event = webInterface.c.a(webView, current)

            // eventDataString is nullable, and toString() on null yields the text "null", so a
            // missing payload is sent as that string rather than left out.
            event.putString("data", eventDataString.toString())
            event.putBoolean("isFirebase", true)
            event.putString("eventName", eventMetadataString)

            // Sends the event to the web view under the name onMessage, only after all three
            // fields are set.
            webView.b("onMessage", event)

        }
        0x11->{
            SFMCSdk.Companion.a(firstArg as SFMCSdkModuleConfig, thirdArg as Function1<*,*>, secondArg as Context)

        }
        0x12-> {
            val instance = firstArg as B0

            val surfaceTexture = secondArg as SurfaceTexture?

            val andThen = thirdArg as Function0<*>

            // Once G0 reads true, this branch does nothing at all, and andThen is not invoked
            // either.
            if (!instance.G0.get()) {
                // Teardown runs only when the texture passed in is the one held in s0. A different
                // texture leaves the surface, frame callback and fields untouched, but eglCore.b
                // and andThen still run below.
                if (instance.s0 == surfaceTexture) {

                    val choreographer = instance.A0_2
                    if (choreographer != null) {
                        // The instance itself is the frame callback, so it is removed from the
                        // choreographer before the field is cleared.
                        choreographer.removeFrameCallback(instance)
                    }

                    val eglCore = instance.y0
                    if (eglCore != null) {
                        val eglSurface = instance.t0
                        if (eglSurface != null) {
                            // The EGL surface is destroyed before t0 is cleared, so the handle is
                            // still there for eglDestroySurface. i0.a then receives the operation
                            // name.
                            EGL14.eglDestroySurface(eglCore.a, eglSurface)
                            i0.a("destroySurface")
                        }
                    }
                    instance.t0 = null
                    instance.s0 = null

                    instance.z0.set(false)

                    instance.x0 = null

                    instance.K0 = null
                    instance.A0_2 = null
                }

                // The teardown never clears y0, so this reads the same core and calls b whether or
                // not the texture matched.
                val eglCore = instance.y0
                if (eglCore != null) {
                    eglCore.b()
                }
                // andThen runs last, after all EGL work, on whichever thread runs this task.
                andThen.invoke()
            }

        }
        0x13-> {
            val holder = firstArg as N0

            val operation = secondArg as Q0.a_2.c

            val owner = thirdArg as Q0


            // Branches 19 and 20 share one tail. The holder work runs outside the owner's lock,
            // and then the owner decides under its lock whether to start the next queued operation
            // or go IDLE.
            holder.a(operation.a)
            synchronized(owner) {
                // When owner.a.b(e, d) is true, d.g0() supplies the next operation, and its
                // subtype picks the call: b_2 goes to c, a_3 goes to b and c goes to d. Otherwise
                // e becomes IDLE.
                if (owner.a.b(owner.e, owner.d)) {
                    val nextOperation = owner.d.g0() as Q0.a_2
                    if (nextOperation is Q0.a_2.b_2) {
                        owner.c(nextOperation)
                    } else if (nextOperation is Q0.a_2.a_3) {
                        owner.b()
                    } else if (nextOperation is Q0.a_2.c) {
                        owner.d(nextOperation)
                    }
                } else {
                    owner.e = Q0.b_2.IDLE
                }
            }

        }

        0x14->{

            val holder = firstArg as N0

            val operation = secondArg as Q0.a_2.b_2

            val owner = thirdArg as Q0

            // Unlike branch 19, this passes both fields of the b_2 operation to holder.b and then
            // calls holder.a with no argument before the shared tail.
            holder.b(operation.a, operation.b)
            holder.a()

            synchronized(owner) {
                // Same dispatch as branch 19: a true result from owner.a.b chains into the next
                // operation, and a false one puts the owner in IDLE.
                if (owner.a.b(owner.e, owner.d)) {
                    val nextOperation = owner.d.g0() as Q0.a_2

                    if (nextOperation is Q0.a_2.b_2) {
                        owner.c(nextOperation)
                    } else if (nextOperation is Q0.a_2.a_3) {
                        owner.b()
                    } else if (nextOperation is Q0.a_2.c) {
                        owner.d(nextOperation)
                    }

                } else {
                    owner.e = Q0.b_2.IDLE
                }
            }
        }

        0x15->{

            // The frame source is assigned to captureContext.b before the callback runs, so the
            // callback sees the new value. A null callback is skipped, and a null context throws
            // from !!.
            val captureContext = firstArg as DataCaptureContext?
            val frameSource = secondArg as FrameSource?
            val onFrameSourceSetCompletedCallback = thirdArg as Runnable?

            captureContext!!.b = frameSource

            if (onFrameSourceSetCompletedCallback != null) {
                onFrameSourceSetCompletedCallback.run()
            }

        }

        0x16->{
            val helper = firstArg as s1
            val view: RelativeLayout? = secondArg as RelativeLayout
            val msg = thirdArg as String

            // Any earlier view tagged "notification" has its animation cancelled and is removed
            // before the new one is added, so repeated runs replace the message instead of
            // stacking it.
            val findViewWithTag = view!!.findViewWithTag<View>("notification")

            if (findViewWithTag != null) {
                findViewWithTag.animate().cancel()
                view.removeView(findViewWithTag)
            }

            val context = view.context

            val textView = TextView(context)
            textView.tag = "notification"
            // White background, black text, size in sp.
            textView.setBackgroundColor(Color.WHITE)
            // Starts fully transparent so the animation at the end can fade it in.
            textView.alpha = 0.0f
            textView.setTextColor(Color.BLACK)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)

            textView.text = msg

            val scale = helper.a
            // Sizes scale with helper.a. With helper.a = 3, horizontal padding is 12, vertical
            // padding is 6 and the top margin is 72, each truncated toward zero by toInt.
            val dip4 = (4 * scale).toInt()
            val dip2 = (2 * scale).toInt()

            textView.setPadding(dip4, dip2, dip4, dip2)

            // Wrap content, aligned to the parent top and centred horizontally.
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params.topMargin = (24 * scale).toInt()

            view.addView(textView, params)

            // Fades the text to full opacity over 200 ms. q1, built from the helper and the text
            // view, is attached as the animation listener.
            textView.animate()
                .alpha(1f)
                .setDuration(200L)
                .setListener(q1(helper, textView))
                .start()

        }

        0x17->{
            val helper = firstArg as DataCaptureViewDeserializer.Helper

            val dataCaptureView = secondArg as DataCaptureView?

            val jsonValue = thirdArg as JsonValue

            // Applies the JSON value to the view through the helper's X method. A null view throws
            // from !!.
            helper.X(dataCaptureView!!, jsonValue)

        }
        0x18->{
            // firstArg is not read in this branch. Only the view and its JSON text are passed on.
            val view = secondArg as SparkScanView
            val viewJson = thirdArg as String

            SparkScanViewDeserializer.a(view, viewJson)
        }
        else->{
             // Reached for index 2, for negative indices and for any index above 24. It sets done
             // and wakes one thread waiting on the condition.
             val lock = firstArg as ReentrantLock?
            val done = secondArg as Ref.BooleanRef?
             val condition = thirdArg as  Condition?

            lock!!.lock()
             try {
                 // Setting done and signalling happen only on the first run, so a repeated run
                 // neither signals again nor changes the flag. Doing both under the lock means a
                 // thread that tests done while holding the same lock either sees true or is
                 // already waiting when signal is sent.
                 if (!done!!.element) {
                     done.element = true
                     condition!!.signal()
                 }
             } finally {
                 // The unlock sits in finally, so the lock is released even if done is null and !!
                 // throws inside the try.
                 lock.unlock()
             }
        }

        }



    }
}
