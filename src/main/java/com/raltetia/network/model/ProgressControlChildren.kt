/*
 * Closed, serializable set of node kinds for progress-control content, each wrapping one model
 * typed with WhenPredicate. Column, Row and When take this sealed class as their child type, so
 * content nests recursively.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ProgressControlChildren {

    /**
     * Each SerialName string is the type tag written to encoded data, and renaming one breaks
     * decoding of existing payloads.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<ProgressControlChildren, WhenPredicate>,
    ) : ProgressControlChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<ProgressControlChildren, WhenPredicate>,
    ) : ProgressControlChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<WhenPredicate>,
    ) : ProgressControlChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<WhenPredicate>,
    ) : ProgressControlChildren()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<ProgressControlChildren, WhenPredicate>,
    ) : ProgressControlChildren()
}
