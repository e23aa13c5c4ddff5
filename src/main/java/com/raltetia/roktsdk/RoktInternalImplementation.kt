/*
 * Internal engine behind the public SDK: it builds the dependency graph on init, runs the init
 * flow, and runs each placement request against the layout repository. Init must come first,
 * because the repositories, the scope and the timings store are all lateinit fields filled by
 * appComponent.inject in initializeAppProvider. Event listeners registered before init wait in a
 * local map; that same map is handed to the application component, and once init state is
 * INITIALZED new listeners go to applicationStateRepository instead. Execute results are then
 * shown as overlay or bottom sheet activities, or added into embedded placeholder widgets, while
 * timings, events and diagnostics are recorded. A parallel path wraps callbacks and widgets for
 * the legacy execute entry point.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.Lifecycle
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.core.Result
import com.raltetia.core.di.CommonComponent
import com.raltetia.core.di.DaggerCommonComponent
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.core.models.ColorMode
import com.raltetia.core.models.InitState
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.uicomponent.image.DataUriFetcher
import com.raltetia.core.uimodel.BottomSheetUiModel
import com.raltetia.core.uimodel.OverlayUiModel
import com.raltetia.core.uimodel.toUiModel
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.data.impl.repository.di.DaggerDataComponent
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.di.application.ApplicationComponent
import com.raltetia.roktsdk.di.application.DaggerApplicationComponent
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Central state holder for one SDK instance; every injected field below is reassigned each time
 * init runs, because init rebuilds the component graph.
 */
internal class RoktInternalImplementation {
    // region Legacy
    internal val legacyCallbacks: MutableList<RoktLegacy.RoktLegacyCallback> = mutableListOf()
    // endregion

    @Inject
    internal lateinit var roktSdkConfig: RoktSdkConfig

    /**
     * Supplies the init flow that both init overloads collect on the main dispatcher.
     */
    @Inject
    internal lateinit var initRequestHandler: InitRequestHandler

    /**
     * Scope used for every coroutine this class starts; work launched here is not tied to any
     * activity or view lifecycle.
     */
    @Inject
    internal lateinit var roktCoroutineApplicationScope: CoroutineScope

    /**
     * All launches and the legacy two-step switch in this class run on this dispatcher.
     */
    @Inject
    @RoktDispatcher
    internal lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @RoktDispatcher
    internal lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var roktEventRepository: RoktEventRepository

    @Inject
    internal lateinit var roktLayoutRepository: RoktLayoutRepository

    @Inject
    internal lateinit var roktDiagnosticRepository: RoktDiagnosticRepository

    @Inject
    internal lateinit var timingsRepository: RoktTimingsRepository

    /**
     * Replaced on each init; initializeAppProvider stops the previous instance before injection
     * swaps it out.
     */
    @Inject
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver

    /**
     * Shared store for execute state bags, registered listeners, the current activity and open
     * overlays, keyed by execute id or time-stamped view name.
     */
    @Inject
    internal lateinit var applicationStateRepository: ApplicationStateRepository

    @Inject
    internal lateinit var deviceConfigurationProvider: DeviceConfigurationProvider

    /**
     * Assigned only in initializeAppProvider; whether it is set is one of the two checks in
     * isInitCalled.
     */
    lateinit var appProvider: AppProvider
        private set
    /**
     * Holds listeners registered before the SDK reaches INITIALZED, keyed by time-stamped view
     * name. The same map instance is passed to the application component on init, and execute's
     * failure paths read it by view-name prefix.
     */
    private var eventListeners: MutableMap<String, RoktEventListener> = mutableMapOf()
    /**
     * Defaults to Android; init reads it only when it builds PartnerAppConfig, so a change after
     * init does not reach the partner config already built.
     */
    private var frameworkType: Rokt.SdkFrameworkType = Rokt.SdkFrameworkType.Android
    /**
     * Read by getApiBaseUrl and getTestEnvironmentHeader while the data component is built, so it
     * only takes effect if set before init.
     */
    internal var environment: Rokt.Environment? = null
        private set

