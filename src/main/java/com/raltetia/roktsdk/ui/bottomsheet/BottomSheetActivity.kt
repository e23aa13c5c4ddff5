/*
 * Shows a placement as a modal bottom sheet in its own activity. The companion's startActivity
 * puts partner data, plugin id and execute id into the intent, and onCreate reads them back. It
 * finishes at once unless the execute id is reported successful and partner data is present;
 * otherwise it builds a Dagger component and a RoktViewModel and hands them down through
 * composition locals. The view model's view state drives ScreenContent, which wraps
 * BottomSheetPlacement in a ModalBottomSheetLayout, while one-shot effects from the view model
 * open URLs or close the activity. When the sheet settles in Hidden while isSheetOpened is true,
 * DismissSelection is sent and the activity finishes.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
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
import com.raltetia.core.uicomponent.BottomSheetContent
import com.raltetia.core.uicomponent.image.LocalImageLoader
import com.raltetia.core.uimodel.BottomSheetUiModel
import com.raltetia.core.uimodel.ComponentState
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Activity that shows one execution's placement; it must be started through the companion's
 * startActivity so the intent carries the extra keys that onCreate reads.
 */
internal class BottomSheetActivity : ComponentActivity() {
    /**
     * Reads and checks the launch extras, then composes the sheet only if the execution succeeded;
     * a failed check finishes before setContent, so nothing is composed.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and up use the typed getParcelable overload and older versions use the untyped
        // one; the result is null when there are no extras or no value under the key.
        val partnerDataInfo = intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("PARTNER_ID", PartnerDataInfo::class.java)
            } else {
                bundle.getParcelable<PartnerDataInfo>("PARTNER_ID")
            }
        }

        // A missing plugin or execute id becomes an empty string rather than null, and the empty
        // execute id still goes through isExecuteSuccess below.
        val pluginId = intent.getStringExtra("PLUGIN_ID") ?: ""
        val executeId = intent.getStringExtra("EXECUTE_ID") ?: ""

        // Both conditions must pass; return follows finish so that no content is set for an
        // activity that is already finishing.
        if (!Rokt.roktImplementation.isExecuteSuccess(executeId) ||
            partnerDataInfo == null
        ) {
            finish()
            return
        }

        setContent {
            val appProvider = Rokt.roktImplementation.appProvider
            // remember keeps a single component across recompositions of this content; the temp
            // execute lifecycle is looked up by timeStampedViewName, with an empty name when that
            // is null.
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
                // daggerViewModel needs a ViewModelStoreOwner, so nothing below is composed
                // without one.
                if (LocalViewModelStoreOwner.current != null) {
                    val viewModel: RoktViewModel = daggerViewModel()
                    val context = LocalContext.current
                    // Results and errors from the custom tab are routed back to the same view
                    // model through the two adapter objects.
                    val launchCustomActivityTab = rememberCustomTabLauncher(
                        onResult = CustomTabLauncher(viewModel),
                        onError = RoktScreenCustomTabLauncher(viewModel)
                    )

                    val configIsDarkMode = isDarkMode(partnerDataInfo.partnerAppConfigMode?.colorMode)
                    // Keyed on the computed mode, so the view model is told again only when that
                    // value changes.
                    LaunchedEffect(configIsDarkMode) { viewModel.setColorMode(configIsDarkMode) }
                    // The three app-provider locals all receive the same appProvider instance, and
                    // the fonts come from the view model created above.
                    CompositionLocalProvider(
                        LocalAppProvider provides Rokt.roktImplementation.appProvider,
                        LocalAppCoreProvider provides Rokt.roktImplementation.appProvider,
                        LocalRoktCoreProvider provides Rokt.roktImplementation.appProvider,
                        LocalSdkProvider provides sdkComponent,
                        LocalPluginId provides pluginId,
                        LocalFontFamilyStore provides viewModel.fontFamilyStore,
                        LocalImageLoader provides Rokt.roktImplementation.imageLoader
                    ) {
                        // Collection follows the activity lifecycle, so state updates are not read
                        // while the activity is below STARTED.
                        val viewState = viewModel.viewState.collectAsStateWithLifecycle().value
                        val navController = rememberNavController()

                        // Collects effects for as long as this composition lives; effects other
                        // than the three handled here are ignored.
                        LaunchedEffect(viewModel.effect) {
                            viewModel.effect.onEach { effect ->
                                when (effect) {
                                    is RoktSdkContract.Effect.OpenUrlInternal -> try {
                                        // A missing handler for the custom tab surfaces as
                                        // ActivityNotFoundException; it is sent back as UrlError
                                        // with the effect's moveToNextOffer flag kept.
                                        launchCustomActivityTab.launch(InternalUrl(effect.url, effect.moveToNextOffer))
                                    } catch (activityNotFoundException: ActivityNotFoundException) {
                                        viewModel.setEvent(
                                            BaseContract.Event.UrlError(
                                                throwable = activityNotFoundException,
                                                moveToNextOffer = effect.moveToNextOffer
                                            )
                                        )
                                    }

                                    is RoktSdkContract.Effect.OpenUrlExternal -> context.openUrl(
                                        url = effect.url,
                                        onActivityNotFoundException =
                                            { error ->
                                                viewModel.setEvent(
                                                    error.withMoveToNextOffer(effect.moveToNextOffer)
                                                )
                                            },
                                        onUrlOpenFailed = { error ->
                                            viewModel.setEvent(
                                                error.withMoveToNextOffer(effect.moveToNextOffer)
                                            )
                                        }
                                    )

                                    // Closing the placement ends the activity directly, without
                                    // animating the sheet away first.
                                    RoktSdkContract.Effect.ClosePlacement -> finish()
                                    else -> Unit
                                }
                            }.collect()
                        }

                        when (viewState) {
                            is BaseViewState.Success -> {
                                // A null model draws nothing, but the FirstOfferLoaded event below
                                // is still sent.
                                viewState.model?.let { model ->
                                    ScreenContent(
                                        viewState = model,
                                        viewModel = viewModel,
                                        navController = navController,
                                    )
                                }
                                // Runs once per entry into Success and sends the first viewable
                                // item, or 1 when the list is null or empty; for example,
                                // viewableItems [3, 5] sends 3.
                                LaunchedEffect(Unit) { viewModel.setEvent(BaseContract.Event.FirstOfferLoaded(viewState.model?.componentState?.viewableItems?.firstOrNull() ?: 1)) }
                            }

                            // Error, Empty and Loading draw nothing, so the activity stays empty
                            // until Success.
                            is BaseViewState.Error -> Unit
                            BaseViewState.Empty -> Unit
                            BaseViewState.Loading -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the bottom sheet for a BottomSheetUiModel and ties its hidden state to dismissal; any
     * other ui model type composes no sheet.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    internal fun ScreenContent(
        viewState: RoktSdkContract.SdkViewState,
        viewModel: RoktViewModel,
        navController: NavHostController
    ) {
        // The placement keeps the same model instance until the ui model's hash changes
        val memoizedUiModel = remember(viewState.uiModel.hashCode()) { viewState.uiModel } as BottomSheetUiModel
        val uiModel = viewState.uiModel as? BottomSheetUiModel
        uiModel?.run {
            val coroutineScope = rememberCoroutineScope()
            // The sheet opens fully expanded with no half-expanded stop; every confirmation
            // request gets allowBackdropToClose, so when that is false a drag or scrim tap cannot
            // move the sheet.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                skipHalfExpanded = true,
                confirmValueChange = { this.allowBackdropToClose },
            )
            // Starts as true, so the first time the sheet settles in Hidden it counts as a
            // dismissal, not a reopen.
            val isSheetOpened = remember { mutableStateOf(true) }
            // The main content slot is empty, so the sheet and its scrim are all the activity
            // shows; the trailing Box fills whatever height is left in the sheet column.
            ModalBottomSheetLayout(
                modifier = Modifier.semantics {
                    // Test tags stay out of the view hierarchy's resource ids.
                    testTagsAsResourceId = false
                },
                sheetContent = {
                    BottomSheetPlacement(
                        uiModel = memoizedUiModel,
                        componentState = viewState.componentState,
                        navController = navController,
                        onEventSent = { event ->
                            viewModel.setEvent(event)
                        }
                    )
                    Box(modifier = Modifier.fillMaxSize())
                },
                sheetState = sheetState,
                sheetBackgroundColor = Color.Transparent,
                scrimColor = this@run.backDropBackgroundColor,
            ) {}
            // Back animates the sheet to Hidden through onFinish; the Hidden effect below then
            // sends DismissSelection and finishes.
            BackHandler(
                onBack = { onFinish(coroutineScope, sheetState) },
            )

            // Keyed on the settled value, so this reruns each time the sheet comes to rest in a
            // new state.
            LaunchedEffect(sheetState.currentValue) {
                when (sheetState.currentValue) {
                    ModalBottomSheetValue.Hidden -> handleBottomSheetAtHiddenState(isSheetOpened, sheetState) { event ->
                        viewModel.setEvent(event)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Either reopens the sheet or treats the hide as the user's dismissal; the event goes out
     * before finish so the view model receives it while the activity is still alive.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private suspend fun handleBottomSheetAtHiddenState(
        isSheetOpened: MutableState<Boolean>,
        state: ModalBottomSheetState,
        onEventSent: (BaseContract.Event) -> Unit
    ) {
        if (!isSheetOpened.value) {
            initializeModalLayout(isSheetOpened, state)
        } else {
            onEventSent(BaseContract.Event.DismissSelection)
            finish()
        }
    }

    /**
     * Sets the flag back to true before showing, so the next time the sheet reaches Hidden it ends
     * the activity.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private suspend fun initializeModalLayout(
        isSheetOpened: MutableState<Boolean>,
        state: ModalBottomSheetState
    ) {
        isSheetOpened.value = true
        state.show()
    }

    /**
     * Hides the sheet in the composition's scope; with the default arguments it only hides, and
     * any result or intent is set before hide starts so it is in place when the Hidden state
     * finishes the activity.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private fun onFinish(
        coroutineScope: CoroutineScope,
        state: ModalBottomSheetState,
        withResults: Boolean = false,
        result: Intent? = null
    ) {
        coroutineScope.launch {
            if (withResults) setResult(Activity.RESULT_OK)
            result?.let { setIntent(result) }
            state.hide()
        }
    }

    /**
     * Renders the placement inside the sheet and reports its lifecycle events (ready, interactive,
     * first interaction) to onEventSent, each at most once per composition.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun BottomSheetPlacement(
        uiModel: BottomSheetUiModel,
        componentState: ComponentState,
        navController: NavHostController,
        modifier: Modifier = Modifier,
        onEventSent: (BaseContract.Event) -> Unit
    ) {
        val context = LocalContext.current
        // The width and breakpoint come from the hosting activity's window, and the nav controller
        // is shared with the caller.
        val state = rememberRoktSdkState(
            currentWindowWidth(context.findActivity()),
            // The sheet's layout names no breakpoints, so this is the first.
            currentBreakpointIndex(context.findActivity(), emptyList()),
            navController = navController
        )

        // Sent once, when this placement first enters composition.
        LaunchedEffect(Unit) { onEventSent(BaseContract.Event.PlacementReady) }

        // Set by the first touch and never reset here.
        val isInteracted: MutableState<Boolean> = remember { mutableStateOf(false) }

        // Set by the first layout pass and never reset here.
        val isInteractive: MutableState<Boolean> = remember { mutableStateOf(false) }

        // This back press only sends DismissSelection; it does not hide the sheet itself.
        BackHandler(
            enabled = true,
            onBack = { onEventSent(BaseContract.Event.DismissSelection) }
        )

        val rootModifier = modifier
            .pointerInteropFilter {
                isInteracted.value = true
                false
            }
            .onGloballyPositioned {
                // The check keeps the state from being written again on every later layout pass.
                if (!isInteractive.value) {
                    isInteractive.value = true
                }
            }

        // Each distribution item is drawn with the same breakpoint, sdk state and component state
        // as the sheet itself.
        uiModel.BottomSheetContent(
            breakpoint = state.breakpoint,
            componentState = componentState,
            onEventSent = onEventSent,
            distributionComponentProvider = { item, modifier ->
                DistributionComponent(
                    uiModel = item,
                    breakpointIndex = state.breakpoint,
                    sdkState = state,
                    componentState = componentState,
                    onEventSent = onEventSent,
                    modifier = modifier
                )
            },
            modifier = rootModifier
        )

        // Because the flag never goes back to false, the LaunchedEffect(Unit) inside fires only
        // once, when it first becomes true.
        if (isInteractive.value) {
            LaunchedEffect(Unit) { onEventSent(BaseContract.Event.PlacementInteractive) }
        }

        // Same pattern as above: FirstUserInteraction is sent once, after the first recorded
        // touch.
        if (isInteracted.value) {
            LaunchedEffect(Unit) { onEventSent(BaseContract.Event.FirstUserInteraction) }
        }
    }

    companion object {
        private const val TAG = "BottomSheetActivity"

        /**
         * Puts the three values under the same keys that onCreate reads and starts the activity
         * from the caller's context without extra intent flags.
         */
        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
        ) {
            with(activity) {
                val intent = Intent(this, BottomSheetActivity::class.java)
                    .putExtra("PARTNER_ID", partnerDataInfo)
                    .putExtra("PLUGIN_ID", pluginId)
                    .putExtra("EXECUTE_ID", executeId)
                startActivity(intent)
            }
        }
    }
}
