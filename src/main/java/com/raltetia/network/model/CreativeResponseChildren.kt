/*
 * Wraps each node model in a subclass of one sealed type so that kotlinx.serialization can decode
 * a mixed tree of nodes, picking each subclass by its SerialName value in the discriminator. Every
 * node is parameterized by WhenPredicate.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CreativeResponseChildren {
    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<WhenPredicate>) : CreativeResponseChildren()

    /**
     * Column, Row and When take this sealed type as their child type, so their children can be any
     * subclass here, nested to any depth.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<CreativeResponseChildren, WhenPredicate>) : CreativeResponseChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<WhenPredicate>) : CreativeResponseChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<CreativeResponseChildren, WhenPredicate>) : CreativeResponseChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : CreativeResponseChildren()

    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<CreativeResponseChildren, WhenPredicate>) : CreativeResponseChildren()
}
