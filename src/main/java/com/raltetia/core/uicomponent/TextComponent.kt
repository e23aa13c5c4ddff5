/*
 * Renders a text element whose content and styling are picked per state index and pseudo-state,
 * either as a plain Compose Text or, for rich-text contracts, as an HTML text composable with a
 * separate link span style. The text can be a fixed 1-based position or a template whose offer
 * tokens are replaced with page counters derived from the component state. Font families are
 * resolved by name through a shared font store that is checked in a fixed order: weakly held
 * typefaces, then a result cache, then loaded family descriptions or bundled asset files. Each
 * resolved result, including a failed resolve recorded as null, is written back into the store's
 * cache.
 */
package com.raltetia.core.uicomponent

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.raltetia.core.designsystem.component.RoktHtmlText
import com.raltetia.core.designsystem.component.SpanTransform
import com.raltetia.core.di.LocalFontFamilyStore
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.BindDataUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.GeneralPropertiesUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.RichTextUiModel
import com.raltetia.core.uimodel.TextStylingUiModel
import com.raltetia.core.uimodel.TextTransformUiModel
import com.raltetia.core.uimodel.TextUiModelContract
import com.raltetia.core.uimodel.clampedDistribution
import com.raltetia.core.uimodel.selectStateValue
import com.raltetia.core.utilities.FontFamilyStoreImpl
import com.raltetia.core.utilities.getAssetFile
import kotlin.math.ceil

/**
 * Renders nothing when the selected styles carry no text or the resolved string is empty;
 * otherwise it routes RichTextUiModel contracts to the HTML renderer and every other contract to
 * Text, applying the caller's modifier before the state block's modifier.
 */
