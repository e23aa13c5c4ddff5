/*
 * Shows a placement in Compose. RoktScreen checks that the SDK is initialised and builds a Dagger
 * component keyed by executeId and pluginId. It injects a RoktViewModel, launches the trigger,
 * fulfilment and effect-handling coroutines, and turns each view state into host callbacks or
 * rendered content inside composition locals. RoktPlacement renders a UiModel through Component,
 * using a breakpoint taken from the current activity's window. interceptTap runs a tap-await
 * routine for each new gesture on a chosen pointer pass.
 */
package com.raltetia.roktsdk.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.compose.currentBreakpointIndex
import com.raltetia.core.compose.currentWindowWidth
import com.raltetia.core.compose.isDarkMode
import com.raltetia.core.compose.rememberCustomTabLauncher
import com.raltetia.core.di.Inject
import com.raltetia.core.di.LocalCommonProvider
import com.raltetia.core.di.LocalFontFamilyStore
import com.raltetia.core.di.LocalPluginIdProvider
import com.raltetia.core.di.daggerViewModel
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.uicomponent.Component
import com.raltetia.core.uicomponent.image.LocalRoktImageLoader
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.utilities.FontFamilyStoreImpl
import com.raltetia.core.utilities.findActivity
import com.raltetia.data.api.LocalDataProvider
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.application.LocalAppProvider
import kotlinx.coroutines.coroutineScope

private const val LAYOUT_BOUNDING_BOX_CHECK_DELAY_MILLIS = 1000L

/**
 * Renders a placement at the breakpoint that the current activity's window width selects from
 * componentState.items; DistributionComponent receives the same breakpoint and sdkState as
 * Component.
 */
@Composable
fun RoktPlacement(
    uiModel: UiModel,
    componentState: ComponentState,
    closePlacement: Boolean,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onEventSent: (BaseContract.Event) -> Unit,
) {
    // When closePlacement is true this composable emits nothing, so the placement disappears on
    // the next recomposition.
    if (closePlacement.not()) {
        val context = LocalContext.current
        // Window width and breakpoint index are read again from the activity on every
        // recomposition and passed into rememberRoktSdkState.
        val sdkState = rememberRoktSdkState(
            windowWidth = context.findActivity().currentWindowWidth(),
            breakpoint = context.findActivity().currentBreakpointIndex(componentState.items),
            navController = navController,
        )
        // Distribution nodes met while rendering uiModel are delegated to DistributionComponent,
        // which shares this sdkState and onEventSent.
        Component(
            uiModel = uiModel,
            breakpoint = sdkState.breakpoint,
            modifier = modifier,
            componentState = componentState,
            uiModelContent = { componentUi, modifier ->
                DistributionComponent(
                    distributionUiModel = componentUi,
                    breakpoint = sdkState.breakpoint,
                    modifier = modifier,
                    sdkState = sdkState,
                    componentState = componentState,
                    onEventSent = onEventSent,
                )
            },
            onEventSent = onEventSent,
        )
    }
}

/**
 * Entry composable whose lambdas are the host's hooks for load, loading-indicator, unload and
 * event notifications; nothing renders unless sdkTriggered is true.
 */
