/*
 * Renders an icon as one styled Text glyph. It picks the properties and the text styling for the
 * current pseudo-state and index, resolves a font family, and draws the text with ellipsis
 * overflow. Nothing is drawn when the styling's text is not a literal value or is empty.
 */
package com.raltetia.core.uicomponent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import com.raltetia.core.uimodel.BindDataUiModel
import com.raltetia.core.uimodel.IconUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.selectStateValue

@Composable
internal fun IconComponent(
    uiModel: IconUiModel,
    index: Int,
    pseudoState: PseudoState,
    onEventSent: (EventRequest) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolve index for properties - fallback to last available index if out of bounds
    val propertiesIndex = uiModel.properties.resolveComponentIndex(index)
    // This is null when no properties entry matches, and then the general modifier falls back to
    // an empty Modifier.
    val generalPropertiesUiModel =
        selectStateValue(
            pseudoState,
            propertiesIndex,
            uiModel.properties,
        )
    val generalModifier = generalPropertiesUiModel?.modifier ?: Modifier

    // Text styling with fallback to first state
    val textStyling = selectStateValue(pseudoState, propertiesIndex, uiModel.styling)
        ?: uiModel.styling[0].defaultState

    val iconText = textStyling.text
    // Return early if text is not a Value type
    if (iconText !is BindDataUiModel.Value) return

    val textValue = iconText.text

    // An empty literal string draws nothing, the same as a bound, non-Value text.
    if (textValue.isNotEmpty()) {
        // A missing font family name falls back to the named icon font. If resolution still
        // returns null, the platform default font is used so the glyph renders anyway. onEventSent
        // is passed along so resolution can send events.
        val fontFamily = resolveFontFamily(
            fontFamily = textStyling.fontFamily ?: "rokt-icons",
            fontWeight = textStyling.fontWeight,
            fontResource = null,
            sendEvent = onEventSent,
        ) ?: FontFamily.Default

        val baseStyle = TextStyle(
            color = textStyling.textColor,
            fontSize = textStyling.fontSize,
            fontWeight = textStyling.fontWeight,
            fontStyle = textStyling.fontStyle,
            fontFamily = fontFamily,
            letterSpacing = textStyling.letterSpacing,
            baselineShift = textStyling.baselineShift,
            textDecoration = textStyling.textDecoration,
            textAlign = textStyling.textAlign,
            lineHeight = textStyling.lineHeight,
        )

        // The caller's modifier comes before the state-specific properties modifier in the chain,
        // so it wraps them.
        Text(
            text = textValue,
            modifier = modifier.then(generalModifier),
            overflow = TextOverflow.Ellipsis,
            style = baseStyle,
            maxLines = textStyling.maxLines,
        )
    }
}
