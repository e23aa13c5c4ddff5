package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Model for StaticIconTransitions object
 */
@Serializable
internal data class StaticIconTransitions(
    val own: StaticIconStyles? = null
)
