/*
 * Defines the node kinds allowed inside a close button, each decoded polymorphically by its serial
 * name; Row and Column hold further children of this same type, forming a tree.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CloseButtonChildren {
    /**
     * Each SerialName string is the discriminator matched when decoding, so renaming one stops
     * existing payloads from decoding.
     */
    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<WhenPredicate>) : CloseButtonChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : CloseButtonChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<CloseButtonChildren, WhenPredicate>) : CloseButtonChildren()

    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<CloseButtonChildren, WhenPredicate>) : CloseButtonChildren()
}
