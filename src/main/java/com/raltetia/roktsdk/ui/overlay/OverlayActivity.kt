/*
 * Shows an overlay placement in its own activity. The caller's startActivity writes partner data,
 * plugin id and execute id as intent extras, and onCreate reads them back through
 * getParcelableCompat and the same private keys. onCreate then builds an SDK component and a view
 * model, and composes OverlayScreen from the view model's Success state. Events from the screen go
 * to viewModel.setEvent. Effects from the view model come back to open URLs or finish the
 * activity. OverlayScreen also reports a placement-interactive event after layout and a
 * first-interaction event after the first touch, and it turns back presses into DismissSelection.
 */
package com.raltetia.roktsdk.ui.overlay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.compose.InternalUrl
import com.raltetia.core.compose.currentBreakpointIndex
import com.raltetia.core.compose.currentWindowWidth
import com.raltetia.core.compose.isDarkMode
import com.raltetia.core.compose.rememberCustomTabLauncher
import com.raltetia.core.di.Inject
import com.raltetia.core.di.LocalFontFamilyStore
import com.raltetia.core.di.LocalPluginId
import com.raltetia.core.di.LocalRoktCoreProvider
import com.raltetia.core.di.daggerViewModel
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.uicomponent.OverlayComponent
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uicomponent.image.LocalImageLoader
import com.raltetia.core.uimodel.OverlayUiModel
import com.raltetia.core.utilities.findActivity
import com.raltetia.core.utilities.openUrl
import com.raltetia.data.api.LocalAppCoreProvider
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.application.LocalAppProvider
import com.raltetia.roktsdk.ui.CustomTabLauncher
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.RoktScreenCustomTabLauncher
import com.raltetia.roktsdk.ui.RoktViewModel
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun OverlayScreen(
    uiModel: OverlayUiModel,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    // Set on the first pointer event and never reset, so it stays true for as long as this
    // composable stays in composition.
    var isInteracted by remember { mutableStateOf(false) }
    // Flipped by the first onGloballyPositioned callback. Later layouts set it to true again,
    // which changes nothing.
    var isInteractive by remember { mutableStateOf(false) }
    // Set when OverlayComponent reports a backdrop close. After that, back presses send nothing,
    // so a placement already closed from its backdrop is not also dismissed through back.
    var isClosedByBackdrop by remember { mutableStateOf(false) }
    // Width and breakpoint both come from the activity found behind the current context. The
    // resulting state carries the nav controller on to the distribution components.
    val sdkState = rememberRoktSdkState(
        currentWindowWidth(LocalContext.current.findActivity()),
        // The overlay's layout names no breakpoints (the state's items are its offers), so this is the first.
        currentBreakpointIndex(LocalContext.current.findActivity(), emptyList()),
        navController = navController
    )

    // The handler is always enabled, so the system back press never reaches the activity's default
    // handling while this screen is composed. Back only sends an event, and closing is left to the
    // ClosePlacement effect.
    BackHandler(true) {
        if (!isClosedByBackdrop) {
            onEventSent(BaseContract.Event.DismissSelection)
        }
    }

    // renderDistribution lets the overlay draw each distribution item with the same breakpoint,
    // sdkState, component state and event sink as the overlay itself.
    OverlayComponent(
        uiModel = uiModel,
        windowSize = sdkState.windowSize,
        state = componentState,
        onEventSent = onEventSent,
        breakpoint = sdkState.breakpoint,
        onOverlayClosed = { isClosedByBackdrop = true },
        renderDistribution = { item: DistributionUiModel, childModifier: Modifier ->
            DistributionComponent(
                uiModel = item,
                breakpointIndex = sdkState.breakpoint,
                sdkState = sdkState,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = childModifier
            )
        },
        modifier = modifier
            .pointerInteropFilter {
                // Record the first user interaction without consuming the event
                isInteracted = true
                // Returning false leaves the event unconsumed, so the overlay's children still
                // receive every touch. The filter only observes.
                false
            }
            .onGloballyPositioned {
                isInteractive = true
            }
    )

    // LaunchedEffect keyed on Unit runs once while this branch stays composed.
    // PlacementInteractive is therefore sent once per entry into composition, even though layout
    // callbacks repeat.
    if (isInteractive) {
        LaunchedEffect(Unit) {
            onEventSent(BaseContract.Event.PlacementInteractive)
        }
    }

    // Same pattern as above: FirstUserInteraction is sent once, however many pointer events
    // follow.
    if (isInteracted) {
        LaunchedEffect(Unit) {
            onEventSent(BaseContract.Event.FirstUserInteraction)
        }
    }
}

