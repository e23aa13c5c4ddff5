/*
 * Groups the decoded style block lists for a slide state trigger's own element, thumb, label and
 * fill.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails if own is missing, while any absent thumb, label or fill list stays null.
 */
@Serializable
data class SlideStateTriggerElements(
    val own: List<StatelessStylingBlock<SlideStateTriggerOwnStyles>>,
    val thumb: List<StatelessStylingBlock<SlideStateTriggerThumbStyles>>? = null,
    val label: List<StatelessStylingBlock<SlideStateTriggerLabelStyles>>? = null,
    val fill: List<StatelessStylingBlock<SlideStateTriggerFillStyles>>? = null
)
