/*
 * Serializable transition target wrapping an optional ColumnStyle for the column itself.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ColumnTransitions(
    public val own: ColumnStyle? = null,
)
