/*
 * Turns UI model trees into Compose content and turns style data into animated modifiers.
 * Component routes each UiModel subtype to its composable, and hands some types to the caller's
 * content lambda. resolveFirstChild and flattenChildren unwrap WhenUiModel wrappers, and
 * flattenChildren first evaluates each wrapper against the current ComponentState.
 * updateTransitionData runs a single transition between the default and active styles and packs
 * the animated State objects into a ModifierData. buildModifier later reads those values in a
 * fixed order to build the Modifier chain, so the two must agree on which values mean "unset".
 */
package com.raltetia.core.uicomponent

import android.os.Build
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.raltetia.core.uimodel.AlignmentUiModel
import com.raltetia.core.uimodel.BasicTextUiModel
import com.raltetia.core.uimodel.BoxUiModel
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.CloseButtonUiModel
import com.raltetia.core.uimodel.ColumnUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ContainerPropertiesUiModel
import com.raltetia.core.uimodel.GroupedUiModel
import com.raltetia.core.uimodel.IconUiModel
import com.raltetia.core.uimodel.ImageUiModel
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.ProgressControlUiModel
import com.raltetia.core.uimodel.ProgressIndicatorUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.ResponseButtonUiModel
import com.raltetia.core.uimodel.RichTextUiModel
import com.raltetia.core.uimodel.RowUiModel
import com.raltetia.core.uimodel.StaticLinkUiModel
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.WhenUiModel
import com.raltetia.core.uimodel.borderModifier
import com.raltetia.core.uimodel.clampedDistribution
import com.raltetia.core.uimodel.coloredShadow
import com.raltetia.core.uimodel.evaluate
import com.raltetia.core.uimodel.parseColor
import com.raltetia.core.uimodel.resolveThemeColor
import kotlin.math.pow

/**
 * Routes each model to its composable by runtime type, and each callee gets only the parameters it
 * takes. ImageComponent and IconComponent get no componentState, and the button components get no
 * pseudoState. Subtypes matched first win, so the order of the branches matters if one model type
 * extends another. A model that matches no branch renders nothing.
 */
@Suppress("ComplexMethod")
@Composable
internal fun Component(
    uiModel: UiModel,
    index: Int,
    componentState: ComponentState,
    modifier: Modifier = Modifier,
    parentSize: DpSize = DpSize.Zero,
    pseudoState: PseudoState = PseudoState(),
    content: (@Composable (uiModel: UiModel, modifier: Modifier) -> Unit)? = null,
    onEventSent: (DomainEvent) -> Unit
) {
    when (uiModel) {
        is ColumnUiModel -> ColumnComponent(
            columnUiModel = uiModel,
            parentSize = parentSize,
            componentIndex = index,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            content = content,
            modifier = modifier
        )

        is RowUiModel -> RowComponent(
            rowUiModel = uiModel,
            parentSize = parentSize,
            componentIndex = index,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            content = content,
            modifier = modifier
        )

        is RichTextUiModel -> TextComponent(
            textUiModel = uiModel,
            componentIndex = index,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            modifier = modifier
        )

        is BasicTextUiModel -> TextComponent(
            textUiModel = uiModel,
            componentIndex = index,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            modifier = modifier
        )

        is ResponseButtonUiModel -> {
            // The tag is "positive_button" only when responseOption is non-null and isPositive is
            // true. A null option or a false flag both give "negative_button".
            val identifier = if (uiModel.responseOption?.isPositive == true) "positive_button" else "negative_button"
            ResponseButtonComponent(
                responseButtonUiModel = uiModel,
                parentSize = parentSize,
                componentIndex = index,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = modifier.testTag(identifier)
            )
        }

        is CloseButtonUiModel -> CloseButtonComponent(
            closeButtonUiModel = uiModel,
            parentSize = parentSize,
            componentIndex = index,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier
        )

        is ProgressControlUiModel -> ProgressControlButtonComponent(
            progressControlUiModel = uiModel,
            parentSize = parentSize,
            componentIndex = index,
            componentState = componentState,
            modifier = modifier,
            onEventSent = onEventSent
        )

        is StaticLinkUiModel -> StaticLinkComponent(
            staticLinkUiModel = uiModel,
            parentSize = parentSize,
            componentIndex = index,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier
        )

        is ProgressIndicatorUiModel -> ProgressIndicatorComponent(
            progressIndicatorUiModel = uiModel,
            componentState = componentState,
            onEventSent = onEventSent,
            index = index,
            modifier = modifier
        )

        is ImageUiModel -> ImageComponent(
            imageUiModel = uiModel,
            componentIndex = index,
            pseudoState = pseudoState,
            modifier = modifier
        )

        is BoxUiModel -> BoxComponent(
            boxUiModel = uiModel,
            componentIndex = index,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            modifier = modifier,
            content = content
        )

        is WhenUiModel -> WhenComponent(
            whenUiModel = uiModel,
            index = index,
            parentSize = parentSize,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            content = content,
            modifier = modifier
        )

        is IconUiModel -> IconComponent(
            iconUiModel = uiModel,
            componentIndex = index,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            modifier = modifier
        )

        // Rendered by the caller-supplied content
        is OneByOneUiModel -> {
            // OneByOne, Carousel and Grouped models are drawn only through content. When the
            // caller passes no content lambda, these three render nothing at all.
            content?.invoke(uiModel, modifier)
        }

        is CarouselUiModel -> {
            content?.invoke(uiModel, modifier)
        }

        is GroupedUiModel -> {
            content?.invoke(uiModel, modifier)
        }

        else -> Unit
    }
}

