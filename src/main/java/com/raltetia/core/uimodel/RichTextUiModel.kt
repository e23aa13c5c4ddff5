/*
 * Maps layout-level text models into Compose-ready UI models. TextModel.toBlockStateUiModel is the
 * entry point: it converts container styles per interaction state, and it turns each text styling
 * block into a TextStylingUiModel through toBasicStateBlockUiModel and toTextStylingUiModel. It
 * then picks BasicTextUiModel or RichTextUiModel by TextModel subtype, wrapping the result with
 * createBoxUiModel when the first style's background has an image. The small mappers translate
 * single styling fields, and null mostly means unspecified.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.ui.LinkTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.layout.BaselineTextAlign
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FontStyleModel
import com.raltetia.core.model.layout.FontWeightModel
import com.raltetia.core.model.layout.HorizontalTextAlign
import com.raltetia.core.model.layout.TextDecorationModel
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.TextStylingPropertiesModel
import com.raltetia.core.model.layout.TextTransform
import com.raltetia.core.model.layout.themeColorValue
import java.util.Locale

/**
 * Rich text variant. styling holds the ordinary text styles, and linkStyling holds the styles
 * built from richTextProperties. styles exposes styling for TextUiModelContract.
 */
data class RichTextUiModel(
    override val properties: List<BasicStateBlockUiModel<*>>?,
    val styling: List<BasicStateBlockUiModel<*>>,
    val linkStyling: List<BasicStateBlockUiModel<*>>,
    val linkTarget: LinkTarget
) : BlockStateUiModel, TextUiModelContract {
    override val styles: List<BasicStateBlockUiModel<*>> get() = styling
}

// Capitalize the first character of a word. If it's already uppercase or not alphabetic, return it unchanged.
private val CAPITALIZE_FIRST: (String) -> String = { value ->
    if (value.isNotEmpty()) {
        // Only index 0 is examined and the rest is kept as is, so "mIXED" becomes "MIXED" and
        // "1st" stays "1st". Char.uppercase returns a String because some characters expand to
        // more than one.
        value[0].let { first ->
            (if (first.isLowerCase()) first.uppercase(Locale.getDefault()) else first.toString()) + value.substring(1)
        }
    } else value
}

/**
 * Supplies the fraction wrapped in BaselineShift by toTextStylingUiModel. A null alignment behaves
 * like Baseline and gives no shift.
 */
internal fun BaselineTextAlign?.baselineTextAlignOffset(): Float = when (this) {
    // Shifts subscript/superscript text by half a unit below or above the baseline.
    BaselineTextAlign.Super -> 0.5f
    BaselineTextAlign.Sub -> -0.5f
    BaselineTextAlign.Baseline -> 0f
    null -> 0f
}

/**
 * Null maps to null, leaving the font style unset for the caller.
 */
internal fun FontStyleModel?.toFontStyle(): FontStyle? = when (this) {
    FontStyleModel.Italic -> FontStyle.Italic
    FontStyleModel.Normal -> FontStyle.Normal
    null -> null
}

/**
 * Each numeric weight maps to the Compose weight of the same number, from W100 as Thin to W900 as
 * Black. Null stays null.
 */
internal fun FontWeightModel?.toFontWeight(): FontWeight? = when (this) {
    FontWeightModel.W100 -> FontWeight.Thin
    FontWeightModel.W200 -> FontWeight.ExtraLight
    FontWeightModel.W300 -> FontWeight.Light
    FontWeightModel.W400 -> FontWeight.Normal
    FontWeightModel.W500 -> FontWeight.Medium
    FontWeightModel.W600 -> FontWeight.SemiBold
    FontWeightModel.W700 -> FontWeight.Bold
    FontWeightModel.W800 -> FontWeight.ExtraBold
    FontWeightModel.W900 -> FontWeight.Black
    null -> null
}

/**
 * Takes a non-null value and covers every case, so it always returns a concrete TextAlign. Start
 * and End follow layout direction; Left and Right do not.
 */
internal fun toTextAlignCode(horizontalTextAlign: HorizontalTextAlign): TextAlign = when (horizontalTextAlign) {
    HorizontalTextAlign.Left -> TextAlign.Left
    HorizontalTextAlign.Right -> TextAlign.Right
    HorizontalTextAlign.Center -> TextAlign.Center
    HorizontalTextAlign.Start -> TextAlign.Start
    HorizontalTextAlign.End -> TextAlign.End
    HorizontalTextAlign.Justify -> TextAlign.Justify
}

