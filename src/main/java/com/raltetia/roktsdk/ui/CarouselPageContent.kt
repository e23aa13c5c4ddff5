/*
 * Renders one carousel page by having the marketing entry compose its offer inside the pager
 * scope, then starts a page-change effect. Response button events go through
 * ResponseButtonSelectedHandler, which adds whether to move to the next offer. All other events
 * reach onEventSent unchanged.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.raltetia.api.MarketingEntry
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.marketing.impl.MarketingEntryImpl

@Composable
internal fun CarouselPageContent(
    pagerScope: PagerScope,
    index: Int,
    featureOne: MarketingEntry,
    partnerAppConfigMode: PartnerAppConfigMode,
    onEventSent: (BaseContract.Event) -> Unit,
    breakpointIndex: Int,
    uiModel: CarouselUiModel
) = with(pagerScope) {
    // The cast throws ClassCastException for any MarketingEntry that is not a MarketingEntryImpl.
    with(featureOne as MarketingEntryImpl) {
        composeOffer(
            index = index,
            partnerAppConfigMode = partnerAppConfigMode,
            onEventSent = onEventSent,
            onEventSentCallback = ResponseButtonSelectedHandler(
                onEventSent = onEventSent,
                breakpointIndex = breakpointIndex,
                uiModel = uiModel
            )
        )
    }
    // Keyed on Unit, so it starts once when the page enters composition and does not restart when
    // the arguments change.
    LaunchedEffect(Unit) {
        pageChangeEffect(
            onEventSent = onEventSent,
            breakpointIndex = breakpointIndex,
            uiModel = uiModel
        )
    }
}
