/*
 * Shows a group of marketing offers inside a navigation host and moves to the group that contains
 * the component's current index. Grouped gets the MarketingEntry feature from the SDK provider,
 * clamps the breakpoint, and keeps remembered state for the group start last shown, the fade state
 * and whether the first effect run has happened. When the index changes, onNextOffer replaces the
 * back stack entry with the route for that group's start, reports NextOfferLoaded and records the
 * new start. When both the enter and exit animations are FadeInOutWithTween, later changes fade
 * out first and navigate only once alpha reaches 0. On entering composition it reports
 * FirstOfferLoaded.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import com.raltetia.api.MarketingEntry
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uicomponent.buildModifier
import com.raltetia.core.uicomponent.updateTransitionData
import com.raltetia.core.uicomponent.StyleState
import com.raltetia.core.uimodel.AnimationType
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ContainerPropertiesUiModel
import com.raltetia.core.uimodel.GroupedUiModel
import com.raltetia.core.uimodel.clampedDistribution
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.SdkProvider

@Composable
fun Grouped(
    uiModel: GroupedUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    val sdkProvider: SdkProvider = LocalSdkProvider.current
    val features = sdkProvider.features
    val partnerAppConfigMode = sdkProvider.partnerInfo.partnerAppConfigMode

    // Throws IllegalStateException with this message if the feature map has no entry for
    // MarketingEntry or the entry is of another type, so composition fails rather than rendering
    // without routes.
    val entry = checkNotNull(features[MarketingEntry::class.java] as? MarketingEntry) {
        "Unable to find '${MarketingEntry::class.java}' feature."
    }

    // The result is -1 when properties is null or empty, which sends the clamp below to 0.
    val maxIndex = (uiModel.properties?.size ?: 0) - 1

    // Clamp to the last available breakpoint, or 0 when there are none
    val breakpoint =
        if (breakpointIndex <= maxIndex) breakpointIndex else if (maxIndex >= 0) maxIndex else 0

    // Offers per group for this breakpoint; it is the divisor used to round an index down to its
    // group start.
    val offerLimit = clampedDistribution(breakpointIndex, uiModel.viewableItems)

    // Start index of the group last navigated to. It starts at 0, so a first index inside the
    // first group causes no navigation.
    var currentOfferShown by remember {
        mutableStateOf(0)
    }

    var animationState by remember {
        mutableStateOf(AnimationState.Show)
    }

    // Cleared only in the direct branch of the effect below, so the first run never takes the
    // fade-out path.
    var firstCompose by remember {
        mutableStateOf(true)
    }

    // After the first run with the alpha fade, a new index only starts the fade-out; the navigation
    // happens in finishedListener once alpha reaches 0. Without the fade it navigates directly.
    LaunchedEffect(componentState.index) {
        if (!firstCompose &&
            uiModel.transitionUiModel.enterAnimationType == AnimationType.FadeInOutWithTween &&
            uiModel.transitionUiModel.exitAnimationType == AnimationType.FadeInOutWithTween
        ) {
            // Only sets the alpha target to 0; navigation waits for finishedListener.
            animationState = AnimationState.Hide
        } else {
            // Rounds down to the group start, e.g. index 5 with offerLimit 2 gives 5 - 1 = 4, and
            // navigates only if 4 differs from currentOfferShown.
            if (componentState.index - componentState.index % offerLimit != currentOfferShown) {
                onNextOffer(
                    breakpointIndex,
                    uiModel,
                    componentState,
                    sdkState,
                    entry,
                    onEventSent
                ) {
                    currentOfferShown = it
                }
            }

            firstCompose = false
        }
    }

    // Alpha animation modifier, applied to the navigation host
    var updatedModifier: Modifier = Modifier

    // Without fades on both sides updatedModifier stays plain Modifier and offer changes appear at
    // once.
    if (uiModel.transitionUiModel.enterAnimationType == AnimationType.FadeInOutWithTween &&
        uiModel.transitionUiModel.exitAnimationType == AnimationType.FadeInOutWithTween
    ) {
        // The same enterDuration is used for both the fade to 0 and the fade back to 1.
        val alpha = animateFloatAsState(
            targetValue = when (animationState) {
                AnimationState.Hide -> 0F
                AnimationState.Show -> 1F
            },
            animationSpec = tween(
                durationMillis = uiModel.transitionUiModel.enterDuration,
                easing = FastOutSlowInEasing
            ),
            label = "",
            finishedListener = {
                if (animationState == AnimationState.Hide) {
                    // Runs each time alpha reaches its target; only finishing at 0 navigates, and
                    // switching back to Show then fades the new offer in.
                    onNextOffer(
                        breakpointIndex,
                        uiModel,
                        componentState,
                        sdkState,
                        entry,
                        onEventSent
                    ) {
                        currentOfferShown = it
                    }

                    animationState = AnimationState.Show
                }
            }
        )

        // Alpha is applied to the NavHost only, so the Box and its styling stay fully visible
        // during the fade.
        updatedModifier = updatedModifier.graphicsLayer(alpha = alpha.value)
    }

    var styleState by remember {
        mutableStateOf(StyleState.Normal)
    }

    // getOrNull yields null container properties when the breakpoint has no grouped entry; focus
    // and text readiness both follow componentState.isVisible.
    val offerModifier =
        modifier.then(
            buildModifier(
                transitionData = updateTransitionData(
                    styleState = styleState,
                    value = uiModel.groupedProperties?.getOrNull(breakpoint)?.defaultValue as ContainerPropertiesUiModel?,
                    transitionPropertyUiModel = uiModel.transitionProperty,
                    hasFocus = componentState.isVisible,
                    transitionDuration = uiModel.transitionDuration
                ),
                textReady = componentState.isVisible
            )
        )

    // contentAlignments is indexed directly, so it needs an entry at the clamped breakpoint, which
    // is 0 when there are no properties.
    Box(
        modifier = offerModifier,
        contentAlignment = uiModel.contentAlignments[breakpoint].defaultValue
    ) {
        // NavHost needs a ViewModelStoreOwner; without one the Box is composed empty.
        if (LocalViewModelStoreOwner.current != null) {
            NavHost(
                navController = sdkState.navController,
                startDestination = "marketing/{offerId}",
                modifier = updatedModifier,
            ) {
                entry.addMarketingRoute(
                    navGraphBuilder = this,
                    navController = sdkState.navController,
                    features = features,
                    partnerAppConfigMode = partnerAppConfigMode,
                    offerLimit = clampedDistribution(breakpointIndex, uiModel.viewableItems),
                    onEventSent = { event -> onEventSent(event) },
                    onEvent = { event ->
                        if (event is BaseContract.Event.ResponseButtonSelected) {
                            // The move-to-next-offer flag is true only when a single offer is
                            // shown per group; other events pass through unchanged.
                            onEventSent(
                                event.withMoveToNextOffer(
                                    clampedDistribution(
                                        breakpointIndex,
                                        uiModel.viewableItems
                                    ) == 1
                                )
                            )
                        } else {
                            onEventSent(event)
                        }
                    }
                )
            }
        }
    }

    // Runs once per entry into composition, reporting the group size as offerCount.
    LaunchedEffect(Unit) {
        onEventSent(
            BaseContract.Event.FirstOfferLoaded(
                offerCount = clampedDistribution(breakpointIndex, uiModel.viewableItems)
            )
        )
    }
}

/**
 * Uses the same rounding as the index effect, so the route and the recorded currentOfferShown
 * always match. NextOfferLoaded receives the group start index as offerCount, together with the
 * group size.
 */
private fun onNextOffer(
    breakpointIndex: Int,
    model: GroupedUiModel,
    componentState: ComponentState,
    sdkState: RoktSdkState,
    entry: MarketingEntry,
    onEventSent: (BaseContract.Event) -> Unit,
    setOfferShown: (Int) -> Unit
) {
    val offerLimit = clampedDistribution(breakpointIndex, model.viewableItems)
    val nextOfferIndex = componentState.index - componentState.index % offerLimit

    // Popping first keeps one offer destination on the back stack instead of adding one for each
    // group shown.
    sdkState.navController.popBackStack()

    sdkState.navController.navigate(route = "marketing/$nextOfferIndex")

    onEventSent(
        BaseContract.Event.NextOfferLoaded(
            offerCount = nextOfferIndex,
            offerLimit = offerLimit
        )
    )

    setOfferShown(nextOfferIndex)
}
