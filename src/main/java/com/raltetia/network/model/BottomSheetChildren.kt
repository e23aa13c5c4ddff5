/*
 * Defines which node kinds may appear as children of a bottom sheet, as a sealed hierarchy that
 * kotlinx.serialization decodes polymorphically. Each variant wraps one model in `node`, and its
 * SerialName is the discriminator value that selects that variant. Column, Row and When use
 * BottomSheetChildren as their own child type, so layouts can nest to any depth.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, its serializer knows every subclass below. A new kind needs a
 * subclass here with a SerialName that no other subclass uses.
 */
@Serializable
sealed class BottomSheetChildren {
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<CloseButtonChildren, WhenPredicate>
    ) : BottomSheetChildren()
    /**
     * Both accessibility-grouped layouts take AccessibilityGroupedLayoutChildren, so their
     * contents come from that set, not this one.
     */
    @Serializable
    @SerialName("AccessibilityGroupedColumn")
    data class AccessibilityGroupedColumn(
        val node: AccessibilityGroupedColumnModel<AccessibilityGroupedLayoutChildren>
    ) : BottomSheetChildren()
    @Serializable
    @SerialName("AccessibilityGroupedRow")
    data class AccessibilityGroupedRow(
        val node: AccessibilityGroupedRowModel<AccessibilityGroupedLayoutChildren>
    ) : BottomSheetChildren()
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<BottomSheetChildren, WhenPredicate>
    ) : BottomSheetChildren()
    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<BottomSheetChildren, WhenPredicate>
    ) : BottomSheetChildren()
    /**
     * Any node allowed here can sit inside a When branch.
     */
    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<BottomSheetChildren, WhenPredicate>
    ) : BottomSheetChildren()
    /**
     * The distribution variants carry only a predicate type and no child type.
     */
    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(
        val node: CarouselDistributionModel<WhenPredicate>
    ) : BottomSheetChildren()
    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(
        val node: GroupedDistributionModel<WhenPredicate>
    ) : BottomSheetChildren()
    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(
        val node: OneByOneDistributionModel<WhenPredicate>
    ) : BottomSheetChildren()
    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<WhenPredicate>) : BottomSheetChildren()
    @Serializable
    @SerialName("RichText")
    data class RichText(val node: RichTextModel<WhenPredicate>) : BottomSheetChildren()
    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : BottomSheetChildren()
    /**
     * StaticLink and ProgressControl have their own child sets. The text, image and indicator
     * variants take no children.
     */
    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: StaticLinkModel<StaticLinkChildren, WhenPredicate>) : BottomSheetChildren()
    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(val node: ProgressControlModel<ProgressControlChildren, WhenPredicate>) : BottomSheetChildren()
    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(val node: ProgressIndicatorModel<WhenPredicate>) : BottomSheetChildren()
}
