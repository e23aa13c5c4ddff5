/*
 * Turns parsed layout models into UI models and Compose modifiers for rendering.
 * LayoutModel.toUiModel picks a converter by node type, and the container converters pair style
 * block i with containerProperties entry i to build per-state lists of BasicStateBlockUiModel.
 * Each state's general properties become a Modifier through buildModifier (margin, size, shadow,
 * background, border, blur, padding) or the lighter buildBasicModifier. styleThemeUrls is passed
 * down through these conversions to the color and URL resolvers. At render time selectStateValue
 * picks the entry for the current interaction state, componentVisibilityChange reports visibility
 * changes, and findDistribution finds the first carousel, grouped or one-by-one node in a tree.
 */
package com.raltetia.core.uimodel

import android.graphics.BlurMaskFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.BorderPropertiesModel
import com.raltetia.core.model.layout.BorderStyleModel
import com.raltetia.core.model.layout.BottomSheetModel
import com.raltetia.core.model.layout.BreakPointModel
import com.raltetia.core.model.layout.ButtonModel
import com.raltetia.core.model.layout.CarouselModel
import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.ContainerOverflowModel
import com.raltetia.core.model.layout.ContainerPropertiesBlockState
import com.raltetia.core.model.layout.ContainerPropertiesModel
import com.raltetia.core.model.layout.ContainerPropertiesStateless
import com.raltetia.core.model.layout.ContainerShadowModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.GroupedModel
import com.raltetia.core.model.layout.Height
import com.raltetia.core.model.layout.HorizontalAlignSelf
import com.raltetia.core.model.layout.IconModel
import com.raltetia.core.model.layout.ImageModel
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.layout.LinkOpenTarget
import com.raltetia.core.model.layout.OneByOneModel
import com.raltetia.core.model.layout.OverlayModel
import com.raltetia.core.model.layout.ProgressIndicatorModel
import com.raltetia.core.model.layout.RowModel
import com.raltetia.core.model.layout.StatelessStylingBlock
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.VerticalAlignSelf
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.core.model.layout.Width
import com.raltetia.core.model.layout.ZStackModel
import com.raltetia.core.model.layout.resolveColorValue
import com.raltetia.core.model.layout.resolveUrlValue
import com.raltetia.core.ui.LinkTarget
import com.raltetia.core.utilities.Utils
import kotlin.math.pow

/**
 * Draws a filled rectangle behind the content, the size of the content, grown by spread on every
 * side and moved by the offsets. All inputs are in dp and are converted to pixels inside the draw
 * scope, so the shadow follows screen density. Example at density 1 with a 100x50 px node, spread
 * 4, offsetX 2, offsetY 3: left = -4+2 = -2, top = -4+3 = -1, right = 104+2 = 106, bottom = 54+3 =
 * 57.
 */
private fun coloredShadow(color: Color, blurRadius: Float, offsetY: Float, offsetX: Float, spread: Float): Modifier = Modifier.drawBehind {
    // The framework Paint is needed because a BlurMaskFilter can only be set on the Android paint,
    // not through the Compose Paint API.
    this.drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // A negative spread pulls all four edges inward, so the rectangle becomes smaller than the
        // content.
        val spreadPixel = spread.dp.toPx()
        val leftPixel = (0f - spreadPixel) + offsetX.dp.toPx()
        val topPixel = (0f - spreadPixel) + offsetY.dp.toPx()
        // The right and bottom edges extend by the spread and add the same offset, so the
        // rectangle keeps its size and moves.
        val rightPixel = (this.size.width + spreadPixel) + offsetX.dp.toPx()
        val bottomPixel = (this.size.height + spreadPixel) + offsetY.dp.toPx()

        // A mask filter is attached only for a non-zero radius, so a zero blur draws a hard-edged
        // rectangle.
        if (blurRadius != 0f) {
            frameworkPaint.maskFilter =
                (BlurMaskFilter(blurRadius.dp.toPx(), BlurMaskFilter.Blur.NORMAL))
        }
        // The color is set after the optional mask filter; both apply to the single drawRect call
        // below.
        frameworkPaint.color = color.toArgb()
        it.drawRect(
            left = leftPixel,
            top = topPixel,
            right = rightPixel,
            bottom = bottomPixel,
            paint = paint,
        )
    }
}

/**
 * Calls onVisibilityChanged only when the visible flag flips, never on every layout pass. Visible
 * here means the node is attached and its parent has a non-zero size.
 */
internal fun Modifier.componentVisibilityChange(onVisibilityChanged: (componentIndex: Int, isVisible: Boolean) -> Unit, index: Int): Modifier =
    this.composed {
        // The flag starts false, so a first pass with a zero-size parent sends nothing, and the
        // first pass with a sized parent sends (index, true).
        val isVisible = remember { mutableStateOf(false) }
        // rememberUpdatedState lets the positioning callback, which is kept across recompositions,
        // read the latest lambda and index without the modifier being rebuilt.
        val updatedOnVisibilityChanged by rememberUpdatedState(onVisibilityChanged)
        val updatedIndex by rememberUpdatedState(index)
        Modifier.onGloballyPositioned {
            // Detached coordinates are skipped, so a node leaving the tree does not report a
            // change from this callback.
            if (it.isAttached) {
                val isNowVisible =
                    (it.parentLayoutCoordinates != null && it.parentLayoutCoordinates?.size != IntSize.Zero)
                // Comparing with the stored value removes repeated positioning events that carry
                // the same visibility.
                if (isVisible.value != isNowVisible) {
                    isVisible.value = isNowVisible
                    updatedOnVisibilityChanged(updatedIndex, isNowVisible)
                }
            }
        }
    }

/**
 * Every input takes the single else branch: alignment comes from containerChild and the modifier
 * from buildBasicModifier, so shadow, border and blur are never applied here.
 */
internal fun GeneralPropertiesModel.toGeneralPropertiesUi(styleThemeUrls: Boolean) =
    when {
        else -> GeneralPropertiesUiModel(
            alignSelfUiModel = this.containerChild?.weight,
            modifier = buildBasicModifier(this, styleThemeUrls),
            vertical = this.containerChild?.verticalAlignSelf.toVerticalAlignmentUi(),
            horizontal = this.containerChild?.horizontalAlignSelf.toHorizontalAlignmentUi(),
        )
    }

private fun parseColor(color: String): Color {
    // Any RuntimeException from Utils.parseHexColor is caught and Color.h is returned, so a
    // malformed color string never stops a conversion.
    try {
        return Color(Utils.parseHexColor(color))
    } catch (e: RuntimeException) {
        return Color.h
    }
}

/**
 * Depth-first search for the first distribution node. Carousel, grouped and one-by-one nodes
 * return themselves; containers search their children in order and return the first hit; leaf
 * types return null. A column holding [text, row[carousel], grouped] therefore returns the
 * carousel, because the row is searched before the grouped node.
 */