/**
 * Peeks through nested WhenUiModel wrappers to find the first child.
 */
internal fun resolveFirstChild(child: UiModel): UiModel {
    // Only the first child of each wrapper is followed, and the wrapper's condition is never
    // evaluated here. For example, When(When(Text, Image)) resolves to Text. A WhenUiModel with no
    // children is returned as the wrapper itself.
    return if (child is WhenUiModel && child.children.isNotEmpty()) {
        resolveFirstChild(child.children[0])
    } else {
        child
    }
}

/**
 * Returns the models to lay out in place of uiModel. An enabled WhenUiModel is replaced by its
 * children, with nested wrappers expanded recursively using the same index, parentSize and
 * componentState. A disabled wrapper, or any other model, comes back as a one-item list holding
 * itself.
 */
internal fun flattenChildren(
    uiModel: UiModel,
    index: Int,
    parentSize: DpSize,
    componentState: ComponentState
): ArrayList<UiModel> {
    val flattenedChildren = ArrayList<UiModel>()

    if (uiModel is WhenUiModel) {
        // Only this viewable-items value depends on the index argument. The evaluation below takes
        // its component index and count from componentState, and dark mode from the model itself.
        val viewableItems = clampedDistribution(index, componentState.viewableItems)
        val enabled = uiModel.evaluate(
            containerSize = parentSize,
            componentIndex = componentState.index,
            componentCount = componentState.count,
            viewableItems = viewableItems,
            isDarkModeEnabled = uiModel.isDarkModeEnabled,
            customState = componentState.customStateMap,
            attributes = componentState.attributes
        )
        // Trace: When[enabled](A, When[disabled](B), When[enabled](C)) gives [A, When(B), C]. The
        // disabled inner wrapper stays as one item because the recursive call appends it
        // unchanged.
        if (enabled) {
            uiModel.children.forEach { child ->
                if (child is WhenUiModel) {
                    flattenedChildren.addAll(flattenChildren(child, index, parentSize, componentState))
                } else {
                    flattenedChildren.add(child)
                }
            }
            // The early return stops the enabled wrapper from also being added below. An enabled
            // wrapper with no children therefore yields an empty list.
            return flattenedChildren
        }
    }

    // A disabled WhenUiModel or any other model is kept as it is
    flattenedChildren.add(uiModel)

    return flattenedChildren
}

/**
 * Each block appends to the chain, and Compose applies modifiers from outside in. Margin therefore
 * sits outermost, then offset and size limits, then shadow, background and border, then blur, with
 * padding innermost so it lies inside the background. Sizes of 0.dp and floats equal to
 * Float.MIN_VALUE count as unset and add nothing, which matches the fallbacks that
 * updateTransitionData uses.
 */
