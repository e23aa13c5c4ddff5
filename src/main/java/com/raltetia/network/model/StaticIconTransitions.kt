package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Model for StaticIconTransitions object
 */
@Serializable
data class StaticIconTransitions(
    val own: StaticIconStyles? = null
)
