/*
 * Pairs a required default value with optional state overrides, which stay null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BasicStateStylingBlock<T>(
    public val default: T,
    public val pressed: T? = null,
    public val hovered: T? = null,
    public val focussed: T? = null,
    public val disabled: T? = null
)
