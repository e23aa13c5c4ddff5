/*
 * Groups the window size and breakpoint index used to lay out the offer.
 */
package com.raltetia.marketing.impl.ui

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.DpSize

@Stable
internal data class MarketingOfferState(
    val windowSize: DpSize,
    val breakpointIndex: Int
)