internal fun UiModel.findDistribution(): DistributionUiModel? = when (this) {
    is BottomSheetUiModel -> this.children.firstNotNullOfOrNull { it.findDistribution() }
    is CloseButtonUiModel -> null
    is ColumnUiModel -> this.children.firstNotNullOfOrNull { it.findDistribution() }
    is CarouselUiModel -> this
    is GroupedUiModel -> this
    is OneByOneUiModel -> this
    is OverlayUiModel -> this.children.firstNotNullOfOrNull { it.findDistribution() }
    is ProgressIndicatorUiModel -> null
    is ResponseButtonUiModel -> null
    is RowUiModel -> this.children.firstNotNullOfOrNull { it.findDistribution() }
    is StaticLinkUiModel -> null
    is RichTextUiModel -> null
    is BasicTextUiModel -> null
    is ImageUiModel -> null
    is BoxUiModel -> this.children.firstNotNullOfOrNull { it.findDistribution() }
    is WhenUiModel -> this.children.firstNotNullOfOrNull { it.findDistribution() }
    is IndicatorItemUiModel -> null
    is ProgressControlUiModel -> null
    is IconUiModel -> null
}

/**
 * Stretch is kept as its own value, and any value not named here falls back to Start.
 */
private fun HorizontalAlignSelf?.toHorizontalAlignmentUi(): AlignmentUiModel? = when (this) {
    null -> null
    HorizontalAlignSelf.Center -> AlignmentUiModel.Center
    HorizontalAlignSelf.End -> AlignmentUiModel.End
    HorizontalAlignSelf.Stretch -> AlignmentUiModel.Stretch
    else -> AlignmentUiModel.Start
}

/**
 * Only Internal and Passthrough are mapped directly; null and every other value open as External.
 */
private fun toLinkTarget(target: LinkOpenTarget?): LinkTarget {
    return when (target) {
        LinkOpenTarget.Internal -> LinkTarget.Internal
        LinkOpenTarget.Passthrough -> LinkTarget.Passthrough
        else -> LinkTarget.External
    }
}

/**
 * Returns the value for the style block at index, in the priority pressed, focused, hovered,
 * disabled, default. A state is chosen only when its flag is set and that block defines a value
 * for it; otherwise the next check runs. Example: pressed and focused both true, but the block has
 * no pressed value, gives the focussed value. A null list or an index out of range gives null.
 */
internal fun <T> selectStateValue(
    pseudoState: PseudoState,
    index: Int,
    basicStateBlockUi: List<BasicStateBlockUiModel<T>>?,
): T? = when {
    pseudoState.isPressed && basicStateBlockUi?.getOrNull(index)?.pressed != null ->
        basicStateBlockUi?.getOrNull(index)?.pressed
    pseudoState.isFocused && basicStateBlockUi?.getOrNull(index)?.focussed != null ->
        basicStateBlockUi?.getOrNull(index)?.focussed
    pseudoState.isHovered && basicStateBlockUi?.getOrNull(index)?.hovered != null ->
        basicStateBlockUi?.getOrNull(index)?.hovered
    pseudoState.isDisabled && basicStateBlockUi?.getOrNull(index)?.disabled != null ->
        basicStateBlockUi?.getOrNull(index)?.disabled
    else -> basicStateBlockUi?.getOrNull(index)?.defaultState
}

/**
 * With styleThemeUrls set, the dark value is used when present and light otherwise; without it,
 * light is always used.
 */
fun ThemeColorUiModel.resolveThemeColor(styleThemeUrls: Boolean): String = when {
    styleThemeUrls -> this.dark ?: this.light
    else -> this.light
}

/**
 * Bottom maps to End because the shared alignment model describes positions along the axis, not
 * sides.
 */
private fun VerticalAlignSelf?.toVerticalAlignmentUi(): AlignmentUiModel? = when (this) {
    null -> null
    VerticalAlignSelf.Bottom -> AlignmentUiModel.End
    VerticalAlignSelf.Center -> AlignmentUiModel.Center
    VerticalAlignSelf.Stretch -> AlignmentUiModel.Stretch
    else -> AlignmentUiModel.Start
}

/**
 * Picks one of three border strategies. A widths list whose size is not four gives a zero-width
 * border. Four unequal widths go to multiDimensionalBorder. Four equal widths give one uniform
 * solid or dashed border. Each result is clipped to the shape first, so the border and content
 * follow its corners.
 */
fun borderModifier(
    strokeWidths: List<Float>,
    color: Color,
    radius: Float,
    strokeStyle: BorderStyleUiModel,
    shape: Shape,
): Modifier {
    // Only lists of exactly four entries are read as per-side widths; empty or shorter lists land
    // here.
    if (strokeWidths.size != 4) {
        return Modifier.clip(shape).border(
            width = 0.dp,
            brush = SolidColor(color),
            shape = shape,
        )
    } else {
        // A single differing side, such as [1, 2, 1, 2], is enough to need the per-side drawing
        // path, which also receives the radius for its corner paths.
        if (strokeWidths.any { it != strokeWidths[0] }) {
            return Modifier.clip(shape).then(
                Modifier.multiDimensionalBorder(
                    strokeDimensions = strokeWidths,
                    strokeStyle = strokeStyle,
                    strokePathRadius = radius,
                    color = color,
                ),
            )
        }
        // If all sides have equal width, we can return a single type border
        val strokeWidth = if (strokeWidths[0] == 0.0f) Dp.Unspecified else strokeWidths[0].dp
        // A width of 0 becomes Dp.Unspecified before it reaches either border modifier.
        val modifiers = if (strokeStyle is BorderStyleUiModel.Dashed) {
            Modifier.clip(shape).then(
                Modifier.dashedBorder(
                    color = color,
                    strokeWidth = strokeWidth,
                    radius = radius,
                ),
            )
        } else {
            Modifier.clip(shape).border(
                width = strokeWidth,
                brush = SolidColor(color),
                shape = shape,
            )
        }
        return modifiers
    }
}

/**
 * Composable because the scroll branches call rememberScrollState, which must run during
 * composition; the scroll state is remembered at this call site.
 */
@Composable
internal fun Modifier.applyOverflow(
    overflow: OverflowUiModel,
    orientation: Orientation,
): Modifier = when (overflow) {
    // Hidden and Clip give the same result: content outside the bounds is clipped, with no
    // scrolling.
    OverflowUiModel.Visible -> this
    OverflowUiModel.Hidden -> this then Modifier.clipToBounds()
    OverflowUiModel.Clip -> this then Modifier.clipToBounds()
    // Scroll and Auto both always add a scroll container along the given orientation; Auto does
    // not check whether the content overflows.
    OverflowUiModel.Scroll, OverflowUiModel.Auto -> {
        if (orientation == Orientation.Vertical) {
            this then Modifier.verticalScroll(rememberScrollState())
        } else {
            this then Modifier.horizontalScroll(rememberScrollState())
        }
    }
}

