/*
 * Defines the closed set of node kinds allowed as children of a scrollable outer layout, each
 * wrapping one model in a `node` property. kotlinx.serialization encodes the sealed hierarchy
 * polymorphically, writing each subclass's @SerialName as its type tag. Decoding reads that tag to
 * pick the subclass and then decodes `node`. Column, Row, When and ZStack reuse this type as their
 * child type, so trees can nest to any depth. Every kind except AccessibilityGrouped carries
 * OuterLayoutWhenPredicate as its predicate type.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class ScrollableOuterLayoutChildren {

    /**
     * The model takes only a child type, AccessibilityGroupedLayoutChildren, and no predicate
     * type, so its contents come from that set rather than this one.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<@Serializable AccessibilityGroupedLayoutChildren>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        val node: BasicTextModel<@Serializable OuterLayoutWhenPredicate>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(
        val node: CarouselDistributionModel<@Serializable OuterLayoutWhenPredicate>,
    ) : ScrollableOuterLayoutChildren()

    /**
     * Children here are typed as OuterLayoutNonInteractableChildren rather than this class, as in
     * ProgressControl and StaticLink.
     */
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(
        val node: CloseButtonModel<
            @Serializable OuterLayoutNonInteractableChildren,
            @Serializable OuterLayoutWhenPredicate,
            >,
    ) : ScrollableOuterLayoutChildren()

    /**
     * The child type is this same sealed class, so a Column's children decode recursively, for
     * example a Column holding a Row holding BasicText.
     */
    @Serializable
    @SerialName("Column")
    public data class Column(
        val node: ColumnModel<
            @Serializable ScrollableOuterLayoutChildren,
            @Serializable OuterLayoutWhenPredicate,
            >,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(
        val node: GroupedDistributionModel<@Serializable OuterLayoutWhenPredicate>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(
        val node: OneByOneDistributionModel<@Serializable OuterLayoutWhenPredicate>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(
        val node: ProgressControlModel<
            @Serializable OuterLayoutNonInteractableChildren,
            @Serializable OuterLayoutWhenPredicate,
            >,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(
        val node: ProgressIndicatorModel<@Serializable OuterLayoutWhenPredicate>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("RichText")
    public data class RichText(
        val node: RichTextModel<@Serializable OuterLayoutWhenPredicate>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(
        val node: RowModel<
            @Serializable ScrollableOuterLayoutChildren,
            @Serializable OuterLayoutWhenPredicate,
            >,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(
        val node: StaticIconModel<@Serializable OuterLayoutWhenPredicate>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(
        val node: StaticImageModel<@Serializable OuterLayoutWhenPredicate>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(
        val node: StaticLinkModel<
            @Serializable OuterLayoutNonInteractableChildren,
            @Serializable OuterLayoutWhenPredicate,
            >,
    ) : ScrollableOuterLayoutChildren()

    /**
     * Branches decode as this type, so a conditional may hold any kind listed here, including
     * another When.
     */
    @Serializable
    @SerialName("When")
    public data class When(
        val node: WhenModel<
            @Serializable ScrollableOuterLayoutChildren,
            @Serializable OuterLayoutWhenPredicate,
            >,
    ) : ScrollableOuterLayoutChildren()

    /**
     * As in Column and Row, ZStack layers decode as this type, so each layer may itself be a
     * container.
     */
    @Serializable
    @SerialName("ZStack")
    public data class ZStack(
        val node: ZStackModel<
            @Serializable ScrollableOuterLayoutChildren,
            @Serializable OuterLayoutWhenPredicate,
            >,
    ) : ScrollableOuterLayoutChildren()
}