/**
 * None maps to TextDecoration.None, which actively clears decoration. Null returns null and leaves
 * decoration unspecified.
 */
internal fun TextDecorationModel?.toTextDecoration(): TextDecoration? = when (this) {
    TextDecorationModel.Underline -> TextDecoration.Underline
    TextDecorationModel.StrikeThrough -> TextDecoration.LineThrough
    TextDecorationModel.None -> TextDecoration.None
    null -> null
}

/**
 * Unlike the other mappers, null collapses to None instead of null, so the UI model always has a
 * transform value.
 */
internal fun TextTransform?.toTextTransformUiModel(): TextTransformUiModel = when (this) {
    TextTransform.Capitalize -> TextTransformUiModel.Capitalize
    TextTransform.Lowercase -> TextTransformUiModel.Lowercase
    TextTransform.UpperCase -> TextTransformUiModel.UpperCase
    TextTransform.None -> TextTransformUiModel.None
    null -> TextTransformUiModel.None
}

/**
 * Only literal values are transformed, immediately. State bindings pass through untransformed, and
 * a null transform skips the when entirely and converts the binding as is.
 */
internal fun getTransformText(
    text: BindData,
    transform: TextTransform?
): BindDataUiModel? =
    if (transform == null) {
        text.toBindDataUi()
    } else {
        when (text) {
            is BindData.Value -> {
                // A null literal is treated as empty text, so a transform still yields a Value
                // rather than Undefined.
                val valueString = text.value ?: ""
                BindDataUiModel.Value(
                    when (transform) {
                        // TextTransform.None falls to the else branch and returns the value
                        // unchanged.
                        TextTransform.Lowercase -> valueString.lowercase()
                        TextTransform.UpperCase -> valueString.uppercase()
                        // Splits on single spaces only. Runs of spaces produce empty words that
                        // stay empty, so the join restores them: "hello  world" becomes "Hello
                        // World". Tabs and newlines are not word boundaries.
                        TextTransform.Capitalize -> valueString.split(" ")
                            .joinToString(separator = " ", transform = CAPITALIZE_FIRST)
                        else -> valueString
                    }
                )
            }

            is BindData.State -> text.toBindDataUi()
            is BindData.Undefined -> BindDataUiModel.Undefined
        }
    }

/**
 * Builds the text style for one interaction state. Unset sizes become TextUnit.Unspecified and an
 * unset color becomes Color.Unspecified, so Compose falls back to inherited or default values.
 */
internal fun TextStylingPropertiesModel.toTextStylingUiModel(
    pluginProperties: BindData,
    isLandscape: Boolean
): TextStylingUiModel {
    val textTransform = textTransform
    // The bound text is transformed with this style's own textTransform, so different interaction
    // states can carry differently transformed text.
    val text = getTransformText(pluginProperties, textTransform)
    // A theme color that themeColorValue cannot resolve for the current orientation also ends up
    // as Unspecified.
    val fontColor = themeColor?.let { themeColorValue(it, isLandscape)?.toColor() }
        ?: Color.Unspecified
    // fontSize, lineHeight and letterSpacing are all read as sp; for example, fontSize 14 becomes
    // 14.sp.
    val textFontSize = fontSize?.sp ?: TextUnit.Unspecified
    val textFontWeight = fontWeight.toFontWeight()
    val lineHeight = lineHeight?.sp ?: TextUnit.Unspecified
    val textAlign = toTextAlignCode(textAlign)
    // Super gives BaselineShift(0.5f), the same as BaselineShift.Superscript. A missing value
    // gives 0f, meaning no shift.
    val baselineShift = BaselineShift(baselineShift.baselineTextAlignOffset())
    val fontStyle = fontStyle.toFontStyle()
    val letterSpacing = letterSpacing?.sp ?: TextUnit.Unspecified
    val textDecorationUiModel = textDecoration.toTextDecoration()
    val textTransformUiModel = textTransform.toTextTransformUiModel()
    // A missing maxLines means no line limit, expressed as Int.MAX_VALUE.
    val maxLines = maxLines ?: Int.MAX_VALUE

    return TextStylingUiModel(
        text = text,
        textColor = fontColor,
        textFontSize = textFontSize,
        textDirection = textDirection,
        textFontWeight = textFontWeight,
        lineHeight = lineHeight,
        textAlign = textAlign,
        baselineShift = baselineShift,
        fontStyle = fontStyle,
        letterSpacing = letterSpacing,
        textDecoration = textDecorationUiModel,
        textTransform = textTransformUiModel,
        maxLines = maxLines
    )
}