/**
 * Stretch and Start both become Start, since a horizontal alignment cannot stretch.
 */
private fun AlignmentUiModel.toHorizontalBias(): Alignment.Horizontal = when (this) {
    AlignmentUiModel.Center -> Alignment.CenterHorizontally
    AlignmentUiModel.End -> Alignment.End
    else -> Alignment.Start
}

/**
 * Exhaustive dispatch over the layout node types; adding a LayoutModel subtype without a branch
 * here is a compile error. styleThemeUrls is passed to every converter.
 */
internal fun LayoutModel.toUiModel(styleThemeUrls: Boolean): UiModel = when (this) {
    is ButtonModel.Response -> this.toButtonUiModel(styleThemeUrls)
    is ButtonModel.Close -> this.toButtonUiModel(styleThemeUrls)
    is ButtonModel.StaticLink -> this.toButtonUiModel(styleThemeUrls)
    is ButtonModel.ProgressControl -> this.toButtonUiModel(styleThemeUrls)
    is ColumnModel -> this.toColumnUi(styleThemeUrls)
    is RowModel -> this.toRowUi(styleThemeUrls)
    is TextModel.Rich -> this.toTextUi(styleThemeUrls)
    is TextModel.Basic -> this.toTextUi(styleThemeUrls)
    is ProgressIndicatorModel -> this.toProgressIndicatorUi(styleThemeUrls)
    is OverlayModel -> this.toOverlayUiModel(styleThemeUrls)
    is BottomSheetModel -> this.toBottomSheetUiModel(styleThemeUrls)
    is OneByOneModel -> this.toOneByOneUiModel(styleThemeUrls)
    is ImageModel -> this.toImageUi(styleThemeUrls)
    is WhenModel -> this.toWhenUiModel(styleThemeUrls)
    is CarouselModel -> this.toCarouselUiModel(styleThemeUrls)
    is GroupedModel -> this.toGroupedUiModel(styleThemeUrls)
    is ZStackModel -> this.toBoxUiModel(styleThemeUrls)
    is IconModel -> this.toIconUiModel(styleThemeUrls)
}

/**
 * Builds a column in one of two ways. If the first style's default state has a background image,
 * backgrounds are removed from every state and the column is passed to withBackgroundImage.
 * Otherwise the styles are converted as they are. Styles and containerProperties are paired by
 * index, and a missing container entry gives null shadow, border and blur for that block.
 */
private fun ColumnModel.toColumnUi(styleThemeUrls: Boolean): UiModel {
    val children = this.children
    val transition = this.transition
    val styles = this.styles
    val containerProperties = this.containerProperties
    // A background image is drawn by a wrapping box, so the inner styles drop their background
    if (styles != null && styles.firstOrNull()?.defaultState?.background?.backgroundImage != null) {
        // Every state of every block is copied with background set to null, so no state paints a
        // color over the image that is drawn outside the column.
        val generalProperties = styles.mapIndexed { index, block ->
            toChildGeneralPropertiesUi(
                BasicStateBlockModel(
                    block.defaultState.copy(background = null),
                    block.pressed?.copy(background = null),
                    block.hovered?.copy(background = null),
                    block.focussed?.copy(background = null),
                    block.disabled?.copy(background = null),
                ),
                containerProperties?.getOrNull(index)?.shadow,
                containerProperties?.getOrNull(index)?.border,
                containerProperties?.getOrNull(index)?.blurRadius,
                styleThemeUrls,
            )
        }
        // The default applies only when containerProperties is null; an empty list maps to an
        // empty arrangements list.
        val arrangements = containerProperties?.map { columnArrangementOf(it.justification, it.gap) }
            ?: listOf(BasicStateBlockUiModel(Arrangement.Top))
        val alignments = containerProperties?.map { columnAlignmentOf(it.alignment) }
            ?: listOf(BasicStateBlockUiModel(Alignment.Start))
        // Unlike arrangements, an empty list also falls back to [Auto], because takeIf turns it
        // into null. An entry with no overflow becomes Visible through toOverflowUi, so [entry
        // without overflow] gives [Visible] while an empty list gives [Auto].
        val overflows = containerProperties?.map { it.overflow?.defaultState.toOverflowUi() }
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(OverflowUiModel.Auto)
        // Children are converted recursively with the same styleThemeUrls, so the whole subtree
        // resolves colors and URLs the same way.
        val childUiModels = children.map { it.toUiModel(styleThemeUrls) }
        // Container styles use the original blocks, backgrounds included, unlike the general
        // properties built above.
        val containerStyles = styles.mapIndexed { index, block ->
            toContainerStateBlockUi(block, containerProperties?.getOrNull(index))
        }
        // Only a ConditionalStyleTransitionModel provides transition styles; any other transition
        // type, or none, gives null.
        val transitionStyles = (transition as? ConditionalStyleTransitionModel)?.styling?.let {
            toContainerPropertiesUi(it.generalProperties, it.containerProperties)
        }
        // A missing or unconditional transition has duration 0.
        val transitionDuration = (transition as? ConditionalStyleTransitionModel)?.duration ?: 0
        val column = ColumnUiModel(
            generalProperties,
            arrangements,
            alignments,
            overflows,
            this.accessibilityGrouped,
            childUiModels,
            containerStyles,
            transitionStyles,
            transitionDuration,
        )
        // Index 0 exists because the branch condition needed styles.firstOrNull() to be non-null.
        // The cast holds for the same reason: that default background was non-null when it was
        // checked.
        return withBackgroundImage(
            column,
            generalProperties[0].defaultState,
            styles.firstOrNull()?.defaultState?.background as BackgroundPropertiesModel,
            styleThemeUrls,
        )
    }
    // When styles is null, generalProperties and containerStyles are null too; they are not
    // replaced by defaults.
    val generalProperties = styles?.mapIndexed { index, block ->
        toChildGeneralPropertiesUi(
            block,
            containerProperties?.getOrNull(index)?.shadow,
            containerProperties?.getOrNull(index)?.border,
            containerProperties?.getOrNull(index)?.blurRadius,
            styleThemeUrls,
        )
    }
    val arrangements = containerProperties?.map { columnArrangementOf(it.justification, it.gap) }
        ?: listOf(BasicStateBlockUiModel(Arrangement.Top))
    val alignments = containerProperties?.map { columnAlignmentOf(it.alignment) }
        ?: listOf(BasicStateBlockUiModel(Alignment.Start))
    // Same fallback as in the image branch: null or empty container properties give [Auto].
    val overflows = containerProperties?.map { it.overflow?.defaultState.toOverflowUi() }
        ?.takeIf { it.isNotEmpty() }
        ?: listOf(OverflowUiModel.Auto)
    val childUiModels = children.map { it.toUiModel(styleThemeUrls) }
    val containerStyles = styles?.mapIndexed { index, block ->
        toContainerStateBlockUi(block, containerProperties?.getOrNull(index))
    }
    val transitionStyles = (transition as? ConditionalStyleTransitionModel)?.styling?.let {
        toContainerPropertiesUi(it.generalProperties, it.containerProperties)
    }
    val transitionDuration = (transition as? ConditionalStyleTransitionModel)?.duration ?: 0
    return ColumnUiModel(
        generalProperties,
        arrangements,
        alignments,
        overflows,
        this.accessibilityGrouped,
        childUiModels,
        containerStyles,
        transitionStyles,
        transitionDuration,
    )
}