/**
 * The reified T lets the Tiramisu-and-later branch pass the class to the typed getter. Older
 * versions use the untyped getter with a safe cast. Either way the result is null when the bundle
 * is null, the key is absent, or the stored value is not a T.
 */
inline fun <reified T : Any> Bundle?.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this?.getParcelable<Parcelable>(key) as? T
    }
}

/**
 * Hosts one overlay placement in its own activity, as the bottom sheet activity hosts a sheet: the
 * overlay screen, drawn from the view model's state, its events going to the view model. It renders only
 * when the execute named by the intent succeeded and partner data came with the intent.
 */
internal class OverlayActivity : ComponentActivity() {
    /**
     * The order matters here: extras are read and checked before setContent, so a rejected launch
     * finishes without composing anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keys match those written by startActivity in the companion object.
        val partnerDataInfo = intent.extras.getParcelableCompat<PartnerDataInfo>(PARTNER_ID)
        val pluginId = intent.getStringExtra(PLUGIN_ID) ?: ""
        val executeId = intent.getStringExtra(EXECUTE_ID) ?: ""

        // Finishing and returning here stops onCreate before setContent. The execute id must be
        // one the Rokt implementation reports as successful, and partner data must be present.
        if (!Rokt.roktImplementation.isExecuteSuccess(executeId) || partnerDataInfo == null) {
            finish()
            return
        }

        setContent {
            val appProvider = Rokt.roktImplementation.appProvider
            // remember keeps one component across recompositions of this content. Recreating the
            // activity builds a new one, because remember does not survive recreation. The
            // temporary execute lifecycle is looked up by the partner data's timestamped view
            // name.
            val sdkComponent = remember {
                DaggerRoktSdkComponent
                    .factory()
                    .create(
                        appComponent = appProvider,
                        partnerDataInfo = partnerDataInfo,
                        pluginId = pluginId,
                        identifier = executeId,
                        tempExecuteLifecycle = appProvider.applicationStateRepository.getTempExecuteLifecycle(
                            partnerDataInfo.timeStampedViewName ?: ""
                        )
                    )
            }

            Inject(sdkComponent.viewModelFactory) {
                // The view model is created only when a ViewModelStoreOwner is available. Without
                // one, this block draws nothing and collects no effects.
                if (LocalViewModelStoreOwner.current != null) {
                    val viewModel: RoktViewModel = daggerViewModel()
                    val context = LocalContext.current
                    // Both the result and error callbacks of the custom tab launcher report back
                    // to the view model.
                    val launchCustomActivityTab = rememberCustomTabLauncher(
                        onResult = CustomTabLauncher(viewModel),
                        onError = RoktScreenCustomTabLauncher(viewModel)
                    )
                    // The flag comes from the partner's configured colour mode. Keying the effect
                    // on it re-sends the value to the view model whenever it changes.
                    val configIsDarkMode = isDarkMode(partnerDataInfo.partnerAppConfigMode?.colorMode)
                    LaunchedEffect(configIsDarkMode) { viewModel.setColorMode(configIsDarkMode) }
                    // Everything composed below, including OverlayScreen and its distribution
                    // components, reads the app, core and SDK providers, plugin id, fonts and
                    // image loader from these locals.
                    CompositionLocalProvider(
                        LocalAppProvider provides appProvider,
                        LocalAppCoreProvider provides appProvider,
                        LocalRoktCoreProvider provides appProvider,
                        LocalSdkProvider provides sdkComponent,
                        LocalPluginId provides pluginId,
                        LocalFontFamilyStore provides viewModel.fontFamilyStore,
                        LocalImageLoader provides Rokt.roktImplementation.imageLoader
                    ) {
                        // State is collected only while the lifecycle is at least STARTED, so
                        // updates pause while the activity is stopped.
                        val viewState = viewModel.viewState.collectAsStateWithLifecycle().value
                        val navController = rememberNavController()

                        // Keyed on the effect flow, so collection starts once and restarts only if
                        // a different flow instance appears. collect() suspends for as long as
                        // this effect stays composed.
                        LaunchedEffect(viewModel.effect) {
                            viewModel.effect.onEach { effect ->
                                when (effect) {
                                    is RoktSdkContract.Effect.OpenUrlInternal -> try {
                                        // A missing handler activity becomes a UrlError event
                                        // carrying moveToNextOffer, so the view model decides what
                                        // follows.
                                        launchCustomActivityTab.launch(InternalUrl(effect.url, effect.moveToNextOffer))
                                    } catch (activityNotFoundException: ActivityNotFoundException) {
                                        viewModel.setEvent(
                                            BaseContract.Event.UrlError(activityNotFoundException, effect.moveToNextOffer)
                                        )
                                    }

                                    is RoktSdkContract.Effect.OpenUrlExternal -> context.openUrl(
                                        url = effect.url,
                                        onActivityNotFoundException = { error ->
                                            viewModel.setEvent(error.withMoveToNextOffer(effect.moveToNextOffer))
                                        },
                                        onUrlOpenFailed = { error ->
                                            viewModel.setEvent(error.withMoveToNextOffer(effect.moveToNextOffer))
                                        }
                                    )

                                    // ClosePlacement ends this activity. Effects not listed here
                                    // are ignored by this host.
                                    RoktSdkContract.Effect.ClosePlacement -> finish()
                                    else -> Unit
                                }
                            }.collect()
                        }

                        // Loading and error states render nothing here. Only Success draws the
                        // overlay and reports the first offer.
                        if (viewState is BaseViewState.Success) {
                            // A null model, or a uiModel that is not an OverlayUiModel, draws
                            // nothing, but FirstOfferLoaded is still sent. For example,
                            // viewableItems of [3, 4] sends 3, while null or empty viewableItems
                            // sends 1.
                            viewState.model?.let { model ->
                                (model.uiModel as? OverlayUiModel)?.let { uiModel ->
                                    OverlayScreen(
                                        uiModel = uiModel,
                                        componentState = model.componentState,
                                        onEventSent = { event -> viewModel.setEvent(event) },
                                        navController = navController,
                                    )
                                }
                            }
                            // Once each time the Success branch enters composition.
                            LaunchedEffect(Unit) { viewModel.setEvent(BaseContract.Event.FirstOfferLoaded(viewState.model?.componentState?.viewableItems?.firstOrNull() ?: 1)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * These keys are private, and startActivity is the only code shown that writes them. Any
     * launcher must go through it for onCreate to find its extras.
     */
    companion object {
        private const val PARTNER_ID = "PARTNER_ID"
        private const val PLUGIN_ID = "PLUGIN_ID"
        private const val EXECUTE_ID = "EXECUTE_ID"

        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
        ) {
            // No intent flags are set, so the overlay starts in the caller's task on top of the
            // given activity.
            activity.startActivity(
                Intent(activity, OverlayActivity::class.java)
                    .putExtra(PARTNER_ID, partnerDataInfo)
                    .putExtra(PLUGIN_ID, pluginId)
                    .putExtra(EXECUTE_ID, executeId)
            )
        }
    }
}
