/*
 * Lists the node kinds that may appear in an outer layout tree, so kotlinx.serialization can
 * decode them polymorphically. Each subclass wraps one generic node model and fixes its type
 * arguments, so the compiler checks which child type and which predicate type each node may carry.
 * The serial name on each subclass is the value the JSON class discriminator must hold to select
 * it. With default settings, an unrecognised value fails decoding and no fallback subclass is
 * used.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("ComplexInterface", "TooManyFunctions")
@Serializable
public sealed class OuterLayoutSchemaModel {
    /**
     * Modal containers (this one and BottomSheet) take ModalChildren rather than
     * OuterLayoutChildren, so only the cases of that type can be placed inside them.
     */
    @Serializable
    @SerialName("Overlay")
    public data class Overlay(public val node: OverlayModel<ModalChildren, OuterLayoutWhenPredicate>) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("When")
    public data class When(public val node: WhenModel<OuterLayoutChildren, OuterLayoutWhenPredicate>) : OuterLayoutSchemaModel()

    /**
     * Unlike the other containers, its model takes no predicate type argument, and its children
     * are typed as AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        public val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>,
    ) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("BottomSheet")
    public data class BottomSheet(
        public val node: BottomSheetModel<ModalChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    /**
     * Each SerialName must match the wire value exactly. Renaming the Kotlin class is harmless,
     * but changing a SerialName stops existing payloads from decoding.
     */
    @Serializable
    @SerialName("Column")
    public data class Column(
        public val node: ColumnModel<OuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("Row")
    public data class Row(
        public val node: RowModel<OuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(
        public val node: ZStackModel<OuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    /**
     * Scrollable containers take ScrollableOuterLayoutChildren, a separate child type from the one
     * the plain Column, Row and ZStack use.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    public data class ScrollableColumn(
        public val node: ScrollableColumnModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("ScrollableRow")
    public data class ScrollableRow(
        public val node: ScrollableRowModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    /**
     * RichText through StaticIcon are leaves: their models take only the predicate type and have
     * no child slot.
     */
    @Serializable
    @SerialName("RichText")
    public data class RichText(public val node: RichTextModel<OuterLayoutWhenPredicate>) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(public val node: BasicTextModel<OuterLayoutWhenPredicate>) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(public val node: StaticImageModel<OuterLayoutWhenPredicate>) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(public val node: StaticIconModel<OuterLayoutWhenPredicate>) : OuterLayoutSchemaModel()

    /**
     * This node, CloseButton and ProgressControl type their content as
     * OuterLayoutNonInteractableChildren, so their children are limited to that type's cases.
     */
    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(
        public val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(
        public val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(
        public val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(public val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>) : OuterLayoutSchemaModel()

    /**
     * The three distribution nodes likewise take only the predicate type and no child type.
     */
    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(public val node: CarouselDistributionModel<OuterLayoutWhenPredicate>) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(
        public val node: GroupedDistributionModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(
        public val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>,
    ) : OuterLayoutSchemaModel()
}
