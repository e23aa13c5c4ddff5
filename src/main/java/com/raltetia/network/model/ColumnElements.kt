/*
 * Serializable holder for a column's own styling blocks, each typed by ColumnStyle.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ColumnElements(
    public val own: List<BasicStateStylingBlock<ColumnStyle>>,
)
