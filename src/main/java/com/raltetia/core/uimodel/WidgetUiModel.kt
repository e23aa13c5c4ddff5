package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.TransitionModel
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.NetworkResponseOption
import com.raltetia.network.model.NetworkSlotLayout
import com.raltetia.network.model.PeekThroughSize
import com.raltetia.network.model.Transition

/**
 * A node of a placement's layout as a bottom sheet or overlay draws it, read from the layout schema the
 * SDK's server sends, with the offer's copy bound in. Nodes of kinds the sheet does not draw are left out.
 */
internal sealed interface WidgetUiModel : UiModel {
    data class Text(val value: String) : WidgetUiModel
    data class Column(val children: List<WidgetUiModel>) : WidgetUiModel
    data class Row(val children: List<WidgetUiModel>) : WidgetUiModel
    data class ResponseButton(val responseKey: String, val label: String, val responseOption: ResponseOptionUiModel) : WidgetUiModel
    data class CloseButton(val label: String) : WidgetUiModel

    /**
     * A one-by-one distribution: the offers' slots, shown one at a time.
     */
    data class OneByOne(val oneByOne: OneByOneUiModel) : WidgetUiModel

    /**
     * A carousel distribution: the offers' slots as its pages.
     */
    data class Carousel(val carousel: CarouselUiModel) : WidgetUiModel

    /**
     * A grouped distribution: the offers' slots, as many at a time as its viewable items say.
     */
    data class Grouped(val grouped: GroupedUiModel) : WidgetUiModel
}

/**
 * The state of a container per breakpoint; the sheet's only one is its default.
 */
internal data class BlockStateWrapperUiModel(val defaultState: ContainerPropertiesUiModel?)

/**
 * The sheet of the plugin's outer layout, with the offer layouts of [slots] in its distribution.
 */
internal fun LayoutSchemaModel.BottomSheet.toBottomSheetUiModel(slots: List<NetworkSlotLayout>): BottomSheetUiModel =
    BottomSheetUiModel(
        properties = null,
        backDropBackgroundColor = Color.Black.copy(alpha = 0.32f),
        borderRadius = null,
        allowBackdropToClose = node.allowBackdropToClose,
        children = node.children.mapNotNull { it.toWidgetUiModel(null, slots) },
        bottomSheetProperties = null,
        backgroundImageUiModel = null,
        backgroundColor = Color.White,
        overflow = listOf(OverflowUiModel.Auto),
        transitionProperty = null,
        transitionDuration = 0
    )

/**
 * The overlay of the plugin's outer layout, centred over its backdrop, with the offer layouts of [slots] in
 * its distribution; its content scrolls when taller than the window.
 */
internal fun LayoutSchemaModel.Overlay.toOverlayUiModel(slots: List<NetworkSlotLayout>): OverlayUiModel =
    OverlayUiModel(
        properties = null,
        overlayAlignment = Alignment.Center,
        backdropImageUrl = null,
        backdropImagePosition = Alignment.Center,
        backdropImageScale = ContentScale.Crop,
        allowBackdropToClose = node.allowBackdropToClose,
        backDropBackgroundColor = Color.Black.copy(alpha = 0.32f),
        overlayProperties = null,
        children = node.children.mapNotNull { it.toWidgetUiModel(null, slots) },
        backgroundImageUiModel = null,
        backgroundColor = Color.White,
        overflow = listOf(OverflowDynamicSpacingUiModel(OverflowUiModel.Scroll)),
        transitionProperty = null,
        transitionDuration = 0
    )

/**
 * [slot] is the offer the node belongs to (null outside the distribution's slots).
 */
