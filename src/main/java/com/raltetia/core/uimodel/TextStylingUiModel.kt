/*
 * Bundles bound text with the full set of typographic settings used to render it, and gives that
 * bundle value semantics. The primary constructor takes all thirteen values. The secondary one
 * takes only text, colour and the three TextUnit measures, and fills in the rest with neutral
 * defaults. equals, hashCode and toString each walk the same thirteen properties in declaration
 * order, so a new property has to be added to all three.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

class TextStylingUiModel(
    val text: BindDataUiModel,
    val textColor: Color,
    val fontSize: TextUnit,
    val fontFamily: String?,
    val fontWeight: FontWeight?,
    val lineHeight: TextUnit,
    val textAlign: TextAlign,
    val baselineShift: BaselineShift?,
    val fontStyle: FontStyle?,
    val letterSpacing: TextUnit,
    val textDecoration: TextDecoration?,
    val textTransform: TextTransformUiModel,
    val maxLines: Int,
) {
    /**
     * The defaults are a null family, weight, baseline shift, style and decoration, start
     * alignment, no transform, and Int.MAX_VALUE for maxLines, which sets no practical line limit.
     * For example, TextStylingUiModel(t, Color.Black, 14.sp, 20.sp, 0.sp) equals the full form
     * called with those defaults written out.
     */
    constructor(
        text: BindDataUiModel,
        textColor: Color,
        fontSize: TextUnit,
        lineHeight: TextUnit,
        letterSpacing: TextUnit,
    ) : this(
        text = text,
        textColor = textColor,
        fontSize = fontSize,
        fontFamily = null,
        fontWeight = null,
        lineHeight = lineHeight,
        textAlign = TextAlign.Start,
        baselineShift = null,
        fontStyle = null,
        letterSpacing = letterSpacing,
        textDecoration = null,
        textTransform = TextTransformUiModel.None,
        maxLines = Int.MAX_VALUE,
    )

    /**
     * Compares the properties one at a time and returns false at the first mismatch. Color and
     * TextUnit are value classes, so 14.sp equals any other 14.sp.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStylingUiModel) return false

        if (text != other.text) return false
        if (textColor != other.textColor) return false
        if (fontSize != other.fontSize) return false
        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (lineHeight != other.lineHeight) return false
        if (textAlign != other.textAlign) return false
        if (baselineShift != other.baselineShift) return false
        if (fontStyle != other.fontStyle) return false
        if (letterSpacing != other.letterSpacing) return false
        if (textDecoration != other.textDecoration) return false
        if (textTransform != other.textTransform) return false
        if (maxLines != other.maxLines) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash over exactly the properties equals checks, and each
     * nullable property adds 0 when it is null, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + textAlign.hashCode()
        result = 31 * result + (baselineShift?.hashCode() ?: 0)
        result = 31 * result + (fontStyle?.hashCode() ?: 0)
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + (textDecoration?.hashCode() ?: 0)
        result = 31 * result + textTransform.hashCode()
        // maxLines is added directly because an Int's hashCode is the value itself.
        result = 31 * result + maxLines
        return result
    }

    override fun toString(): String {
        return "TextStylingUiModel(" +
            "text=$text, " +
            "textColor=$textColor, " +
            "fontSize=$fontSize, " +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "lineHeight=$lineHeight, " +
            "textAlign=$textAlign, " +
            "baselineShift=$baselineShift, " +
            "fontStyle=$fontStyle, " +
            "letterSpacing=$letterSpacing, " +
            "textDecoration=$textDecoration, " +
            "textTransform=$textTransform, " +
            "maxLines=$maxLines" +
            ")"
    }
}
