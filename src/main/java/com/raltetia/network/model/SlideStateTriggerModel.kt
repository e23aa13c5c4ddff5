/*
 * Holds the decoded settings for a slide-state trigger: optional styles typed by the generic
 * Predicates, an optional thumb and label, a required customStateKey, and an optional integer
 * customStateValue.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * customStateKey has no default, so kotlinx.serialization fails to decode input that omits it,
 * while every other property falls back to null.
 */
@Serializable
public data class SlideStateTriggerModel<Predicates>(
    public val styles: LayoutStyle<SlideStateTriggerElements, ConditionalStyleTransition<SlideStateTriggerTransitions, Predicates>>? = null,
    public val thumb: SlideStateTriggerThumb? = null,
    public val label: SlideStateTriggerLabel? = null,
    public val customStateKey: String,
    public val customStateValue: Int? = null,
)
