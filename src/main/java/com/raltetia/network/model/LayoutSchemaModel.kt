/*
 * Declares every kind of layout node that a serialized layout tree can hold, decoded and encoded
 * with kotlinx.serialization as one sealed hierarchy. Each subclass wraps exactly one node model
 * in a property named node. Most container kinds pass LayoutSchemaModel back as their child type,
 * so trees nest to any depth. Every kind except AccessibilityGrouped fixes WhenPredicate as its
 * predicate type. On decoding, the subclass is chosen by matching the payload's class
 * discriminator against each SerialName.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable, this class gets a polymorphic serializer built from these
 * subclasses alone. A discriminator value that matches none of them makes decoding fail rather
 * than fall back to some default kind.
 */
@Serializable
public sealed class LayoutSchemaModel {
    /**
     * The wire value is the SerialName string, not the Kotlin class name. Renaming a class keeps
     * payloads compatible, but editing the string breaks them.
     */
    @Serializable
    @SerialName("BasicText")
    public data class BasicText(val node: BasicTextModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("RichText")
    public data class RichText(val node: RichTextModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(val node: StaticImageModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("DataImage")
    public data class DataImage(val node: DataImageModel<WhenPredicate>) : LayoutSchemaModel()
    /**
     * Passing LayoutSchemaModel as the first type argument lets a Row's children be any kind in
     * this hierarchy, including other Rows. This is what makes the schema recursive.
     */
    @Serializable
    @SerialName("Row")
    public data class Row(val node: RowModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("Column")
    public data class Column(val node: ColumnModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(val node: CloseButtonModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("ZStack")
    public data class ZStack(val node: ZStackModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(val node: CarouselDistributionModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(val node: GroupedDistributionModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(val node: OneByOneDistributionModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("ScrollableColumn")
    public data class ScrollableColumn(val node: ScrollableColumnModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("ScrollableRow")
    public data class ScrollableRow(val node: ScrollableRowModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(val node: StaticLinkModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("StaticIcon")
    public data class StaticIcon(val node: StaticIconModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("DataIcon")
    public data class DataIcon(val node: DataIconModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("CreativeResponse")
    public data class CreativeResponse(val node: CreativeResponseModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("Overlay")
    public data class Overlay(val node: OverlayModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    /**
     * Its children are typed as AccessibilityGroupedLayoutChildren instead of LayoutSchemaModel,
     * and it takes no WhenPredicate argument. This makes it the one kind whose contents are not
     * drawn directly from this hierarchy.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) :
        LayoutSchemaModel()
    @Serializable
    @SerialName("BottomSheet")
    public data class BottomSheet(val node: BottomSheetModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(val node: ProgressIndicatorModel<WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(val node: ProgressControlModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
    @Serializable
    @SerialName("SlideStateTrigger")
    public data class SlideStateTrigger(val node: SlideStateTriggerModel<WhenPredicate>) : LayoutSchemaModel()
    /**
     * To add a kind, add another subclass with its own SerialName here. Two subclasses sharing a
     * serial name make the sealed serializer throw when it is constructed.
     */
    @Serializable
    @SerialName("When")
    public data class When(val node: WhenModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel()
}