/**
 * Same two-way build as toColumnUi, but with row arrangement and alignment helpers and row
 * defaults: Start for arrangement and Top for cross-axis alignment.
 */
private fun RowModel.toRowUi(styleThemeUrls: Boolean): UiModel {
    val children = this.children
    val transition = this.transition
    val styles = this.styles
    val containerProperties = this.containerProperties
    // A background image is drawn by a wrapping box, so the inner styles drop their background
    if (styles != null && styles.firstOrNull()?.defaultState?.background?.backgroundImage != null) {
        // Backgrounds are removed from every state because the image is drawn outside the row.
        val generalProperties = styles.mapIndexed { index, block ->
            toChildGeneralPropertiesUi(
                BasicStateBlockModel(
                    block.defaultState.copy(background = null),
                    block.pressed?.copy(background = null),
                    block.hovered?.copy(background = null),
                    block.focussed?.copy(background = null),
                    block.disabled?.copy(background = null),
                ),
                containerProperties?.getOrNull(index)?.shadow,
                containerProperties?.getOrNull(index)?.border,
                containerProperties?.getOrNull(index)?.blurRadius,
                styleThemeUrls,
            )
        }
        // The default list is used only when containerProperties is null; an empty list stays
        // empty.
        val arrangements = containerProperties?.map { rowArrangementOf(it.justification, it.gap) }
            ?: listOf(BasicStateBlockUiModel(Arrangement.Start))
        val alignments = containerProperties?.map { rowAlignmentOf(it.alignment) }
            ?: listOf(BasicStateBlockUiModel(Alignment.Top))
        // Empty or missing container properties give [Auto]; entries without overflow give
        // Visible.
        val overflows = containerProperties?.map { it.overflow?.defaultState.toOverflowUi() }
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(OverflowUiModel.Auto)
        val childUiModels = children.map { it.toUiModel(styleThemeUrls) }
        val containerStyles = styles.mapIndexed { index, block ->
            toContainerStateBlockUi(block, containerProperties?.getOrNull(index))
        }
        val transitionStyles = (transition as? ConditionalStyleTransitionModel)?.styling?.let {
            toContainerPropertiesUi(it.generalProperties, it.containerProperties)
        }
        val transitionDuration = (transition as? ConditionalStyleTransitionModel)?.duration ?: 0
        val row = RowUiModel(
            generalProperties,
            arrangements,
            alignments,
            overflows,
            this.accessibilityGrouped,
            childUiModels,
            containerStyles,
            transitionStyles,
            transitionDuration,
        )
        // Safe to index and cast because the branch condition confirmed a first style with a
        // non-null default background.
        return withBackgroundImage(
            row,
            generalProperties[0].defaultState,
            styles.firstOrNull()?.defaultState?.background as BackgroundPropertiesModel,
            styleThemeUrls,
        )
    }
    // Plain path: styles are used as given, and a null styles list keeps generalProperties and
    // containerStyles null.
    val generalProperties = styles?.mapIndexed { index, block ->
        toChildGeneralPropertiesUi(
            block,
            containerProperties?.getOrNull(index)?.shadow,
            containerProperties?.getOrNull(index)?.border,
            containerProperties?.getOrNull(index)?.blurRadius,
            styleThemeUrls,
        )
    }
    val arrangements = containerProperties?.map { rowArrangementOf(it.justification, it.gap) }
        ?: listOf(BasicStateBlockUiModel(Arrangement.Start))
    val alignments = containerProperties?.map { rowAlignmentOf(it.alignment) }
        ?: listOf(BasicStateBlockUiModel(Alignment.Top))
    val overflows = containerProperties?.map { it.overflow?.defaultState.toOverflowUi() }
        ?.takeIf { it.isNotEmpty() }
        ?: listOf(OverflowUiModel.Auto)
    val childUiModels = children.map { it.toUiModel(styleThemeUrls) }
    val containerStyles = styles?.mapIndexed { index, block ->
        toContainerStateBlockUi(block, containerProperties?.getOrNull(index))
    }
    val transitionStyles = (transition as? ConditionalStyleTransitionModel)?.styling?.let {
        toContainerPropertiesUi(it.generalProperties, it.containerProperties)
    }
    val transitionDuration = (transition as? ConditionalStyleTransitionModel)?.duration ?: 0
    return RowUiModel(
        generalProperties,
        arrangements,
        alignments,
        overflows,
        this.accessibilityGrouped,
        childUiModels,
        containerStyles,
        transitionStyles,
        transitionDuration,
    )
}

/**
 * Lays out indicator items like a row, using row arrangement and alignment with the same Start and
 * Top defaults, but with no overflow and no background-image wrapping. The indicator binding and
 * three item styles are converted separately.
 */
private fun ProgressIndicatorModel.toProgressIndicatorUi(styleThemeUrls: Boolean): UiModel {
    val styles = this.styles
    val containerProperties = this.containerProperties
    val generalProperties = styles?.mapIndexed { index, block ->
        toChildGeneralPropertiesUi(
            block,
            containerProperties?.getOrNull(index)?.shadow,
            containerProperties?.getOrNull(index)?.border,
            containerProperties?.getOrNull(index)?.blurRadius,
            styleThemeUrls,
        )
    }
    // Uses the row helpers, so the indicators are arranged along the horizontal axis.
    val arrangements = containerProperties?.map { rowArrangementOf(it.justification, it.gap) }
        ?: listOf(BasicStateBlockUiModel(Arrangement.Start))
    val alignments = containerProperties?.map { rowAlignmentOf(it.alignment) }
        ?: listOf(BasicStateBlockUiModel(Alignment.Top))
    // The binding is resolved through toBindDataUi, so an unknown state name falls back there
    // rather than failing.
    val indicator = toBindDataUi(this.indicator)
    // The base indicator style is required; the active and seen styles stay null when absent.
    val indicatorStyle = this.indicatorStyle.toIndicatorItemUiModel(styleThemeUrls)
    val activeIndicatorStyle = this.activeIndicatorStyle?.toIndicatorItemUiModel(styleThemeUrls)
    val seenIndicatorStyle = this.seenIndicatorStyle?.toIndicatorItemUiModel(styleThemeUrls)
    val containerStyles = styles?.mapIndexed { index, block ->
        toContainerStateBlockUi(block, containerProperties?.getOrNull(index))
    }
    val transition = this.transition
    val transitionStyles = (transition as? ConditionalStyleTransitionModel)?.styling?.let {
        toContainerPropertiesUi(it.generalProperties, it.containerProperties)
    }
    val transitionDuration = (transition as? ConditionalStyleTransitionModel)?.duration ?: 0
    return ProgressIndicatorUiModel(
        generalProperties,
        arrangements,
        alignments,
        indicator,
        indicatorStyle,
        activeIndicatorStyle,
        seenIndicatorStyle,
        this.startPosition,
        this.accessibilityHidden,
        containerStyles,
        transitionStyles,
        transitionDuration,
    )
}

