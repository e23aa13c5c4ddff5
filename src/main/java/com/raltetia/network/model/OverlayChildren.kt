/*
 * Models the node kinds allowed as children of an overlay, decoded and encoded polymorphically
 * with kotlinx.serialization. Each subclass wraps one node model, and its SerialName is the
 * discriminator value that selects it. Column, Row and When take OverlayChildren as their own
 * child type, so overlay layouts can nest to any depth.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and Serializable, every subclass is registered for polymorphic
 * decoding without a serializers module. A discriminator value that matches no SerialName here
 * fails decoding.
 */
@Serializable
sealed class OverlayChildren {
    /**
     * Its children are AccessibilityGroupedLayoutChildren rather than OverlayChildren, so nodes
     * inside the group are limited to that type's subclasses.
     */
    @Serializable
    @SerialName("AccessibilityGroupedColumn")
    data class AccessibilityGroupedColumn(val node: AccessibilityGroupedColumnModel<AccessibilityGroupedLayoutChildren>) : OverlayChildren()

    @Serializable
    @SerialName("AccessibilityGroupedRow")
    data class AccessibilityGroupedRow(val node: AccessibilityGroupedRowModel<AccessibilityGroupedLayoutChildren>) : OverlayChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(val node: CarouselDistributionModel<WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: CloseButtonModel<CloseButtonChildren, WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<OverlayChildren, WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(val node: GroupedDistributionModel<WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(val node: OneByOneDistributionModel<WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(val node: ProgressControlModel<ProgressControlChildren, WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(val node: ProgressIndicatorModel<WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("RichText")
    data class RichText(val node: RichTextModel<WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<OverlayChildren, WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : OverlayChildren()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: StaticLinkModel<StaticLinkChildren, WhenPredicate>) : OverlayChildren()

    /**
     * Its content uses OverlayChildren, so a conditional branch can hold any node this class
     * allows.
     */
    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<OverlayChildren, WhenPredicate>) : OverlayChildren()
}
