/*
 * Defines the closed set of node kinds a layout variant schema decodes into, as a polymorphic
 * sealed hierarchy for kotlinx.serialization. Each subclass wraps a single `node` model and fixes
 * its generic arguments. Leaf kinds take only the predicate type, while container kinds also fix
 * which children type they may hold. The serializer picks a subclass by matching the discriminator
 * value to each @SerialName, so those strings are the wire contract.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class LayoutVariantSchemaModel {
    /**
     * This is the only kind whose model takes no predicate argument, and its children type is
     * AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutVariantSchemaModel()

    /**
     * Leaf kinds like this one take only the predicate type, since they hold no children.
     */
    @Serializable
    @SerialName("BasicText")
    public data class BasicText(val node: BasicTextModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    /**
     * CloseButton, CreativeResponse and StaticLink limit their children to
     * LayoutVariantNonInteractableChildren.
     */
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(
        val node: CloseButtonModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("Column")
    public data class Column(
        val node: ColumnModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("CreativeResponse")
    public data class CreativeResponse(
        val node: CreativeResponseModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("DataIcon")
    public data class DataIcon(val node: DataIconModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("DataImage")
    public data class DataImage(val node: DataImageModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("RichText")
    public data class RichText(val node: RichTextModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("Row")
    public data class Row(
        val node: RowModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    /**
     * Both scrollable kinds take ScrollableLayoutVariantChildren, not LayoutVariantChildren.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    public data class ScrollableColumn(
        val node: ScrollableColumnModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("ScrollableRow")
    public data class ScrollableRow(
        val node: ScrollableRowModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(val node: StaticIconModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(val node: StaticImageModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(
        val node: StaticLinkModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    /**
     * When takes the same generic arguments as Column, Row and ZStack.
     */
    @Serializable
    @SerialName("When")
    public data class When(
        val node: WhenModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(
        val node: ZStackModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()
}
