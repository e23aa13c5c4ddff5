/*
 * Describes the tree of nodes a modal can hold, as a closed set of serializable variants that each
 * wrap one generic node model. When decoded, the discriminator's SerialName picks the variant and
 * its model. Containers such as Column, Row, When and ZStack take ModalChildren again as their
 * child type, so the tree nests to any depth. Most models are also typed with
 * OuterLayoutWhenPredicate.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, kotlinx.serialization finds every subclass at compile time without
 * a SerializersModule. Each SerialName string is the value written into and read from the payload,
 * so renaming one breaks decoding of existing data.
 */
@Serializable
public sealed class ModalChildren {

    /**
     * The child type is ModalChildren itself, which lets a column hold any variant below,
     * including further columns.
     */
    @Serializable
    @SerialName("Column")
    public data class Column(
        val node: ColumnModel<ModalChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    /**
     * Scrollable containers take ScrollableOuterLayoutChildren, not ModalChildren, so their
     * allowed children come from that other type.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    public data class ScrollableColumn(
        val node: ScrollableColumnModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(
        val node: GroupedDistributionModel<OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(
        val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(
        val node: CarouselDistributionModel<OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(
        val node: RowModel<ModalChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("ScrollableRow")
    public data class ScrollableRow(
        val node: ScrollableRowModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("RichText")
    public data class RichText(
        val node: RichTextModel<OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        val node: BasicTextModel<OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(
        val node: StaticImageModel<OuterLayoutWhenPredicate>
    ) : ModalChildren()

    /**
     * Children here are limited to OuterLayoutNonInteractableChildren, as they are for StaticLink
     * and ProgressControl.
     */
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(
        val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("When")
    public data class When(
        val node: WhenModel<ModalChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(
        val node: ZStackModel<ModalChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(
        val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(
        val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ModalChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(
        val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>
    ) : ModalChildren()

    /**
     * This is the only variant whose model has no OuterLayoutWhenPredicate type argument.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : ModalChildren()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(
        val node: StaticIconModel<OuterLayoutWhenPredicate>
    ) : ModalChildren()
}