@Composable
internal fun buildModifier(
    modifierData: ModifierData,
    isDarkMode: Boolean,
): Modifier {
    // The layout direction resolves start and end into physical sides, so margin and padding
    // mirror under right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    var resultModifier: Modifier = Modifier

    // Margin
    modifierData.margin.value?.let {
        resultModifier = resultModifier.then(
            Modifier.padding(
                start = it.calculateStartPadding(layoutDirection),
                top = it.calculateTopPadding(),
                end = it.calculateEndPadding(layoutDirection),
                bottom = it.calculateBottomPadding()
            )
        )
    }

    // Offset
    if (modifierData.offset.value.x != 0.dp || modifierData.offset.value.y != 0.dp) {
        // The offset is skipped only when both axes are exactly zero. A value of zero on one axis
        // still applies when the other axis is non-zero.
        resultModifier = resultModifier.then(Modifier.offset(x = modifierData.offset.value.x, y = modifierData.offset.value.y))
    }

    // MinWidth
    modifierData.minWidth.value
        .takeIf { it != 0.dp }
        ?.let {
            // Because 0.dp means unset here, a style cannot ask for an explicit zero minimum. The
            // same holds for the max and fixed sizes below.
            resultModifier = resultModifier.then(Modifier.widthIn(min = it))
        }

    // MinHeight
    modifierData.minHeight.value
        .takeIf { it != 0.dp }
        ?.let {
            resultModifier = resultModifier.then(Modifier.heightIn(min = it))
        }

    // MaxWidth
    modifierData.maxWidth.value
        .takeIf { it != 0.dp }
        ?.let {
            resultModifier = resultModifier.then(Modifier.widthIn(max = it))
        }
    // MaxHeight
    modifierData.maxHeight.value
        .takeIf { it != 0.dp }
        ?.let {
            resultModifier = resultModifier.then(Modifier.heightIn(max = it))
        }

    // FixWidth
    modifierData.fixWidth.value
        .takeIf { it != 0.dp }
        ?.let {
            resultModifier = resultModifier.then(Modifier.width(it))
        }

    // FixHeight
    modifierData.fixHeight.value
        .takeIf { it != 0.dp }
        ?.let {
            resultModifier = resultModifier.then(Modifier.height(it))
        }

    // WidthWrapContentRatio - only 0f (wrapContentWidth) and 1f (fillMaxWidth) are applied
    modifierData.width.value
        .takeIf { it != Float.MIN_VALUE }
        ?.let {
            // Only exact 0f and 1f change the chain, and any other value leaves it as it was.
            // While this value animates from 0f to 1f, a frame at 0.4f adds nothing, and
            // fillMaxWidth applies only once the value reaches 1f.
            when (it) {
                0f -> resultModifier.then(Modifier.wrapContentWidth(Alignment.Start))
                1f -> resultModifier.then(Modifier.fillMaxWidth(1f))
                else -> resultModifier
            }
        }?.let { resultModifier = it }

    // HeightWrapContentRatio - only 0f (wrapContentHeight) and 1f (fillMaxHeight) are applied
    modifierData.height.value
        .takeIf { it != Float.MIN_VALUE }
        ?.let {
            // Mirrors the width rule on the vertical axis. Exact 0f wraps the height aligned to
            // the top, exact 1f fills the height, and other values add nothing.
            when (it) {
                0f -> resultModifier.then(Modifier.wrapContentHeight(Alignment.Top))
                1f -> resultModifier.then(Modifier.fillMaxHeight(1f))
                else -> resultModifier
            }
        }?.let { resultModifier = it }

    // PercentageWidth
    modifierData.percentageWidth.value
        .takeIf { it != Float.MIN_VALUE }
        ?.let { resultModifier = resultModifier.then(Modifier.fillMaxWidth(it)) }

    // PercentageHeight
    modifierData.percentageHeight.value
        .takeIf { it != Float.MIN_VALUE }
        ?.let { resultModifier = resultModifier.then(Modifier.fillMaxHeight(it)) }

    // Shadow
    modifierData.shadow?.let { shadow ->
        val shadowColor = shadow.color
            ?.let { resolveThemeColor(it, isDarkMode = isDarkMode) }
            ?.let { parseColor(it) }
            ?: Color.Unspecified

        // The shadow color goes through the theme lookup and then parsing. When either step yields
        // null, Color.Unspecified is used.
        val dropOffset = shadow.offset
        // The offset components are passed as plain dp floats, and the shadow is added before the
        // background so it sits around the sized box.
        resultModifier = resultModifier.then(
            Modifier.coloredShadow(
                color = shadowColor,
                alpha = shadow.blurRadius,
                top = dropOffset.y.value,
                left = dropOffset.x.value,
                spread = shadow.spreadRadius
            )
        )
    }

    // Border
    val shape = modifierData.border?.let { border ->
        if (border.borderRadius > 0f) {
            // A positive radius rounds all four corners, unless useTopCornerRadius limits the
            // rounding to the top two, as for a sheet.
            if (!border.useTopCornerRadius) {
                RoundedCornerShape(border.borderRadius)
            } else {
                RoundedCornerShape(
                    topStart = border.borderRadius,
                    topEnd = border.borderRadius
                )
            }
        } else {
            // A radius of zero or less, like a missing border, gives square corners. The same
            // shape clips both the background and the border, so their edges match.
            RectangleShape
        }
    } ?: RectangleShape

    // Background color
    modifierData.backgroundColor.value
        .takeIf { it != Color.Unspecified }
        ?.let { resultModifier = resultModifier.then(Modifier.background(it, shape)) }
    // The border is appended after the background, so it draws over it. A border whose color is
    // missing or does not parse still gets added, using Color.Unspecified.
    modifierData.border?.let { border ->
        val borderColor = border.borderColor
            ?.let { resolveThemeColor(it, isDarkMode = isDarkMode) }
            ?.let { parseColor(it) }
            ?: Color.Unspecified

        resultModifier = resultModifier.then(borderModifier(border.borderWidth, borderColor, border.borderRadius, border.borderStyle, shape))
    }

    // Blur
    modifierData.blurRadius.value
        .takeIf { it != Float.MIN_VALUE }
        ?.let { blurRadius ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Modifier.blur has no effect below Android 12 (API S), so the content is faded
                // instead, by 0.75 to the power of the radius. A radius of 2 gives alpha 0.5625,
                // and a radius of 0 gives full opacity.
                resultModifier = resultModifier.then(Modifier.alpha(0.75.pow(blurRadius.toDouble()).toFloat()))
            } else {
                resultModifier = resultModifier.then(Modifier.blur(blurRadius.dp))
            }
        }
    // Padding
    modifierData.padding.value?.let {
        // Padding is added last so it shrinks the content inside the background and border, not
        // the drawn box itself.
        resultModifier = resultModifier.then(
            Modifier.padding(
                start = it.calculateStartPadding(layoutDirection),
                top = it.calculateTopPadding(),
                end = it.calculateEndPadding(layoutDirection),
                bottom = it.calculateBottomPadding()
            )
        )
    }

    return resultModifier
}

