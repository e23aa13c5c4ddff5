/*
 * Defines which node kinds a layout variant tree may hold, as a sealed hierarchy that
 * kotlinx.serialization encodes and decodes polymorphically. Each subclass wraps one model object
 * and is tagged by its SerialName, so decoding picks the subclass from that tag. Container models
 * take this class as their child type, which lets trees nest to any depth, while some subclasses
 * narrow their children to other sealed types.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName strings are the wire tags, so changing one breaks payloads that use the old tag,
 * while renaming a Kotlin subclass does not.
 */
@Serializable
public sealed class LayoutVariantChildren {
    @Serializable
    @SerialName("ZStack")
    public data class ZStack(val node: ZStackModel<LayoutVariantChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("Column")
    public data class Column(val node: ColumnModel<LayoutVariantChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(val node: RowModel<LayoutVariantChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    /**
     * Scrollable containers take ScrollableLayoutVariantChildren instead of this class, so their
     * children are decoded against that hierarchy's tags.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    public data class ScrollableColumn(val node: ScrollableColumnModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("ScrollableRow")
    public data class ScrollableRow(val node: ScrollableRowModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    /**
     * AccessibilityGroupedModel gets no predicate type argument here, and its children come from
     * AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : LayoutVariantChildren()

    @Serializable
    @SerialName("RichText")
    public data class RichText(val node: RichTextModel<LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(val node: BasicTextModel<LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    /**
     * Content is limited to LayoutVariantNonInteractableChildren, so only node kinds in that
     * hierarchy can go inside.
     */
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(val node: CloseButtonModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("DataImage")
    public data class DataImage(val node: DataImageModel<LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(val node: StaticImageModel<LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("DataIcon")
    public data class DataIcon(val node: DataIconModel<LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(val node: StaticIconModel<LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(val node: StaticLinkModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    @Serializable
    @SerialName("CreativeResponse")
    public data class CreativeResponse(val node: CreativeResponseModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()

    /**
     * Because When reuses this class and LayoutVariantWhenPredicate, a conditional node can wrap
     * any node listed here, including another When.
     */
    @Serializable
    @SerialName("When")
    public data class When(val node: WhenModel<LayoutVariantChildren, LayoutVariantWhenPredicate>) : LayoutVariantChildren()
}