internal fun LayoutSchemaModel.toWidgetUiModel(slot: NetworkSlotLayout?, slots: List<NetworkSlotLayout>): WidgetUiModel? =
    when (this) {
        is LayoutSchemaModel.BasicText -> WidgetUiModel.Text(node.value.bindCopy(slot))
        is LayoutSchemaModel.RichText -> WidgetUiModel.Text(node.value.bindCopy(slot))
        is LayoutSchemaModel.Column -> WidgetUiModel.Column(node.children.mapNotNull { it.toWidgetUiModel(slot, slots) })
        is LayoutSchemaModel.Row -> WidgetUiModel.Row(node.children.mapNotNull { it.toWidgetUiModel(slot, slots) })
        is LayoutSchemaModel.CarouselDistribution -> WidgetUiModel.Carousel(
            CarouselUiModel(
                properties = null,
                children = slots.map { offerSlot ->
                    WidgetUiModel.Column(listOfNotNull(offerSlot.layoutVariant?.layoutVariantSchema?.toWidgetUiModel(offerSlot, slots)))
                },
                viewableItems = node.viewableItems.map { it.toInt() },
                contentAlignments = listOf(StatelessStyleUiModel(Alignment.Top)),
                peekThroughSize = node.peekThroughSize.map {
                    when (it) {
                        is PeekThroughSize.Fixed -> PeekThroughSizeUiModel.Fixed(it.value)
                        is PeekThroughSize.Percentage -> PeekThroughSizeUiModel.Percentage(it.value)
                    }
                },
                gaps = null,
                carouselProperties = null,
                transitionProperty = null,
                transitionDuration = 0
            )
        )
        is LayoutSchemaModel.OneByOneDistribution -> WidgetUiModel.OneByOne(
            OneByOneUiModel(
                properties = null,
                children = slots.map { offerSlot ->
                    WidgetUiModel.Column(listOfNotNull(offerSlot.layoutVariant?.layoutVariantSchema?.toWidgetUiModel(offerSlot, slots)))
                },
                viewableItems = listOf(1),
                contentAlignments = listOf(StatelessStyleUiModel(Alignment.TopStart)),
                transitionUiModel = when (val transition = node.transition) {
                    is Transition.FadeInOut -> TransitionModel.FadeInOut(transition.settings.duration)
                }.toTransitionUiModel(),
                oneByOneProperties = null,
                transitionProperty = null,
                transitionDuration = 0
            )
        )
        is LayoutSchemaModel.GroupedDistribution -> WidgetUiModel.Grouped(
            GroupedUiModel(
                properties = null,
                children = slots.map { offerSlot ->
                    WidgetUiModel.Column(listOfNotNull(offerSlot.layoutVariant?.layoutVariantSchema?.toWidgetUiModel(offerSlot, slots)))
                },
                contentAlignments = listOf(StatelessStyleUiModel(Alignment.TopStart)),
                viewableItems = node.viewableItems.map { it.toInt() },
                transitionUiModel = when (val transition = node.transition) {
                    is Transition.FadeInOut -> TransitionModel.FadeInOut(transition.settings.duration)
                }.toTransitionUiModel(),
                groupedProperties = null,
                transitionProperty = null,
                transitionDuration = 0
            )
        )
        is LayoutSchemaModel.CreativeResponse -> slot?.offer?.creative?.responseOptionsMap?.get(node.responseKey)?.let { option ->
            WidgetUiModel.ResponseButton(
                responseKey = node.responseKey,
                label = node.children.joinToString(" ") { it.label(slot) }.ifBlank { option.shortLabel.orEmpty() },
                responseOption = option.toResponseOptionUiModel()
            )
        }
        is LayoutSchemaModel.CloseButton -> WidgetUiModel.CloseButton(node.children.joinToString(" ") { it.label(slot) })
        else -> null
    }

private fun LayoutSchemaModel.label(slot: NetworkSlotLayout?): String = when (this) {
    is LayoutSchemaModel.BasicText -> node.value.bindCopy(slot)
    is LayoutSchemaModel.RichText -> node.value.bindCopy(slot)
    else -> ""
}

/**
 * Puts the offer's copy in place of the layout's data bindings, e.g. %^DATA.creativeCopy.title^%.
 */
private fun String.bindCopy(slot: NetworkSlotLayout?): String =
    Regex("%\\^DATA\\.creativeCopy\\.([^^]+)\\^%").replace(this) {
        slot?.offer?.creative?.copy?.get(it.groupValues[1]).orEmpty()
    }

private fun NetworkResponseOption.toResponseOptionUiModel() = ResponseOptionUiModel(
    id = id,
    action = null,
    instanceGuid = instanceGuid,
    token = token,
    signalType = if (signalType == SignalTypeUiModel.SignalGatedResponse.name) {
        SignalTypeUiModel.SignalGatedResponse
    } else {
        SignalTypeUiModel.SignalResponse
    },
    shortLabel = shortLabel.orEmpty(),
    longLabel = longLabel.orEmpty(),
    shortSuccessLabel = shortSuccessLabel.orEmpty(),
    isPositive = isPositive ?: false,
    url = url,
    ignoreBranch = null
)