/**
 * Animates padding as four floats in the order start, top, end, bottom, always measured as
 * left-to-right so start and end keep fixed slots. A null padding becomes all zeros, so a change
 * from null to 8.dp grows from 0.dp. Converting back always produces a PaddingValues, so once
 * animated the value is never null.
 */
private val paddingConverter: TwoWayConverter<PaddingValues?, AnimationVector4D> = TwoWayConverter(
    convertToVector = { paddingValues ->
        AnimationVector4D(
            paddingValues?.calculateStartPadding(LayoutDirection.Ltr)?.value ?: 0f,
            paddingValues?.calculateTopPadding()?.value ?: 0f,
            paddingValues?.calculateEndPadding(LayoutDirection.Ltr)?.value ?: 0f,
            paddingValues?.calculateBottomPadding()?.value ?: 0f
        )
    },
    convertFromVector = { vector ->
        PaddingValues(
            start = vector.v1.dp,
            top = vector.v2.dp,
            end = vector.v3.dp,
            bottom = vector.v4.dp
        )
    }
)

/**
 * One transition keyed on StyleState drives every animated property with the same tween length.
 * The returned ModifierData holds the State objects rather than snapshots, so buildModifier reads
 * each frame's value. Shadow, border, gap and arrangement switch at once to the current state's
 * values instead of animating.
 */