/**
 * Images use toGeneralPropertiesStateBlockUi, so their modifiers come from buildBasicModifier and
 * get no shadow, border or blur. A background image on the first default style leads to the same
 * strip-and-wrap path as columns and rows.
 */
private fun ImageModel.toImageUi(styleThemeUrls: Boolean): UiModel {
    val scaleType = this.scaleType
    val alt = this.alt
    val url = this.url
    val styles = this.styles
    // A background image is drawn by a wrapping box, so the inner styles drop their background
    if (styles != null && styles.firstOrNull()?.defaultState?.background?.backgroundImage != null) {
        // Backgrounds are removed from every state so the image node paints no color over the
        // background image drawn around it.
        val generalProperties = styles.map { block ->
            toGeneralPropertiesStateBlockUi(
                BasicStateBlockModel(
                    block.defaultState.copy(background = null),
                    block.pressed?.copy(background = null),
                    block.hovered?.copy(background = null),
                    block.focussed?.copy(background = null),
                    block.disabled?.copy(background = null),
                ),
                styleThemeUrls,
            )
        }
        val imageUrl = resolveUrlValue(url, styleThemeUrls)
        // A blank or whitespace-only alt string is treated as absent.
        val altText = if (!alt.isNullOrBlank()) alt else null
        val contentScale = contentScaleOf(scaleType)
        val image = ImageUiModel(generalProperties, imageUrl, altText, contentScale)
        // generalProperties[0] and the cast rely on the branch condition, which found a first
        // style with a non-null default background.
        return withBackgroundImage(
            image,
            generalProperties[0].defaultState,
            styles.firstOrNull()?.defaultState?.background as BackgroundPropertiesModel,
            styleThemeUrls,
        )
    }
    // Without a background image the styles are converted as they are; null styles give null
    // general properties.
    val generalProperties = styles?.map { toGeneralPropertiesStateBlockUi(it, styleThemeUrls) }
    val imageUrl = resolveUrlValue(url, styleThemeUrls)
    val altText = if (!alt.isNullOrBlank()) alt else null
    val contentScale = contentScaleOf(scaleType)
    return ImageUiModel(generalProperties, imageUrl, altText, contentScale)
}

/**
 * Stretch and Start both become Top, since a vertical alignment cannot stretch.
 */
private fun AlignmentUiModel.toVerticalBias(): Alignment.Vertical = when (this) {
    AlignmentUiModel.Center -> Alignment.CenterVertically
    AlignmentUiModel.End -> Alignment.Bottom
    else -> Alignment.Top
}

/**
 * A State binding is matched by comparing each BindStateUiModel label with the model state's name;
 * no match gives OFFER_POSITION. A Value with null text becomes an empty string.
 */
internal fun toBindDataUi(data: BindData): BindDataUiModel = when (data) {
    is BindData.State -> BindDataUiModel.State(
        state = BindStateUiModel.entries.firstOrNull { it.label == data.state.name }
            ?: BindStateUiModel.OFFER_POSITION,
    )
    is BindData.Value -> BindDataUiModel.Value(
        value = data.text ?: "",
    )
    is BindData.Undefined -> {
        BindDataUiModel.Undefined
    }
}

/**
 * Pairs each interaction state of the general properties with the same state of every container
 * property (alignment, justification, border, shadow, gap, blur). Non-default states are built
 * only when the general block defines them, so a container value for, say, pressed is dropped when
 * properties.pressed is null. A null state argument gives containers whose fields are all null.
 */
internal fun toContainerStateBlockUi(
    properties: BasicStateBlockModel<GeneralPropertiesModel>,
    state: ContainerPropertiesBlockState?,
): BasicStateBlockUiModel<ContainerPropertiesUiModel> {
    // The default state is always built, even when both inputs are mostly empty.
    val defaultState = toContainerPropertiesUi(
        properties.defaultState,
        ContainerPropertiesModel(
            alignment = state?.alignment?.defaultState,
            justification = state?.justification?.defaultState,
            border = state?.border?.defaultState,
            shadow = state?.shadow?.defaultState,
            gap = state?.gap?.defaultState,
            blurRadius = state?.blurRadius?.defaultState,
        ),
    )

    // A pressed general block is merged with pressed container values; a container value missing
    // for this state stays null and is not taken from the default.
    val pressed = properties.pressed?.let {
        toContainerPropertiesUi(
            it,
            ContainerPropertiesModel(
                alignment = state?.alignment?.pressed,
                justification = state?.justification?.pressed,
                border = state?.border?.pressed,
                shadow = state?.shadow?.pressed,
                gap = state?.gap?.pressed,
                blurRadius = state?.blurRadius?.pressed,
            ),
        )
    }

    val hovered = properties.hovered?.let {
        toContainerPropertiesUi(
            it,
            ContainerPropertiesModel(
                alignment = state?.alignment?.hovered,
                justification = state?.justification?.hovered,
                border = state?.border?.hovered,
                shadow = state?.shadow?.hovered,
                gap = state?.gap?.hovered,
                blurRadius = state?.blurRadius?.hovered,
            ),
        )
    }

    val focussed = properties.focussed?.let {
        toContainerPropertiesUi(
            it,
            ContainerPropertiesModel(
                alignment = state?.alignment?.focussed,
                justification = state?.justification?.focussed,
                border = state?.border?.focussed,
                shadow = state?.shadow?.focussed,
                gap = state?.gap?.focussed,
                blurRadius = state?.blurRadius?.focussed,
            ),
        )
    }

    val disabled = properties.disabled?.let {
        toContainerPropertiesUi(
            it,
            ContainerPropertiesModel(
                alignment = state?.alignment?.disabled,
                justification = state?.justification?.disabled,
                border = state?.border?.disabled,
                shadow = state?.shadow?.disabled,
                gap = state?.gap?.disabled,
                blurRadius = state?.blurRadius?.disabled,
            ),
        )
    }

    // The five states keep their positions, and selectStateValue reads them by these names.
    return BasicStateBlockUiModel(
        defaultState = defaultState,
        pressed = pressed,
        hovered = hovered,
        focussed = focussed,
        disabled = disabled,
    )
}

/**
 * Builds per-state general UI models whose modifiers include container decoration. Each state gets
 * the matching state of shadow, border and blur, and buildModifier turns them into the modifier.
 * As in toContainerStateBlockUi, a non-default state exists only when properties defines it.
 */