@Suppress("LongMethod")
@SuppressLint("ComposeViewModelInjection")
@Composable
fun RoktScreen(
    sdkTriggered: Boolean = true,
    viewName: String? = "defaultView",
    executeId: String? = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    timeStampedViewName: String? = null,
    partnerAppConfigMode: PartnerAppConfigMode? = null,
    onLoad: () -> Unit = { },
    onShouldShowLoadingIndicator: () -> Unit = { },
    onShouldHideLoadingIndicator: () -> Unit = { },
    onUnload: (Rokt.UnloadReasons) -> Unit = { },
    onEventHandler: (Rokt.RoktEventType) -> Unit = { },
) {
    // Remembered without a key, so the check runs only on first composition; if the SDK is not
    // initialised then, this screen stays empty while it remains in composition.
    val isSdkInitialised = remember { Rokt.roktImplementation.isSdkInitialised() }
    if (isSdkInitialised) {
        // The adapter is remembered without keys, so it keeps calling the lambdas passed on first
        // composition even if the caller later passes different ones.
        val loggingCallback = remember {
            object : Rokt.RoktCallback {
                override fun onLoad() {
                    onLoad.invoke()
                }

                override fun onUnload(reason: Rokt.UnloadReasons) {
                    onUnload.invoke(reason)
                }

                override fun onShouldShowLoadingIndicator() {
                    onShouldShowLoadingIndicator.invoke()
                }

                override fun onShouldHideLoadingIndicator() {
                    onShouldHideLoadingIndicator.invoke()
                }
            }
        }

        // Like loggingCallback, this captures onEventHandler from the first composition only.
        val eventCallback = remember {
            Rokt.RoktEventCallback { roktEvent ->
                onEventHandler.invoke(roktEvent)
            }
        }

        // String templates render null as "null", so executeId "abc" with pluginId null gives the
        // key "abcnull"; a change to either value rebuilds the component below.
        val rememberKey = "$executeId$pluginId"

        val sdkProvider = remember(key1 = rememberKey) {
            // Callbacks are registered in the execute state bag only when no pluginId is given.
            if (pluginId == null) {
                Rokt.roktImplementation.appProvider
                    .applicationStateRepository.addExecuteStateBag(
                        executeId,
                        viewName,
                        attributes,
                        loggingCallback,
                        eventCallback = eventCallback,
                    )
            }
            val appProvider = Rokt.roktImplementation.appProvider
            // A missing pluginId becomes an empty placeHolderId, and a missing timeStampedViewName
            // becomes an empty session id for the temporary execute lifecycle.
            DaggerRoktSdkComponent.factory().create(
                appProvider = appProvider,
                partnerData = PartnerDataInfo(
                    viewName = viewName,
                    attributes = attributes,
                    mode = partnerAppConfigMode,
                    executeId = executeId,
                ),
                placeHolderId = pluginId ?: "",
                uuid = executeId,
                lifecycle = appProvider.applicationStateRepository.getTempExecuteLifecycle(
                    sessionId = timeStampedViewName ?: "",
                ),
            )
        }

        // Without a ViewModelStoreOwner the block returns early, so no view model is created and
        // nothing renders.
        Inject(sdkViewModelFactory = sdkProvider.viewModelFactory) {
            LocalViewModelStoreOwner.current ?: return@Inject

            // Kotlin's nullable String plus also writes null as "null", so this equals rememberKey
            // and scopes one view model per executeId and pluginId pair.
            val vmKeyPair = executeId + pluginId

            val viewModel: RoktViewModel = daggerViewModel(key = vmKeyPair)
            // A failed launch is routed to closeCustomTab, so the view model sees both outcomes of
            // an open attempt.
            val customTabLauncher = rememberCustomTabLauncher(
                onOpen = { viewModel.openCustomTab() },
                onOpenFailed = { viewModel.closeCustomTab() },
            )

            val isDarkMode = isDarkMode(partnerAppConfigMode?.colorMode)
            var showCustomTab by remember { mutableStateOf(false) }
            val context = LocalContext.current

            // With sdkTriggered false the view model still exists, but no call is made and no
            // state is collected.
            if (sdkTriggered) {
                // Keyed on isDarkMode, so a colour-mode change cancels this effect and calls
                // triggerSdk again with the new value.
                LaunchedEffect(isDarkMode) {
                    viewModel.triggerSdk(
                        pluginId = pluginId,
                        mParentView = location,
                        isDarkMode = isDarkMode,
                    )
                }

                // The effect restarts whenever the map is no longer equal to the previous one; a
                // null or empty map launches nothing.
                if (!fulfillmentAttributes.isNullOrEmpty()) {
                    LaunchedEffect(fulfillmentAttributes) {
                        viewModel.fulfillAttributes(fulfillmentAttributes)
                    }
                }

                // Receives the value of showCustomTab at launch time; the effect restarts only if
                // viewModel.effect changes identity.
                LaunchedEffect(viewModel.effect) {
                    viewModel.handleEffects(
                        onShouldHideLoadingIndicator,
                        onUnload,
                        context,
                        customTabLauncher,
                        showCustomTab,
                        executeId,
                    )
                }

                val navController = rememberNavController()

                // These callbacks run during composition, so they can fire again on any
                // recomposition while the same state holds.
                when (val state = viewModel.viewState.collectAsStateWithLifecycle().value) {
                    BaseViewState.Empty -> onUnload.invoke(Rokt.UnloadReasons.NO_OFFERS)
                    is BaseViewState.Error -> {
                        // The loading indicator is hidden before the unload is reported, in that
                        // order.
                        onShouldHideLoadingIndicator.invoke()
                        onUnload.invoke(Rokt.UnloadReasons.NETWORK_ERROR)
                    }

                    BaseViewState.Loading -> {
                        onShouldShowLoadingIndicator.invoke()
                    }

                    is BaseViewState.Success<*> -> {
                        // If the model is not an SdkViewState, viewState is null and only the
                        // explicit pluginId can supply the id.
                        val viewState = (state as? BaseViewState.Success<*>)
                            ?.model as? RoktSdkContract.SdkViewState
                        // Precedence is the argument, then the id from the model, then an empty
                        // string; for example, pluginId null with model id "p1" gives "p1".
                        val pluginIdParam = pluginId ?: viewState?.pluginId ?: ""
                        // The cast throws ClassCastException if the view model's store is another
                        // implementation.
                        val fontFamilyStore =
                            viewModel.fontFamilyStore as FontFamilyStoreImpl
                        // The same appProvider object backs the app, data and common locals, so
                        // all three resolve to one instance.
                        CompositionLocalProvider(
                            LocalAppProvider provides Rokt.roktImplementation.appProvider,
                            LocalDataProvider provides Rokt.roktImplementation.appProvider,
                            LocalCommonProvider provides Rokt.roktImplementation.appProvider,
                            LocalSdkProvider provides sdkProvider,
                            LocalPluginIdProvider provides pluginIdParam,
                            LocalFontFamilyStore provides fontFamilyStore,
                            LocalRoktImageLoader provides Rokt.roktImplementation.imageLoader,
                        ) {
                            RoktScreenContent(
                                navController,
                                state,
                                viewModel,
                                showCustomTab,
                            )
                        }
                        // Keyed on Unit, so this runs once each time the Success branch enters
                        // composition; leaving Success and returning calls startViewModel again.
                        LaunchedEffect(Unit) {
                            viewModel.startViewModel()
                        }
                    }
                }
            }
        }
    }
}

/**
 * forEachGesture repeats its block for every new gesture while the pointer-input coroutine is
 * active, so with a non-null onTap this call suspends until that coroutine is cancelled.
 */
@Suppress("detekt:NestedBlockDepth")
/**
 * Intercepts a tap gesture.
 *
 * @param pass The [PointerEventPass] to use for the tap gesture. The default is
 * [PointerEventPass.Initial], which means that the tap gesture will be intercepted before
 * the child composables have a chance to consume the event.
 *
 * @param onTap A lambda that is called when a tap gesture is intercepted. If null, the tap
 * gesture will not be intercepted.
 */
suspend fun PointerInputScope.interceptTap(
    pass: PointerEventPass = PointerEventPass.Initial,
    onTap: (() -> Unit)? = null,
) {
    coroutineScope {
        // With a null onTap the scope completes at once, and no pointer events are awaited.
        onTap?.let {
            forEachGesture {
                awaitTap(pass, it)
            }
        }
    }
}