@Composable
@Suppress("ComplexMethod", "LongParameterList")
internal fun updateTransitionData(
    state: StyleState,
    defaultStyle: ContainerPropertiesUiModel?,
    activeStyle: ContainerPropertiesUiModel?,
    isDarkMode: Boolean,
    durationMillis: Int,
): ModifierData {
    val transition = updateTransition(targetState = state, label = "style state")

    // In the Active state each property falls back to the default style on its own. For example,
    // an active style that sets only a background still takes its padding from the default.
    fun <T> getValue(
        state: StyleState,
        block: (ContainerPropertiesUiModel) -> T?
    ): T? {
        return when (state) {
            StyleState.Default -> defaultStyle?.let(block)
            StyleState.Active -> activeStyle?.let(block) ?: defaultStyle?.let(block)
        }
    }

    // A missing or unparseable color becomes Transparent rather than Unspecified. buildModifier's
    // Unspecified check therefore passes, and a transparent background is always added.
    fun getBackgroundColor(state: StyleState): Color {
        return (
            getValue(state) {
                it.backgroundColor?.let { color -> resolveThemeColor(color, isDarkMode = isDarkMode) }
            }
                ?.let { parseColor(it) }
                ?: Color.Transparent
            )
    }

    // The target lambda runs for both the current and the target state, so the background color
    // blends between the two resolved colors.
    val backgroundColor = transition.animateColor(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "backgroundColor"
    ) { styleState -> getBackgroundColor(styleState) }

    val padding = transition.animateValue(
        typeConverter = paddingConverter,
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "padding"
    ) { styleState -> getValue(styleState) { it.padding } }

    val margin = transition.animateValue(
        typeConverter = paddingConverter,
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "margin"
    ) { styleState -> getValue(styleState) { it.margin } }

    // A missing offset becomes DpOffset.Zero, which buildModifier skips.
    val offset = transition.animateValue(
        typeConverter = DpOffset.VectorConverter,
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "offset"
    ) { styleState -> getValue(styleState) { it.offset } ?: DpOffset.Zero }

    // The 0.dp fallbacks for this and the five size values below line up with buildModifier's
    // unset check.
    val minWidth = transition.animateDp(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "minWidth"
    ) { styleState -> getValue(styleState) { it.minWidth } ?: 0.dp }

    val minHeight = transition.animateDp(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "minHeight"
    ) { styleState -> getValue(styleState) { it.minHeight } ?: 0.dp }

    val maxWidth = transition.animateDp(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "maxWidth"
    ) { styleState -> getValue(styleState) { it.maxWidth } ?: 0.dp }

    val maxHeight = transition.animateDp(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "maxHeight"
    ) { styleState -> getValue(styleState) { it.maxHeight } ?: 0.dp }

    val fixWidth = transition.animateDp(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "fixedWidth"
    ) { styleState -> getValue(styleState) { it.fixedWidth } ?: 0.dp }

    val fixHeight = transition.animateDp(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "fixedHeight"
    ) { styleState -> getValue(styleState) { it.fixedHeight } ?: 0.dp }

    // Float.MIN_VALUE is the smallest positive float, and it serves as the unset marker here.
    // During a switch from unset to 0.5f, the value climbs from almost zero, so a fill fraction
    // applies at once and grows.
    val percentWidth = transition.animateFloat(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "percentWidth"
    ) { styleState -> getValue(styleState) { it.percentWidth } ?: Float.MIN_VALUE }

    val percentHeight = transition.animateFloat(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "percentHeight"
    ) { styleState -> getValue(styleState) { it.percentHeight } ?: Float.MIN_VALUE }

    val width = transition.animateFloat(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "width"
    ) { styleState -> getValue(styleState) { it.width } ?: Float.MIN_VALUE }

    val height = transition.animateFloat(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "height"
    ) { styleState -> getValue(styleState) { it.height } ?: Float.MIN_VALUE }

    // Rotation uses the same unset marker and is carried through to ModifierData.
    val rotation = transition.animateFloat(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "rotation"
    ) { styleState -> getValue(styleState) { it.rotation } ?: Float.MIN_VALUE }

    // Shadow is not animated; it follows the current style state
    val shadow = getValue(state) { it.shadow }

    // Border is not animated; it follows the current style state
    val border = getValue(state) { it.border }

    val blurRadius = transition.animateFloat(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "blur"
    ) { styleState -> getValue(styleState) { it.blurRadius } ?: Float.MIN_VALUE }

    // The start bias is the fallback whenever neither style gives an alignment.
    val viewboxStartHorizontal = AlignmentUiModel.Start.bias
    val viewboxStretch = AlignmentUiModel.Stretch.bias

    // Set to IntrinsicSize.Min when the current or the target alignment is stretch
    var horizontalIntrinsicSize: IntrinsicSize? = null

    // Because the lambda runs for both the current and the target state, a stretch alignment in
    // either one sets the intrinsic size to Min. The variable starts as null on each
    // recomposition, so it is cleared again once neither state stretches.
    val horizontalAlignment = transition.animateFloat(
        transitionSpec = { tween(durationMillis = durationMillis) },
        label = "horizontalAlignment"
    ) { styleState ->
        val alignmentBias = getValue(styleState) { it.alignmentUiModel }?.bias
        if (alignmentBias != null) {
            if (alignmentBias == viewboxStretch) {
                horizontalIntrinsicSize = IntrinsicSize.Min
            }
            alignmentBias
        } else {
            viewboxStartHorizontal
        }
    }

    // Unlike getValue, gap does not fall back to the default style when active. An active style
    // without a gap means no gap at all.
    val gap = when (state) {
        StyleState.Default -> defaultStyle?.gap
        StyleState.Active -> activeStyle?.gap
    }

    // The fallback bias of -1f means start for rows and top for columns.
    val bias = when (state) {
        StyleState.Default -> defaultStyle?.arrangementUiModel?.bias
        StyleState.Active -> activeStyle?.arrangementUiModel?.bias
    } ?: -1f

    // With a gap, the items are spaced by the whole-dp part of the gap and placed by the bias, so
    // a gap of 4.7 gives 4.dp. Without a gap, only an exact 1f or 0f chooses End or Center, and a
    // bias such as 0.5f falls to Start.
    val horizontalArrangement: Arrangement.Horizontal =
        gap?.let { Arrangement.spacedBy(gap.toInt().dp, BiasAlignment.Horizontal(bias)) }
            ?: when (bias) {
                1f -> Arrangement.End
                0f -> Arrangement.Center
                else -> Arrangement.Start
            }

    // Uses the same rule on the vertical axis: 1f gives Bottom, 0f gives Center, and any other
    // bias gives Top.
    val verticalArrangement: Arrangement.Vertical =
        gap?.let { Arrangement.spacedBy(gap.toInt().dp, BiasAlignment.Vertical(bias)) }
            ?: when (bias) {
                1f -> Arrangement.Bottom
                0f -> Arrangement.Center
                else -> Arrangement.Top
            }

    // The animated fields are State objects read through .value in buildModifier, so they keep
    // moving after this is cached. Shadow, border, both arrangements and the intrinsic size are
    // plain values, so they are rebuilt when the state, either style, dark mode or the intrinsic
    // size changes.
    val staticModifierData = remember(state, defaultStyle, activeStyle, isDarkMode, horizontalIntrinsicSize) {
        ModifierData(
            margin = margin,
            offset = offset,
            minWidth = minWidth,
            minHeight = minHeight,
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            fixWidth = fixWidth,
            fixHeight = fixHeight,
            percentageWidth = percentWidth,
            percentageHeight = percentHeight,
            width = width,
            height = height,
            shadow = shadow,
            border = border,
            blurRadius = blurRadius,
            backgroundColor = backgroundColor,
            padding = padding,
            rotation = rotation,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            intrinsicSize = horizontalIntrinsicSize
        )
    }

    // Callers pass this to buildModifier. The animated fields keep changing through their State
    // objects even while this same instance is reused.
    return staticModifierData
}
