/*
 * Serializable holder for one optional StaticLinkStyles, null when omitted from input.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class StaticLinkTransitions(
    public val own: StaticLinkStyles? = null
)