internal fun toChildGeneralPropertiesUi(
    properties: BasicStateBlockModel<GeneralPropertiesModel>,
    shadow: BasicStateBlockModel<ContainerShadowModel>?,
    border: BasicStateBlockModel<BorderPropertiesModel>?,
    blurRadius: BasicStateBlockModel<Float>?,
    styleThemeUrls: Boolean,
): BasicStateBlockUiModel<GeneralPropertiesUiModel> {
    // The default state uses the default shadow, border and blur; any of those inputs may be null,
    // which simply leaves that decoration out.
    val settings = properties.defaultState
    val default = GeneralPropertiesUiModel(
        alignSelfUiModel = settings.containerChild?.weight,
        modifier = buildModifier(
            settings,
            shadow?.defaultState,
            border?.defaultState,
            blurRadius?.defaultState,
            styleThemeUrls,
        ),
        vertical = settings.containerChild?.verticalAlignSelf.toVerticalAlignmentUi(),
        horizontal = settings.containerChild?.horizontalAlignSelf.toHorizontalAlignmentUi(),
    )
    // A pressed state with no pressed shadow, border or blur gets none of them; it does not fall
    // back to the default values.
    val pressed = properties.pressed?.let {
        GeneralPropertiesUiModel(
            alignSelfUiModel = it.containerChild?.weight,
            modifier = buildModifier(
                it,
                shadow?.pressed,
                border?.pressed,
                blurRadius?.pressed,
                styleThemeUrls,
            ),
            vertical = it.containerChild?.verticalAlignSelf.toVerticalAlignmentUi(),
            horizontal = it.containerChild?.horizontalAlignSelf.toHorizontalAlignmentUi(),
        )
    }

    val hovered = properties.hovered?.let {
        GeneralPropertiesUiModel(
            alignSelfUiModel = it.containerChild?.weight,
            modifier = buildModifier(
                it,
                shadow?.hovered,
                border?.hovered,
                blurRadius?.hovered,
                styleThemeUrls,
            ),
            vertical = it.containerChild?.verticalAlignSelf.toVerticalAlignmentUi(),
            horizontal = it.containerChild?.horizontalAlignSelf.toHorizontalAlignmentUi(),
        )
    }

    val focussed = properties.focussed?.let {
        GeneralPropertiesUiModel(
            alignSelfUiModel = it.containerChild?.weight,
            modifier = buildModifier(
                it,
                shadow?.focussed,
                border?.focussed,
                blurRadius?.focussed,
                styleThemeUrls,
            ),
            vertical = it.containerChild?.verticalAlignSelf.toVerticalAlignmentUi(),
            horizontal = it.containerChild?.horizontalAlignSelf.toHorizontalAlignmentUi(),
        )
    }

    val disabled = properties.disabled?.let {
        GeneralPropertiesUiModel(
            alignSelfUiModel = it.containerChild?.weight,
            modifier = buildModifier(
                it,
                shadow?.disabled,
                border?.disabled,
                blurRadius?.disabled,
                styleThemeUrls,
            ),
            vertical = it.containerChild?.verticalAlignSelf.toVerticalAlignmentUi(),
            horizontal = it.containerChild?.horizontalAlignSelf.toHorizontalAlignmentUi(),
        )
    }

    return BasicStateBlockUiModel(
        defaultState = default,
        pressed = pressed,
        hovered = hovered,
        focussed = focussed,
        disabled = disabled,
    )
}

/**
 * Like toChildGeneralPropertiesUi but without container decoration: every state's modifier comes
 * from buildBasicModifier.
 */
internal fun toGeneralPropertiesStateBlockUi(
    properties: BasicStateBlockModel<GeneralPropertiesModel>,
    styleThemeUrls: Boolean,
): BasicStateBlockUiModel<GeneralPropertiesUiModel> {
    // The default is built inline, while the other states go through toGeneralPropertiesUi; both
    // paths produce the same fields from buildBasicModifier.
    val default = properties.defaultState.let {
        GeneralPropertiesUiModel(
            alignSelfUiModel = it.containerChild?.weight,
            modifier = buildBasicModifier(it, styleThemeUrls),
            vertical = it.containerChild?.verticalAlignSelf.toVerticalAlignmentUi(),
            horizontal = it.containerChild?.horizontalAlignSelf.toHorizontalAlignmentUi(),
        )
    }

    // A null pressed block stays null, so selectStateValue falls through to the next state.
    val pressed = properties.pressed?.toGeneralPropertiesUi(
        styleThemeUrls,
    )

    val hovered = properties.hovered?.toGeneralPropertiesUi(
        styleThemeUrls,
    )

    val focussed = properties.focussed?.toGeneralPropertiesUi(
        styleThemeUrls,
    )

    val disabled = properties.disabled?.toGeneralPropertiesUi(
        styleThemeUrls,
    )

    return BasicStateBlockUiModel(
        defaultState = default,
        pressed = pressed,
        hovered = hovered,
        focussed = focussed,
        disabled = disabled,
    )
}

/**
 * Converts each breakpoint key one to one; the four keys map to four distinct keys, so no entries
 * are merged. A null map gives an empty map.
 */
private fun <T> Map<BreakPointModel, T>?.toBreakPointUiMap(): Map<BreakPointUiModel, T> = this?.mapKeys { it ->
    when (it.key) {
        BreakPointModel.Landscape -> BreakPointUiModel.Landscape
        BreakPointModel.Portrait -> BreakPointUiModel.Portrait
        BreakPointModel.Mobile -> BreakPointUiModel.Mobile
        BreakPointModel.Desktop -> BreakPointUiModel.Desktop
    }
} ?: emptyMap()

/**
 * Flattens general and container properties into one ContainerPropertiesUiModel by position, so
 * the order of arguments must match that constructor. Dimensions become dp, colors stay as light
 * and dark pairs for later resolution, and null inputs give null fields except for the
 * justification and alignment defaults.
 */
