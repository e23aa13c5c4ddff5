/*
 * Lists the layout containers allowed as children of an accessibility-grouped layout.
 * kotlinx.serialization picks the subclass whose @SerialName matches the class discriminator. Each
 * container's children are again AccessibilityGroupedLayoutChildren, so containers can nest to any
 * depth.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AccessibilityGroupedLayoutChildren {
    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<AccessibilityGroupedLayoutChildren, WhenPredicate>
    )  : AccessibilityGroupedLayoutChildren()

    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<AccessibilityGroupedLayoutChildren, WhenPredicate>
    ) : AccessibilityGroupedLayoutChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<AccessibilityGroupedLayoutChildren, WhenPredicate>
    ) : AccessibilityGroupedLayoutChildren()
}
