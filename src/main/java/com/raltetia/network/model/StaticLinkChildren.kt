/*
 * Defines the closed set of node types a static link can contain. Each subclass wraps one model,
 * and its SerialName tag selects that subclass during polymorphic decoding.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class StaticLinkChildren {
    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<WhenPredicate>) : StaticLinkChildren()

    /**
     * Column and Row hold further StaticLinkChildren, so the node tree can nest to any depth.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<StaticLinkChildren, WhenPredicate>) : StaticLinkChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<StaticLinkChildren, WhenPredicate>) : StaticLinkChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : StaticLinkChildren()
}