private fun toContainerPropertiesUi(
    general: GeneralPropertiesModel?,
    container: ContainerPropertiesModel?,
): ContainerPropertiesUiModel = ContainerPropertiesUiModel(
    general?.containerChild?.weight,
    general?.spacing?.offset?.let { DpOffset(it.x.dp, it.y.dp) },
    general?.dimension?.minHeight?.toFloat()?.dp,
    general?.dimension?.minWidth?.toFloat()?.dp,
    general?.dimension?.maxHeight?.toFloat()?.dp,
    general?.dimension?.maxWidth?.toFloat()?.dp,
    general?.dimension?.fixedHeight?.toFloat()?.dp,
    general?.dimension?.fixedWidth?.toFloat()?.dp,
    general?.dimension?.heightFraction,
    general?.dimension?.widthFraction,
    general?.dimension?.width?.let {
        // WrapContent is encoded as 0f and every other width kind as 1f.
        when (it) {
            is Width.WrapContent -> 0f
            else -> 1f
        }
    },
    general?.dimension?.height?.let {
        // Same encoding for height: WrapContent is 0f, anything else 1f.
        when (it) {
            is Height.WrapContent -> 0f
            else -> 1f
        }
    },
    container?.shadow?.let { it ->
        ShadowUiModel(
            it.color.let { ThemeColorUiModel(it.light, it.dark) },
            it.blurRadius ?: 0f,
            it.spreadRadius ?: 0f,
            it.offset.let { DpOffset(it.x.dp, it.y.dp) },
        )
    },
    container?.border?.let { it ->
        BorderUiModel(
            it.color.let {
                // Border colors keep both light and dark values; the choice is made later, for
                // example by resolveThemeColor.
                ThemeColorUiModel(
                    it.light,
                    it.dark,
                )
            },
            it.radius,
            it.widths,
            when (it.style) {
                // Only Dashed is kept; every other border style becomes Solid.
                BorderStyleModel.Dashed -> BorderStyleUiModel.Dashed
                else -> BorderStyleUiModel.Solid
            },
            it.topCornersOnly,
        )
    },
    container?.blurRadius,
    general?.background?.backgroundColor?.let { it -> ThemeColorUiModel(it.light, it.dark) },
    general?.spacing?.padding?.let { PaddingValues(it.start.dp, it.top.dp, it.end.dp, it.bottom.dp) },
    general?.spacing?.margin?.let {
        PaddingValues(
            it.start.dp,
            it.top.dp,
            it.end.dp,
            it.bottom.dp,
        )
    },
    general?.dimension?.rotateZ,
    when (container?.justification) {
        // A missing justification becomes Start, matching FlexStart.
        null -> ArrangementUiModel.Start
        FlexJustificationModel.Center -> ArrangementUiModel.Center
        FlexJustificationModel.FlexStart -> ArrangementUiModel.Start
        FlexJustificationModel.FlexEnd -> ArrangementUiModel.End
    },
    when (container?.alignment) {
        // A missing alignment becomes Start; Stretch is kept as its own value.
        null -> AlignmentUiModel.Start
        FlexAlignmentModel.Center -> AlignmentUiModel.Center
        FlexAlignmentModel.FlexStart -> AlignmentUiModel.Start
        FlexAlignmentModel.FlexEnd -> AlignmentUiModel.End
        FlexAlignmentModel.Stretch -> AlignmentUiModel.Stretch
    },
    container?.gap,
)

/**
 * Builds a node's modifier in a fixed outer-to-inner order: margin, offset, size limits, size
 * mode, fixed size, fractions, rotation, shadow, background, border, blur, inner padding. The
 * order decides layout: margin comes before the background, so the margin area is not painted, and
 * padding comes last, so it sits inside the background and border.
 */
internal fun buildModifier(
    properties: GeneralPropertiesModel,
    shadow: ContainerShadowModel?,
    border: BorderPropertiesModel?,
    blurRadius: Float?,
    styleThemeUrls: Boolean,
): Modifier {
    val spacing = properties.spacing
    // Margin is plain outer padding on the modifier, applied before anything that draws.
    var modifier: Modifier = spacing?.margin?.let {
        Modifier.padding(it.start.dp, it.top.dp, it.end.dp, it.bottom.dp)
    } ?: Modifier
    // Offset moves the drawn node without changing the space it takes in layout.
    spacing?.offset?.let { modifier = modifier.then(Modifier.offset(it.x.dp, it.y.dp)) }
    val dimension = properties.dimension
    dimension?.minWidth?.let { modifier = modifier.then(Modifier.widthIn(min = it.dp)) }
    dimension?.minHeight?.let { modifier = modifier.then(Modifier.heightIn(min = it.dp)) }
    dimension?.maxWidth?.let { modifier = modifier.then(Modifier.widthIn(max = it.dp)) }
    dimension?.maxHeight?.let { modifier = modifier.then(Modifier.heightIn(max = it.dp)) }
    // Only WrapContent and FillContent add a modifier; other height kinds and null add nothing.
    when (dimension?.height) {
        Height.WrapContent -> modifier = modifier.then(Modifier.wrapContentHeight())
        Height.FillContent -> modifier = modifier.then(Modifier.fillMaxHeight(1f))
        else -> Unit
    }
    // A fixed height is added after the wrap or fill choice, so both can be present on the chain.
    dimension?.fixedHeight?.let { modifier = modifier.then(Modifier.height(it.dp)) }
    when (dimension?.width) {
        Width.WrapContent -> modifier = modifier.then(Modifier.wrapContentWidth())
        Width.FillContent -> modifier = modifier.then(Modifier.fillMaxWidth(1f))
        else -> Unit
    }
    dimension?.fixedWidth?.let { modifier = modifier.then(Modifier.width(it.dp)) }
    dimension?.heightFraction?.let { modifier = modifier.then(Modifier.fillMaxHeight(it)) }
    dimension?.widthFraction?.let { modifier = modifier.then(Modifier.fillMaxWidth(it)) }
    dimension?.rotateZ?.let { modifier = modifier.then(Modifier.rotate(it)) }

    // The shadow is added before the background, so it draws behind the filled shape. A color that
    // cannot be resolved or parsed gives Color.h.
    if (shadow != null) {
        val shadowColor = resolveColorValue(shadow.color, styleThemeUrls)?.let { parseColor(it) } ?: Color.h
        modifier = modifier.then(
            coloredShadow(
                color = shadowColor,
                blurRadius = shadow.blurRadius ?: 0f,
                offsetY = shadow.offset.y,
                offsetX = shadow.offset.x,
                spread = shadow.spreadRadius ?: 0f,
            ),
        )
    }

    // The border radius decides the shape shared by the background and the border. With no border,
    // or a radius of 0 or less, the shape is a plain rectangle.
    val shape: Shape = if (border != null) {
        if (border.radius > 0f) {
            if (!border.topCornersOnly) {
                RoundedCornerShape(border.radius.dp)
            } else {
                // The two values fill the top-start and top-end corners, so the bottom corners
                // stay square. Example: radius 8 with topCornersOnly rounds only the top corners
                // by 8dp.
                RoundedCornerShape(border.radius.dp, border.radius.dp)
            }
        } else {
            RectangleShape
        }
    } else {
        RectangleShape
    }

    // When a background image is present the color is not used and Color.h is drawn instead; the
    // image is drawn by the wrapping node.
    val backgroundColor = if (properties.background?.backgroundImage == null) {
        properties.background?.backgroundColor
            ?.let { resolveColorValue(it, styleThemeUrls) }
            ?.let { parseColor(it) }
            ?: Color.h
    } else {
        Color.h
    }
    // The background is always added, with Color.h when no color is set, and uses the border's
    // shape so the fill matches rounded corners.
    modifier = modifier.then(Modifier.background(backgroundColor, shape))

    // The border reuses the shape from above, so its corners match the background.
    if (border != null) {
        val borderColor = resolveColorValue(border.color, styleThemeUrls)?.let { parseColor(it) } ?: Color.h
        val strokeStyle = if (border.style == BorderStyleModel.Dashed) {
            BorderStyleUiModel.Dashed
        } else {
            BorderStyleUiModel.Solid
        }
        // borderModifier decides between a uniform, dashed or per-side border from the widths
        // list.
        modifier = modifier.then(borderModifier(border.widths, borderColor, border.radius, strokeStyle, shape))
    }

    if (blurRadius != null) {
        // The blur modifier needs API 31; older versions fade the content instead
        modifier = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // The alpha is 0.75 raised to the blur radius. Example: radius 2 gives 0.5625, radius
            // 4 gives about 0.316, and radius 0 gives 1, fully opaque.
            val blurFactor = 1f * 0.75.pow(blurRadius.toDouble()).toFloat()
            modifier.then(Modifier.alpha(blurFactor))
        } else {
            modifier.then(Modifier.blur(blurRadius.dp))
        }
    }

    // Inner padding comes last, so content is inset inside the background, border and blur.
    spacing?.padding?.let {
        modifier = modifier.then(Modifier.padding(it.start.dp, it.top.dp, it.end.dp, it.bottom.dp))
    }
    return modifier
}

