/*
 * Models the child nodes a scrollable layout variant can hold, as a closed set of wrappers that
 * kotlinx.serialization decodes polymorphically. Each wrapper holds one node model. Column, Row,
 * ZStack and When reuse this sealed type as their child type, so trees can nest to any depth.
 */
package com.raltetia.network.model

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class is sealed, so the serializer knows every subclass at compile time. Each SerialName
 * string is the discriminator value written to and read from the payload, so renaming one breaks
 * decoding of existing data.
 */
@Serializable
public sealed class ScrollableLayoutVariantChildren {
    /**
     * Poko generates equals, hashCode and toString from the node property, so two wrappers with
     * equal nodes compare equal.
     */
    @Poko
    @Serializable
    @SerialName("Column")
    public class Column(
        public val node: ColumnModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    /**
     * When also nests this same type, so a conditional branch can hold further scrollable
     * children, with LayoutVariantWhenPredicate as the condition type.
     */
    @Poko
    @Serializable
    @SerialName("When")
    public class When(
        public val node: WhenModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("Row")
    public class Row(
        public val node: RowModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("ZStack")
    public class ZStack(
        public val node: ZStackModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    /**
     * Unlike the containers above, its child type is LayoutVariantNonInteractableChildren rather
     * than this class. StaticLink and CreativeResponse follow the same pattern.
     */
    @Poko
    @Serializable
    @SerialName("CloseButton")
    public class CloseButton(
        public val node: CloseButtonModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    /**
     * It has no predicate type parameter, and its children come from
     * AccessibilityGroupedLayoutChildren.
     */
    @Poko
    @Serializable
    @SerialName("AccessibilityGrouped")
    public class AccessibilityGrouped(
        public val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) :
        ScrollableLayoutVariantChildren()

    /**
     * StaticImage through RichText are parameterized only by the predicate type, with no child
     * type.
     */
    @Poko
    @Serializable
    @SerialName("StaticImage")
    public class StaticImage(
        public val node: StaticImageModel<LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("DataImage")
    public class DataImage(
        public val node: DataImageModel<LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("StaticIcon")
    public class StaticIcon(
        public val node: StaticIconModel<LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("DataIcon")
    public class DataIcon(
        public val node: DataIconModel<LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("BasicText")
    public class BasicText(
        public val node: BasicTextModel<LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("RichText")
    public class RichText(
        public val node: RichTextModel<LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("StaticLink")
    public class StaticLink(
        public val node: StaticLinkModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()

    @Poko
    @Serializable
    @SerialName("CreativeResponse")
    public class CreativeResponse(
        public val node: CreativeResponseModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) :
        ScrollableLayoutVariantChildren()
}