@Composable
public fun TextComponent(
    contract: TextUiModelContract,
    stateIndex: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clamp the state index to the last available state block
    val stylingIndex =
        if (stateIndex <= (contract.items?.size ?: 0) - 1) {
            // Indexes past the end fall back to the last state block, e.g. 3 items and stateIndex
            // 5 give 2; with null or empty items the bound is -1, so any non-negative index
            // becomes 0.
            stateIndex
        } else {
            if (!contract.items.isNullOrEmpty()) {
                (contract.items?.size ?: 0) - 1
            } else {
                0
            }
        }

    // Text contract is a base contract for both Text and RichText
    val basicStateBlock = contract.items
    // Picks the variant of the clamped state block that matches the pseudo-state; a null result
    // leaves the modifier as the empty Modifier.
    val stateBlockItem =
        selectStateValue(
            pseudoState,
            stylingIndex,
            basicStateBlock,
        ) as GeneralPropertiesUiModel?
    val modifierCollection: Modifier =
        stateBlockItem?.modifier ?: Modifier

    // When no styling variant matches, the first style block's default state is used, so styles is
    // expected to hold at least one entry.
    val basicStylingBlock = contract.styles
    // resolve the styles up to the matching state
    val styles: TextStylingUiModel = selectStateValue(
        pseudoState,
        stylingIndex,
        basicStylingBlock,
    ) as TextStylingUiModel?
        ?: contract.styles[0].defaultState as TextStylingUiModel

    // Used as the page size for the counters below, e.g. index 4, 2 viewable items and count 7
    // give current ceil(4/2)+1 = 3 and total ceil(7/2) = 4; the current value is capped at the
    // total.
    val viewableItems = clampedDistribution(stateIndex, componentState.viewableItems)

    // determine which string to use
    val text = when (val bindData = styles.text) {
        is BindDataUiModel.State -> {
            // Position of the current offer, counted from one
            (componentState.index + 1).toString()
        }

        is BindDataUiModel.Value -> {
            // Replace the offer tokens in the bound text
            mapOf(
                "%^CURRENT_OFFER^%" to (
                    ceil(componentState.index.toDouble() / viewableItems.toDouble())
                        .toInt() + 1
                    ).coerceAtMost(
                    ceil(componentState.count.toDouble() / viewableItems.toDouble())
                        .toInt(),
                ).toString(),
                "%^TOTAL_OFFERS^%" to ceil(componentState.count.toDouble() / viewableItems.toDouble())
                    .toInt()
                    .toString(),
            ).entries.fold(bindData.text) { result, token ->
                result.replace(token.key, token.value)
            }
        }

        // Without bound text the composable returns early and emits no UI at all.
        null -> {
            return
        }
    }

    // An empty string, including a template that reduces to nothing, also renders nothing.
    if (text.isNotEmpty()) {
        // Used whenever a named family cannot be resolved.
        val defaultFontFamily = FontFamily.Default

        // Only the rich-text branch has link styling and URL click handling; both branches share
        // the resolved text and body styles.
        when(contract) {
            is RichTextUiModel -> {
                // Clamp the state index to the available link styling blocks
                val styleBlockIndex = if (stateIndex <= contract.linkStyling.size - 1) {
                    stateIndex
                } else {
                    // Same clamping as for the state blocks: 2 link blocks and stateIndex 4 give
                    // index 1.
                    if (contract.linkStyling.isNotEmpty()) {
                        contract.linkStyling.size - 1
                    } else {
                        0
                    }
                }
                // getOrNull yields null for an empty list instead of throwing.
                val styleBlockItem = contract.linkStyling.getOrNull(styleBlockIndex)
                // Link styles are chosen in priority order pressed, focused, hovered, disabled,
                // then default, and a state only wins if its block is present; the last fallback
                // reads the first link block, so linkStyling must be non-empty when no block was
                // found.
                val pressedStyleBlockItem = styleBlockItem?.pressed as TextStylingUiModel?
                val focussedStyleBlockItem = styleBlockItem?.focussed as TextStylingUiModel?
                val hoveredStyleBlockItem = styleBlockItem?.hovered as TextStylingUiModel?
                val disabledStyleBlockItem = styleBlockItem?.disabled as TextStylingUiModel?
                val linkStyles = if (pseudoState.isPressed && pressedStyleBlockItem != null) {
                    pressedStyleBlockItem
                } else if (pseudoState.isFocused && focussedStyleBlockItem != null) {
                    focussedStyleBlockItem
                } else if (pseudoState.isHovered && hoveredStyleBlockItem != null) {
                    hoveredStyleBlockItem
                } else if (pseudoState.isDisabled && disabledStyleBlockItem != null) {
                    disabledStyleBlockItem
                } else {
                    (styleBlockItem?.defaultState as TextStylingUiModel?)
                        ?: (contract.linkStyling[0].defaultState as TextStylingUiModel)
                }

                // The caller's modifier comes first, so the state block's modifier is applied
                // inside it.
                val richTextModifier = modifier.then(modifierCollection)
                // Body text family, resolved from the base styles only.
                val fontFamily = resolveFontFamily(
                    styles.fontFamily,
                    styles.fontWeight,
                    styles.fontStyle,
                    onEventSent
                ) ?: defaultFontFamily
                // Link values override the body values; non-nullable units and colors use
                // Unspecified as the "not set" marker, while nullable fields fall back through the
                // elvis operator.
                val color = if (linkStyles.textColor == Color.Unspecified) {
                    styles.textColor
                } else {
                    linkStyles.textColor
                }
                val fontSize = if (linkStyles.fontSize == TextUnit.Unspecified) {
                    styles.fontSize
                } else {
                    linkStyles.fontSize
                }
                val fontWeight = linkStyles.fontWeight ?: styles.fontWeight
                val fontStyle = linkStyles.fontStyle ?: styles.fontStyle
                // A second resolve call with the link's own weight and style, so link text can use
                // a different face than the body.
                val hyperlinkFontFamily = resolveFontFamily(
                    linkStyles.fontFamily ?: styles.fontFamily,
                    fontWeight,
                    fontStyle,
                    onEventSent
                ) ?: defaultFontFamily
                val baselineShift = linkStyles.baselineShift ?: styles.baselineShift
                val letterSpacing = if (linkStyles.letterSpacing == TextUnit.Unspecified) {
                    styles.letterSpacing
                } else {
                    linkStyles.letterSpacing
                }
                val textDecoration = linkStyles.textDecoration ?: styles.textDecoration

                // Applied only to link spans; the body's look comes from the separate arguments
                // below.
                val hyperLinkSpanStyle = SpanStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontFamily = hyperlinkFontFamily,
                    letterSpacing = letterSpacing,
                    baselineShift = baselineShift,
                    textDecoration = textDecoration
                )
                // Maps the model's transform enum to the span transform type, recomputed only when
                // the transform changes.
                val spanTransform = remember(linkStyles.textTransform) {
                    when (linkStyles.textTransform) {
                        TextTransformUiModel.UpperCase -> SpanTransform.UpperCase
                        TextTransformUiModel.LowerCase -> SpanTransform.Lowercase
                        TextTransformUiModel.Capitalize -> SpanTransform.Capitalize
                        TextTransformUiModel.None -> SpanTransform.None
                    }
                }
                // Link clicks are forwarded as a URL selection event carrying the contract's link
                // target.
                RoktHtmlText(
                    text = text,
                    color = styles.textColor,
                    fontSize = styles.fontSize,
                    fontFamily = fontFamily,
                    fontWeight = styles.fontWeight,
                    lineHeight = styles.lineHeight,
                    textAlign = styles.textAlign,
                    maxLines = styles.maxLines,
                    letterSpacing = styles.letterSpacing,
                    baselineShift = styles.baselineShift,
                    fontStyle = styles.fontStyle,
                    textDecoration = styles.textDecoration,
                    modifier = richTextModifier,
                    onUrlClick = { url ->
                        onEventSent(BaseContract.Event.UrlSelection(url, contract.linkTarget))
                    },
                    spanStyle = hyperLinkSpanStyle,
                    spanTransform = spanTransform
                )
            }
            else -> {
                // Plain-text path: one style built entirely from the selected state's styles.
                val fontFamily =  resolveFontFamily(
                    styles.fontFamily,
                    styles.fontWeight,
                    styles.fontStyle,
                    onEventSent
                ) ?: defaultFontFamily
                val textStyle = TextStyle(
                    color = styles.textColor,
                    fontSize = styles.fontSize,
                    fontWeight = styles.fontWeight,
                    fontStyle = styles.fontStyle,
                    fontFamily = fontFamily,
                    letterSpacing = styles.letterSpacing,
                    baselineShift = styles.baselineShift,
                    textDecoration = styles.textDecoration,
                    textAlign = styles.textAlign,
                    lineHeight = styles.lineHeight
                )
                // Text beyond maxLines is cut off with an ellipsis.
                Text(
                    text = text,
                    modifier = modifier.then(modifierCollection),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = styles.maxLines,
                    style = textStyle
                )

            }
        }
    }
}