/**
 * Smaller version of buildModifier with margin, offset, sizing, rotation, background and padding
 * but no shadow, border or blur. The background always uses RectangleShape.
 */
internal fun buildBasicModifier(properties: GeneralPropertiesModel, styleThemeUrls: Boolean): Modifier {
    val spacing = properties.spacing
    var modifier: Modifier = spacing?.margin?.let {
        Modifier.padding(it.start.dp, it.top.dp, it.end.dp, it.bottom.dp)
    } ?: Modifier
    spacing?.offset?.let { modifier = modifier.then(Modifier.offset(it.x.dp, it.y.dp)) }
    val dimension = properties.dimension
    dimension?.minWidth?.let { modifier = modifier.then(Modifier.widthIn(min = it.dp)) }
    dimension?.minHeight?.let { modifier = modifier.then(Modifier.heightIn(min = it.dp)) }
    dimension?.maxWidth?.let { modifier = modifier.then(Modifier.widthIn(max = it.dp)) }
    dimension?.maxHeight?.let { modifier = modifier.then(Modifier.heightIn(max = it.dp)) }
    when (dimension?.height) {
        // Wrapped content is pinned to the top rather than centered.
        Height.WrapContent -> modifier = modifier.then(Modifier.wrapContentHeight(Alignment.Top))
        Height.FillContent -> modifier = modifier.then(Modifier.fillMaxHeight(1f))
        else -> Unit
    }
    dimension?.fixedHeight?.let { modifier = modifier.then(Modifier.height(it.dp)) }
    when (dimension?.width) {
        // Wrapped content is pinned to the start edge rather than centered.
        Width.WrapContent -> modifier = modifier.then(Modifier.wrapContentWidth(Alignment.Start))
        Width.FillContent -> modifier = modifier.then(Modifier.fillMaxWidth(1f))
        else -> Unit
    }
    dimension?.fixedWidth?.let { modifier = modifier.then(Modifier.width(it.dp)) }
    dimension?.heightFraction?.let { modifier = modifier.then(Modifier.fillMaxHeight(it)) }
    dimension?.widthFraction?.let { modifier = modifier.then(Modifier.fillMaxWidth(it)) }
    dimension?.rotateZ?.let { modifier = modifier.then(Modifier.rotate(it)) }

    // A background image leads to Color.h being drawn instead of the background color.
    val backgroundColor = if (properties.background?.backgroundImage == null) {
        properties.background?.backgroundColor
            ?.let { resolveColorValue(it, styleThemeUrls) }
            ?.let { parseColor(it) }
            ?: Color.h
    } else {
        Color.h
    }
    // Padding is added after the background, so the background also covers the padded area.
    modifier = modifier.then(Modifier.background(backgroundColor, RectangleShape))

    spacing?.padding?.let {
        modifier = modifier.then(Modifier.padding(it.start.dp, it.top.dp, it.end.dp, it.bottom.dp))
    }
    return modifier
}

/**
 * Maps overflow one to one; no value falls back to Visible.
 */
internal fun ContainerOverflowModel?.toOverflowUi(): OverflowUiModel {
    return when (this) {
        ContainerOverflowModel.Visible -> OverflowUiModel.Visible
        ContainerOverflowModel.Hidden -> OverflowUiModel.Hidden
        ContainerOverflowModel.Scroll -> OverflowUiModel.Scroll
        ContainerOverflowModel.Auto -> OverflowUiModel.Auto
        null -> OverflowUiModel.Visible
    }
}

/**
 * Builds a stateless style with only a default state from the default values of the general and
 * container properties. No gap value is passed to the container model here.
 */
internal fun toStatelessStyleUi(
    properties: StatelessStylingBlock<GeneralPropertiesModel>,
    stateless: ContainerPropertiesStateless?,
) = StatelessStyleUiModel(
    defaultState = toContainerPropertiesUi(
        properties.defaultValue,
        ContainerPropertiesModel(
            alignment = stateless?.alignment?.defaultValue,
            justification = stateless?.justification?.defaultValue,
            border = stateless?.border?.defaultValue,
            shadow = stateless?.shadow?.defaultValue,
            blurRadius = stateless?.blurRadius?.defaultValue,
        ),
    ),
)

/**
 * Stateless counterpart of toChildGeneralPropertiesUi: only the default values of shadow, border
 * and blur reach buildModifier, and each one may be null, which leaves that decoration out.
 */
internal fun toStatelessStyleWithModifierUi(
    properties: StatelessStylingBlock<GeneralPropertiesModel>,
    defaultPropertiesShadow: StatelessStylingBlock<ContainerShadowModel>?,
    defaultPropertiesBorder: StatelessStylingBlock<BorderPropertiesModel>?,
    defaultAlignmentBlurRadius: StatelessStylingBlock<Float>?,
    styleThemeUrls: Boolean,
) = StatelessStyleUiModel(
    defaultState = properties.defaultValue.let { propertyBlockValue ->
        GeneralPropertiesUiModel(
            alignSelfUiModel = propertyBlockValue.containerChild?.weight,
            modifier = buildModifier(
                properties = propertyBlockValue,
                shadow = defaultPropertiesShadow?.defaultValue,
                border = defaultPropertiesBorder?.defaultValue,
                blurRadius = defaultAlignmentBlurRadius?.defaultValue,
                styleThemeUrls = styleThemeUrls,
            ),
            vertical = propertyBlockValue.containerChild?.verticalAlignSelf.toVerticalAlignmentUi(),
            horizontal = propertyBlockValue.containerChild?.horizontalAlignSelf.toHorizontalAlignmentUi(),
        )
    },
)
