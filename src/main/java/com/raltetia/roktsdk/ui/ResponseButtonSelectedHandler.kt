/*
 * Forwards carousel events and marks each response button selection with whether to move to the
 * next offer.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.clampedDistribution

internal class ResponseButtonSelectedHandler(
    private val onEventSent: (BaseContract.Event) -> Unit,
    private val breakpointIndex: Int,
    private val uiModel: CarouselUiModel
) : (BaseContract.Event) -> Unit {
    override fun invoke(event: BaseContract.Event) {
        if (event is BaseContract.Event.ResponseButtonSelected) {
            // moveOffer is true only when the clamped distribution for this breakpoint is 1. For
            // example, a value of 2 sets it to false, so the current offer stays.
            onEventSent(
                event.withMoveToNextOffer(
                    moveOffer = clampedDistribution(
                        index = breakpointIndex,
                        viewableItemsList = uiModel.viewableItems
                    ) == 1
                )
            )
        } else onEventSent(event)
    }
}