/**
 * Returns null when the family is null or cannot be resolved; failures other than a null family
 * are reported through onEventSent as UiException events.
 */
@Composable
public fun resolveFontFamily(
    family: String?,
    weight: FontWeight?,
    style: FontStyle? = null,
    onEventSent: (BaseContract.Event) -> Unit
): FontFamily? {
    val context = LocalContext.current
    // The store must be this concrete implementation, since its maps are read and written
    // directly; any other implementation makes the cast throw.
    val fontFamilyStore = LocalFontFamilyStore.current as FontFamilyStoreImpl
    // These defaults are only used for the verification resolve of loaded families.
    val customFontWeight = weight ?: FontWeight.Normal
    val fontStyle = style ?: FontStyle.Normal
    val resolver = LocalFontFamilyResolver.current

    // Recomputed for this call site whenever family, weight or style changes.
    return remember(family, weight, style) {
        // A null family is not an error and sends no event.
        if (family == null) {
            return@remember null
        }

        when {
            // Typefaces registered in fontFamilies win over every other source.
            fontFamilyStore.fontFamilies.containsKey(family) -> {
                // Get partner typeface
                val weakPartnerTypeface = fontFamilyStore.fontFamilies[family]
                val partnerTypeface = weakPartnerTypeface?.get()
                // The typeface is held through a reference whose get can return null; a missing
                // typeface is reported and yields null.
                if (weakPartnerTypeface != null && partnerTypeface != null) {
                    FontFamily(partnerTypeface)
                } else {
                    onEventSent(
                        BaseContract.Event.UiException(
                            Throwable("Could not get partner typeface")
                        )
                    )
                    null
                }
            }

            // This can return a cached null left by an earlier failed verification, so such a
            // family is not retried.
            fontFamilyStore.cachedFonts.containsKey(family) -> {
                fontFamilyStore.cachedFonts[family]
            }

            // Families that are not keys in initialFonts are built from loaded descriptions or
            // loaded through the store.
            fontFamilyStore.initialFonts.containsKey(family).not() -> {
                val fontFamily = if (fontFamilyStore.loadedFamilies.containsKey(family)) {
                    try {
                        // Each font item is opened from assets when its postscript name is in
                        // initialFonts, otherwise from the file returned by getAssetFile; any
                        // exception while building the list falls back to loadFontFamily.
                        FontFamily(fontFamilyStore.loadedFamilies[family]?.map { fontItem ->
                            if (fontFamilyStore.initialFonts.containsKey(fontItem.fontPostscriptName)) {
                                // font exist in assets folder
                                Font(
                                    context.assets,
                                    fontFamilyStore.initialFonts.getOrDefault(fontItem.fontPostscriptName, ""),
                                    weight = fontItem.fontWeight,
                                    style = fontItem.fontStyle,
                                    variationSettings = FontVariation.Settings(
                                        fontItem.fontWeight,
                                        fontItem.fontStyle
                                    )
                                )
                            } else {
                                // new font file
                                Font(
                                    file = getAssetFile(context, fontItem.fontPostscriptName),
                                    weight = fontItem.fontWeight,
                                    style = fontItem.fontStyle,
                                    variationSettings = FontVariation.Settings(
                                        fontItem.fontWeight,
                                        fontItem.fontStyle
                                    )
                                )
                            }
                        } ?: emptyList())
                    } catch (e: Exception) {
                        // Fallback when the loaded description could not be turned into fonts.
                        fontFamilyStore.loadFontFamily(context, family, onEventSent)
                    }
                } else {
                    // The family has no loaded description yet, so the store loads it.
                    fontFamilyStore.loadFontFamily(context, family, onEventSent)
                }
                // Resolve once to verify the family can be loaded
                val res = try {
                    // The resolved typeface is discarded; the call only checks that the family can
                    // actually be loaded, and a throw turns the result into null.
                    resolver.resolve(
                        fontFamily,
                        customFontWeight,
                        fontStyle
                    )
                    fontFamily
                } catch (e: Exception) {
                    onEventSent(
                        BaseContract.Event.UiException(e)
                    )
                    null
                }
                // The result is cached even when it is null, so later calls for this family stop
                // at the cachedFonts branch.
                fontFamilyStore.cachedFonts[family] = res
                fontFamilyStore.cachedFonts[family]
            }

            else -> {
                // The family name is a key in initialFonts whose value is the asset path to open.
                try {
                    val filePath =
                        fontFamilyStore.initialFonts.getOrDefault(family, "")
                    // Typeface.createFromAsset throws when the asset cannot be read, which is
                    // caught below.
                    val typeFace = Typeface.createFromAsset(
                        context.assets,
                        filePath
                    )
                    val fontFamily = FontFamily(typeFace)
                    // Only a successful load is cached here.
                    fontFamilyStore.cachedFonts[family] = fontFamily
                    fontFamilyStore.cachedFonts[family]
                } catch (e: Exception) {
                    // On failure nothing is cached, so a later call with the same family tries the
                    // asset again.
                    onEventSent(
                        BaseContract.Event.UiException(e)
                    )
                    null
                }
            }
        }
    }
}