/**
 * Only the first container style's default background decides boxing. Backgrounds on later styles,
 * or on their pressed, hovered, focussed and disabled states, are never consulted.
 */
internal fun TextModel.toBlockStateUiModel(
    isLandscape: Boolean
): BlockStateUiModel {
    val styles = properties
    val boxStyle = styles?.firstOrNull()?.defaultState?.background
    // When boxing applies, background and border are removed from every state of every style, and
    // boxStyle is handed to createBoxUiModel separately. Otherwise styles convert unchanged. A
    // null properties list leaves parsedStyles null.
    val parsedStyles = styles
        ?.map { style ->
            return@map if (boxStyle?.image != null) {
                BasicStateBlockModel(
                    defaultState = style.defaultState.copy(background = null, border = null),
                    pressed = style.pressed?.copy(background = null, border = null),
                    hovered = style.hovered?.copy(background = null, border = null),
                    focussed = style.focussed?.copy(background = null, border = null),
                    disabled = style.disabled?.copy(background = null, border = null)
                ).toGeneralPropertiesStateBlockUi(isLandscape)
            } else {
                style.toGeneralPropertiesStateBlockUi(isLandscape)
            }
        }
    // Used when no text styling is configured
    val defaultStyle = listOf(
        BasicStateBlockUiModel(
            defaultState = TextStylingUiModel(
                text = getTransformText(text, TextTransform.None),
                textColor = Color.Unspecified,
                textFontSize = TextUnit.Unspecified,
                lineHeight = TextUnit.Unspecified,
                letterSpacing = TextUnit.Unspecified
            )
        )
    )
    // An empty textProperties list falls back to defaultStyle, so the model always has at least
    // one text style. Rich link styles use the same fallback.
    val parsedTextProperties =
        textProperties
            .map { property ->
                toBasicStateBlockUiModel(text, property, isLandscape)
            }
            .ifEmpty { defaultStyle }


    return when (this) {
        is TextModel.Basic -> {
            // A non-null image implies that properties was non-null and non-empty, so
            // parsedStyles!![0] has an element. Its defaultState, already stripped of background
            // and border, becomes the box's item property.
            if (boxStyle?.image != null) {
                BasicTextUiModel(
                    items = parsedStyles,
                    textProperties = parsedTextProperties
                ).createBoxUiModel(
                    itemProperty = parsedStyles!![0].defaultState,
                    boxProperty = boxStyle,
                    isLandscape = isLandscape
                )
            } else {
                BasicTextUiModel(
                    items = parsedStyles,
                    textProperties = parsedTextProperties
                )
            }
        }

        is TextModel.Rich -> {
            // Link styles go through the same conversion as the regular text styles, with the same
            // bound text and the same defaultStyle fallback.
            val richTextProperties =
                richTextProperties
                    .map { property ->
                        toBasicStateBlockUiModel(text, property, isLandscape)
                    }
                    .ifEmpty { defaultStyle }
            val linkTarget = linkTarget
            // Both branches build the same RichTextUiModel with the converted link target; only
            // the createBoxUiModel wrapping differs.
            if (boxStyle?.image != null) {
                RichTextUiModel(
                    properties = parsedStyles,
                    styling = parsedTextProperties,
                    linkStyling = richTextProperties,
                    linkTarget = linkTarget.toLinkTarget()
                ).createBoxUiModel(
                    itemProperty = parsedStyles!![0].defaultState,
                    boxProperty = boxStyle,
                    isLandscape = isLandscape
                )
            } else {
                RichTextUiModel(
                    properties = parsedStyles,
                    styling = parsedTextProperties,
                    linkStyling = richTextProperties,
                    linkTarget = linkTarget.toLinkTarget()
                )
            }
        }
    }
}

/**
 * Converts each interaction state with the same bound text. The default state is always converted,
 * and missing optional states stay null.
 */
internal fun toBasicStateBlockUiModel(
    text: BindData,
    styles: BasicStateBlockModel<TextStylingPropertiesModel>,
    isLandscape: Boolean
): BasicStateBlockUiModel<TextStylingUiModel> {
    return BasicStateBlockUiModel(
        defaultState = styles.defaultState.toTextStylingUiModel(text, isLandscape),
        pressed = styles.pressed?.toTextStylingUiModel(text, isLandscape),
        hovered = styles.hovered?.toTextStylingUiModel(text, isLandscape),
        focussed = styles.focussed?.toTextStylingUiModel(text, isLandscape),
        disabled = styles.disabled?.toTextStylingUiModel(text, isLandscape)
    )
}