    /**
     * Appends the current nanosecond clock, so two registrations for "Home" get distinct keys such
     * as "Home_1234" and "Home_5678". Both keys still start with the plain view name, which is
     * what the prefix matching in execute relies on.
     */
    internal fun getTimeStampedViewName(viewName: String) = "${viewName}_${System.nanoTime()}"

    // region Legacy
    @OptIn(ExperimentalRoktApi::class)
    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: Rokt.RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null
    ) {
        // Forwards every argument unchanged; timeStampedViewName stays null on this path.
        execute(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            eventCallback = roktEventCallback,
            fontTypefaces = fontTypefaces,
            config = config
        )
    }
    // endregion

    internal fun isInitCalled(): Boolean {
        // True as soon as initializeAppProvider has injected this instance, even while the init
        // flow is still running or has failed.
        return ::appProvider.isInitialized &&
                ::roktSdkConfig.isInitialized
    }

    /**
     * Stricter than isInitCalled: the graph must exist and the config's init state must have
     * reached INITIALZED.
     */
    internal fun isSdkInitialised(): Boolean =
        isInitCalled() && roktSdkConfig.initState == InitState.INITIALZED

    /**
     * An execute counts as successful only while a state bag for its UUID exists; execute adds
     * that bag before it requests the layout.
     */
    internal fun isExecuteSuccess(executeId: String): Boolean =
        isSdkInitialised() && applicationStateRepository.getExecuteStateBag(executeId) != null

    /**
     * Chooses where the listener is stored by whether init has completed, so a listener registered
     * early is never written to applicationStateRepository here.
     */
    internal fun registerRoktEventListener(
        roktEventListener: RoktEventListener,
        timeStampedViewName: String,
        lifecycle: Lifecycle? = null
    ) {
        // After init the listener goes straight to applicationStateRepository; before init it can
        // only wait in the local map.
        if (isSdkInitialised()) {
            applicationStateRepository.addEventListener(timeStampedViewName, roktEventListener)
            if (lifecycle != null) {
                // The lifecycle is kept only on the initialised path, under the same time-stamped
                // key; on the pre-init path it is dropped.
                applicationStateRepository.tempLifecycleMap[timeStampedViewName] = lifecycle
            }
        } else {
            eventListeners[timeStampedViewName] = roktEventListener
        }
    }

    internal fun unregisterRoktEventListener(timeStampedViewName: String) {
        // The repository is touched only after init, because its lateinit field may not be set
        // yet; the local map entry is removed on both paths.
        if (isSdkInitialised()) {
            applicationStateRepository.removeEventListeners(timeStampedViewName)
        }
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * Built on first access from appProvider's context, so touching it before init throws on the
     * unset lateinit field. Being lazy, it keeps the first context even if a later init replaces
     * appProvider.
     */
    internal val imageLoader by lazy {
        ImageLoader.Builder(appProvider.context)
            .build().newBuilder()
            .components {
                // Add support for .svg files
                add(SvgDecoder.Factory())
                // Registered for Uri inputs, so URIs handed to the loader can be served by
                // DataUriFetcher alongside the SVG decoder above.
                add(DataUriFetcher.Factory(), Uri::class.java)
            }
            .build()
    }

    /**
     * Also pushes the matching value to the legacy entry point, so both paths report the same
     * framework; this instance's copy is only read on the next init.
     */
    fun setFrameworkType(frameworkType: Rokt.SdkFrameworkType) {
        this.frameworkType = frameworkType
        RoktLegacy.setFrameworkType(
            when (frameworkType) {
                Rokt.SdkFrameworkType.Android -> RoktLegacy.SdkFrameworkType.Android
                Rokt.SdkFrameworkType.Cordova -> RoktLegacy.SdkFrameworkType.Cordova
                Rokt.SdkFrameworkType.ReactNative -> RoktLegacy.SdkFrameworkType.ReactNative
                Rokt.SdkFrameworkType.Flutter -> RoktLegacy.SdkFrameworkType.Flutter
            }
        )
    }

    /**
     * Keeps the legacy path in step; both test variants collapse to the single legacy Test value,
     * and a custom environment carries its url across.
     */
    internal fun setEnvironment(environment: Rokt.Environment) {
        this.environment = environment

        RoktLegacy.setEnvironment(
            when (environment) {
                Rokt.Environment.Prod -> RoktLegacy.Environment.Prod
                Rokt.Environment.Stage -> RoktLegacy.Environment.Stage
                Rokt.Environment.ProdDemo -> RoktLegacy.Environment.ProdDemo
                Rokt.Environment.Test, Rokt.Environment.TestDcui -> RoktLegacy.Environment.Test
                is Rokt.Environment.Custom -> RoktLegacy.Environment.Custom(environment.url)
            }
        )
    }

    /**
     * Converts live widgets to their legacy widgets and drops entries whose weak reference was
     * cleared. Each surviving widget also gets addView with the decode flag set as a side effect.
     * For {"a" -> live, "b" -> cleared} the result is {"a" -> legacy widget of a}; a null input,
     * or one where every reference is cleared, returns null rather than an empty map.
     */
    internal fun transformWidgets(placeholders: Map<String, WeakReference<Widget>>?): Map<String, WeakReference<WidgetLegacy>>? =
        placeholders?.mapNotNull { (key, weakWidget) ->
            weakWidget.get()?.let { widget ->
                widget.addView(isCDecodeRequired = true)
                key to WeakReference(widget.widget)
            }
        }.orEmpty().toMap().takeIf { it.isNotEmpty() }

    /**
     * Used when the caller passed no callback: load and unload are ignored, and every other legacy
     * signal is turned into a RoktEvent for each listener stored under this exact viewName in
     * applicationStateRepository.
     */
    private fun getDefaultLegacyCallback(viewName: String) =
        object : RoktLegacy.RoktLegacyCallback {
            override fun onLoad() {}
            override fun onUnload(reason: RoktLegacy.UnloadReasons) {}

            override fun onShouldShowLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener -> listener.onEvent(RoktEvent.ShowLoadingIndicator) }
            }

            override fun onShouldHideLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener -> listener.onEvent(RoktEvent.HideLoadingIndicator) }
            }

            override fun onOfferEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener -> listener.onEvent(RoktEvent.OfferEngagement(id)) }
            }

            override fun onPositiveEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener -> listener.onEvent(RoktEvent.PositiveEngagement(id)) }
            }

            override fun onPlacementInteractive(id: String) {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener -> listener.onEvent(RoktEvent.PlacementInteractive(id)) }
            }

            override fun onPlacementReady(id: String) {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener -> listener.onEvent(RoktEvent.PlacementReady(id)) }
            }

            override fun onPlacementClosed(id: String) {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener -> listener.onEvent(RoktEvent.PlacementClosed(id)) }
            }

            override fun onPlacementCompleted(id: String) {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener -> listener.onEvent(RoktEvent.PlacementCompleted(id)) }
            }

            // The id may be null here and is passed into PlacementFailure unchanged.
            override fun onPlacementFailure(id: String?) {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener ->
                        listener.onEvent(
                            RoktEvent.PlacementFailure(
                                id
                            )
                        )
                    }
            }

            // The legacy handler is wrapped so listeners receive the public handler type with the
            // event.
            override fun onFirstPositiveEngagement(
                id: String,
                roktEventHandler: RoktLegacy.RoktLegacyEventHandler
            ) {
                applicationStateRepository.getAllEventListener(viewName)
                    .forEach { listener ->
                        listener.onEvent(
                            RoktEvent.FirstPositiveEngagement(
                                id,
                                EventHandlerCallback(roktEventHandler)
                            )
                        )
                    }
            }
        }

    /**
     * The converter keeps a reference to this instance along with the view name.
     */
    internal fun convertToLegacyCallback(callback: Rokt.RoktCallback, viewName: String): RoktLegacy.RoktLegacyCallback =
        ConvertedLegacyCallback(callback, this, viewName)

    /**
     * Each call appends one callback to legacyCallbacks, so it stays strongly reachable from this
     * instance while the legacy engine runs; nothing in this class removes entries.
     */
    internal fun legacyExecute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        experienceResponse: Result<WrappedPlacementExperienceModel>
    ) {
        val legacyCallback =
            callback?.let {
                convertToLegacyCallback(it, viewName).also { converted ->
                    legacyCallbacks.add(converted)
                }
            } ?: getDefaultLegacyCallback(viewName).also { converted ->
                legacyCallbacks.add(converted)
            }
        RoktLegacy.execute(
            viewName = viewName,
            attributes = attributes,
            roktCallback = legacyCallback,
            placeholders = placeholders,
            experienceResponse = experienceResponse
        )
    }

    /**
     * Same callback choice as legacyExecute, but it first switches to the main dispatcher and also
     * forwards the event callback to the legacy engine.
     */
    internal suspend fun legacyExecute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: Rokt.RoktEventCallback,
        experienceResponse: Result<WrappedPlacementExperienceModel>
    ) {
        withContext(mainDispatcher) {
            val legacyCallback =
                callback?.let {
                    convertToLegacyCallback(it, viewName).also { converted ->
                        legacyCallbacks.add(converted)
                    }
                } ?: getDefaultLegacyCallback(viewName).also { converted ->
                    legacyCallbacks.add(converted)
                }
            RoktLegacy.execute(
                viewName = viewName,
                attributes = attributes,
                roktCallback = legacyCallback,
                placeholders = placeholders,
                experienceResponse = experienceResponse,
                roktEventCallback = roktEventCallback
            )
        }
    }

    /**
     * Order matters: initializeAppProvider must run first, since timingsRepository, the scope and
     * initRequestHandler are only set by its injection. The init flow is collected on the main
     * dispatcher, and the activity is recorded as the current one, which execute later requires to
     * be non-null.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap()
    ) {
        val application = activity.application
        val packageName = activity.application.packageName
        val frameworkTypeString = getFrameworkTypeString(frameworkType)
        initializeAppProvider(
            application = application,
            partnerAppConfig = PartnerAppConfig(
                packageName = packageName,
                version = appVersion,
                accountId = roktTagId,
                frameworkType = frameworkTypeString
            ),
            fontFilePathMap
        )
        // Starts the init timer only after the graph exists; the matching end mark is set when the
        // launched job completes.
        timingsRepository.setInitStartTimestamp()
        roktCoroutineApplicationScope.launch(mainDispatcher) {
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap)
                .collect(InitFlowCollector(roktTagId, appVersion, activity))
        }.also {
            // Runs on normal completion, failure or cancellation of the init job, so the end
            // timestamp is recorded even when init fails.
            it.invokeOnCompletion {
                timingsRepository.setInitEndTimestamp()
            }
        }
        applicationStateRepository.setCurrentActivity(WeakReference(activity))
    }

    /**
     * Same sequence as the activity overload, but it collects with InitFlowCollector2 and leaves
     * the current activity unchanged, so execute stays blocked until something else sets it.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap()
    ) {
        val packageName = application.packageName
        val frameworkTypeString = getFrameworkTypeString(frameworkType)
        initializeAppProvider(
            application = application,
            partnerAppConfig = PartnerAppConfig(
                packageName = packageName,
                version = appVersion,
                accountId = roktTagId,
                frameworkType = frameworkTypeString
            ),
            fontFilePathMap
        )
        timingsRepository.setInitStartTimestamp()
        roktCoroutineApplicationScope.launch(mainDispatcher) {
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap)
                .collect(InitFlowCollector2(roktTagId, appVersion, application))
        }.also {
            it.invokeOnCompletion {
                timingsRepository.setInitEndTimestamp()
            }
        }
    }

    /**
     * Does nothing when no state bag exists for the id, e.g. after a failed execute that never
     * created one.
     */
    internal fun updateEventEndTimestamp(executeId: String) {
        applicationStateRepository
            .getExecuteStateBag(executeId)
            ?.setEventEndTimeStamp(System.currentTimeMillis())
    }

    @OptIn(ExperimentalRoktApi::class)
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        timeStampedViewName: String? = null,
        config: RoktConfig? = null
    ) {
        // The first gate runs synchronously. If the graph was never built, no coroutine starts and
        // nothing is recorded, because the timings and diagnostic repositories are still unset;
        // only the callback and pending listeners hear about the failure.
        if (isInitCalled()) {
            timingsRepository.setExecuteStartTimestamp()
            timingsRepository.setRequestStartTimestamp()
            // The second gate runs inside the coroutine, so it sees the init state and current
            // activity at the time the coroutine actually runs, not at call time.
            roktCoroutineApplicationScope.launch(mainDispatcher) {
                if (isSdkInitialised() && applicationStateRepository.currentActivity.get() != null) {
                    // The execute state bag is keyed by this unique string. isExecuteSuccess
                    // and updateEventEndTimestamp look it up by the same key.
                    val executeId = UUID.randomUUID().toString()
                    applicationStateRepository.addExecuteStateBag(
                        executeId = executeId,
                        viewName = viewName,
                        attributes = attributes.orEmpty(),
                        callback = callback,
                        widgetReference = placeholders,
                        roktEventCallback = eventCallback
                    )
                    // Maps the public color mode onto the core enum; when config or its colorMode
                    // is null, the value is null and the device provider receives null.
                    val partnerAppConfigMode = config?.colorMode?.let {
                        val colorMode = when (it) {
                            RoktConfig.ColorMode.LIGHT -> ColorMode.LIGHT
                            RoktConfig.ColorMode.DARK -> ColorMode.DARK
                            RoktConfig.ColorMode.SYSTEM -> ColorMode.SYSTEM
                        }
                        PartnerAppConfigMode(colorMode)
                    }

                    // Flow operator order matters: catch handles only errors thrown upstream in
                    // getExperience. onStart sits below it, so an exception from
                    // ExecuteStartHandler, or from ExecuteCollector, is not caught by
                    // ExecuteErrorHandler and propagates out of this coroutine.
                    roktLayoutRepository
                        .getExperience(
                            identifier = viewName,
                            colorModes = deviceConfigurationProvider.getColorMode(partnerAppConfigMode?.colorMode),
                            attributes = attributes,
                        )
                        .catch(
                            ExecuteErrorHandler(
                                self = this@RoktInternalImplementation,
                                scope = this,
                                viewName = viewName,
                                attributes = attributes,
                                callback = callback,
                                timeStampedViewName = timeStampedViewName
                            )
                        )
                        .onStart(
                            ExecuteStartHandler(
                                self = this@RoktInternalImplementation,
                                callback = callback,
                                viewName = viewName
                            )
                        )
                        .collect(
                            ExecuteCollector(
                                self = this@RoktInternalImplementation,
                                executeId = executeId,
                                scope = this,
                                viewName = viewName,
                                attributes = attributes,
                                callback = callback,
                                timeStampedViewName = timeStampedViewName,
                                placeholders = placeholders,
                                eventCallback = eventCallback,
                                fontTypefaces = fontTypefaces,
                                colorMode = partnerAppConfigMode
                            )
                        )
                } else {
                    // Closes the execute timing even though no request was made, then reports the
                    // failure in three ways: the init-failed block, the unload callback and
                    // pending listeners.
                    timingsRepository.setExecuteEndTimestamp()
                    // Runs as a child of the current coroutine, so it does not delay the callback
                    // and listener notifications below.
                    launch {
                        ExecuteInitFailedBlock(self = this@RoktInternalImplementation).invoke()
                    }
                    // block unload
                    callback?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
                    // block placement failure
                    eventListeners.filterKeys {
                        // Prefix match against time-stamped keys: for viewName "Checkout", the key
                        // "Checkout_123" matches, and so does "CheckoutConfirm_456". Only the
                        // pre-init local map is scanned, not listeners stored in
                        // applicationStateRepository.
                        it.startsWith(viewName)
                    }.onEach { (_, listener) ->
                        listener.onEvent(RoktEvent.PlacementFailure())
                    }
                    // track diagnostic
                    roktDiagnosticRepository.postDiagnostic(
                        errorType = DiagnosticErrorTypeModel.NOT_INITIALIZED,
                        errorMessage = roktSdkConfig.initState.value,
                        severity = SeverityModel.INFO,
                    )
                }
            }
        } else {
            // block unload
            callback?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            // block placement failure
            eventListeners.filterKeys {
                // Same prefix rule as the in-coroutine failure path, but without timings or a
                // diagnostic, since those repositories are not available before the graph exists.
                it.startsWith(viewName)
            }.onEach { (_, listener) ->
                listener.onEvent(RoktEvent.PlacementFailure())
            }
        }
    }

    /**
     * An empty list reports NO_WIDGET and PlacementFailure once; otherwise each plugin is handled
     * separately. A SignalLoadStart event is posted, then the layout is routed to an overlay
     * activity, a bottom sheet activity or an embedded placeholder. Every plugin that cannot be
     * shown triggers its own handlePluginFailure, so two failing plugins give two unload
     * callbacks.
     */
    internal suspend fun handlePlugins(
        viewName: String,
        plugins: List<PluginModel>,
        sessionId: String,
        executeId: String,
        partnerDataInfo: PartnerDataInfo,
        placeholders: Map<String, WeakReference<Widget>>?,
        callback: Rokt.RoktCallback? = null
    ) {
        // With no plugins, the loop below runs zero times, so these three steps are the whole
        // result.
        if (plugins.isEmpty()) {
            sendTimings()
            callback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
            applicationStateRepository.getAllEventListener(viewName)
                .onEach { listener ->
                    listener.onEvent(RoktEvent.PlacementFailure())
                }
        }
        // The load-start event is posted before the display attempt, so it is sent even for a
        // plugin that then fails.
        plugins.forEach { model ->
            roktEventRepository
                .postEvent(
                    eventType = EventTypeModel.SignalLoadStart,
                    parentGuid = sessionId,
                    pageInstanceGuid = model.instanceGuid,
                    pluginId = model.token
                )
            val uiModel = model.config.layout.toUiModel(false)
            // The plugin id is what the overlay and bottom sheet activities receive as their
            // landing token, and what the embedded view receives too.
            val landingToken = model.id
            if (uiModel is OverlayUiModel) {
                // The weak reference is read per plugin, so the activity may be gone by the time a
                // later plugin in the same list is handled.
                val currentActivity = applicationStateRepository.currentActivity.get()
                if (currentActivity != null) {
                    OverlayActivity.startActivity(
                        currentActivity,
                        partnerDataInfo,
                        landingToken,
                        executeId
                    )
                } else {
                    handlePluginFailure(
                        callback = callback,
                        viewName = viewName,
                        plugin = model,
                        unloadReason = Rokt.UnloadReasons.UNKNOWN,
                        callStack = "No current activity to display Overlay",
                        sessionId = sessionId
                    )
                }
            } else if (uiModel is BottomSheetUiModel) {
                val currentActivity = applicationStateRepository.currentActivity.get()
                if (currentActivity != null) {
                    BottomSheetActivity.startActivity(
                        currentActivity,
                        partnerDataInfo,
                        landingToken,
                        executeId
                    )
                } else {
                    handlePluginFailure(
                        callback = callback,
                        viewName = viewName,
                        plugin = model,
                        unloadReason = Rokt.UnloadReasons.UNKNOWN,
                        callStack = "No current activity to display Bottomsheet",
                        sessionId = sessionId
                    )
                }
            } else {
                // Fails with UNKNOWN_PLACEHOLDER in three cases: no placeholder map, no entry for
                // placeholderName, or a widget that has been garbage collected. Note addView gets
                // false here, unlike the true passed in transformWidgets.
                placeholders?.get(model.placeholderName)?.get()?.apply {
                    addView(
                        false,
                        partnerDataInfo.viewName,
                        model.id,
                        executeId,
                        partnerDataInfo.timeStampedViewName,
                        partnerDataInfo.partnerAppConfigMode
                    )
                } ?: handlePluginFailure(
                    callback = callback,
                    viewName = viewName,
                    plugin = model,
                    unloadReason = Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER,
                    callStack = "No matching embedded placeholder",
                    sessionId = sessionId
                )
            }
        }
    }

    /**
     * Marks request and execute end together, then stores the session, page and page-instance ids;
     * a null model stores nulls for all three.
     */
    internal fun captureEventTimeStamps(experienceModel: ExperienceModel?) {
        timingsRepository.setRequestEndTimestamp()
        timingsRepository.setExecuteEndTimestamp()
        timingsRepository.setEventIdentifiers(
            experienceModel?.sessionId,
            experienceModel?.pageId,
            experienceModel?.placementContext?.pageInstanceGuid
        )
    }

    /**
     * These strings become PartnerAppConfig.frameworkType, which goes into the data component
     * built on init.
     */
    private fun getFrameworkTypeString(frameworkType: Rokt.SdkFrameworkType) =
        when (frameworkType) {
            Rokt.SdkFrameworkType.Android -> "android"
            Rokt.SdkFrameworkType.Cordova -> "cordova"
            Rokt.SdkFrameworkType.ReactNative -> "reactNative"
            Rokt.SdkFrameworkType.Flutter -> "flutter"
        }

    private fun initializeAppProvider(
        application: Application,
        partnerAppConfig: PartnerAppConfig,
        fileFontPathMap: Map<String, String>
    ) {
        val commonComponent: CommonComponent = DaggerCommonComponent.factory().create(
            fontFilePathMap = fileFontPathMap,
            application = application
        )
        val appComponent: ApplicationComponent = DaggerApplicationComponent.factory().create(
            commonComponent,
            DaggerDataComponent
                .factory()
                .create(
                    commonComponent,
                    partnerAppConfig,
                    getApiBaseUrl(),
                    getTestEnvironmentHeader(),
                ),
            eventListeners
        )
        // A second init injects a new observer, so the one from the last init is stopped first.
        if (::activityLifeCycleObserver.isInitialized) {
            activityLifeCycleObserver.stopObserving(application)
        }
        // From here the lateinit fields point at the new graph; appProvider is assigned right
        // after, which makes isInitCalled true.
        appComponent.inject(this)
        appProvider = appComponent
        // The freshly injected observer is told to stop before it starts, so start always follows
        // a stop on the same instance.
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    /**
     * A null environment uses the same base URL as Prod. The explicit cast is needed because
     * environment is a mutable property, so Kotlin cannot smart-cast it after the is check.
     */
    private fun getApiBaseUrl() = when (environment) {
        Rokt.Environment.Prod, null -> "https://mobile-api.example"
        Rokt.Environment.Stage -> "https://mobile-api.stage.example"
        Rokt.Environment.ProdDemo -> "https://mobile-api-demo.example"
        is Rokt.Environment.Custom -> (environment as Rokt.Environment.Custom).url
        Rokt.Environment.Test, Rokt.Environment.TestDcui -> ""
    }

    // Every environment except TestDcui (and none) uses the "placements" header
    private fun getTestEnvironmentHeader() =
        if (environment?.takeIf { it != Rokt.Environment.TestDcui } != null) "placements" else "layouts"

    /**
     * Closing only affects overlays tracked by applicationStateRepository; embedded views and the
     * init state are left as they are.
     */
    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    /**
     * runCatching runs the block in place with the scope only as its receiver; nothing new is
     * launched. The caller suspends until the timings are sent, and any exception is caught and
     * discarded.
     */
    internal suspend fun sendTimings() {
        roktCoroutineApplicationScope.runCatching {
            timingsRepository.sendTimings()
        }
    }

    /**
     * Order of reporting: timings flush, then the unload reason to the callback, then
     * PlacementFailure with the plugin id to listeners under viewName, then an EXECUTE diagnostic
     * whose message is the given call stack text.
     */
    private suspend fun handlePluginFailure(
        callback: Rokt.RoktCallback?,
        viewName: String,
        plugin: PluginModel,
        unloadReason: Rokt.UnloadReasons,
        callStack: String,
        sessionId: String
    ) {
        sendTimings()
        callback?.onUnload(unloadReason)
        applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(
                    RoktEvent.PlacementFailure(
                        plugin.id
                    )
                )
            }
        roktDiagnosticRepository.postDiagnostic(
            errorType = DiagnosticErrorTypeModel.EXECUTE,
            errorMessage = callStack,
            sessionId = sessionId,
        )
    }
}
