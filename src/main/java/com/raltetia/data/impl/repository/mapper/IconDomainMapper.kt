/*
 * Converts network icon descriptions into domain IconModel values: one function handles icons
 * whose text comes from data binding, the other handles static icons. Both take each styled
 * element and its five state styles (default, pressed, hovered, focussed, disabled) and split them
 * into three parallel lists: general layout, text and border. Those lists go to the shared mappers
 * mapGeneralProperties, mapText and mapBorderProperties, and layoutVariantJson goes through
 * mapAttributes. The two functions differ only in how the icon text is obtained.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.layout.IconModel
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DataIconModel
import com.raltetia.network.model.NetworkGeneralProperties
import com.raltetia.network.model.StaticIconModel
import com.raltetia.network.model.TextStylingProperties

/**
 * Resolves the icon text by binding name as a CreativeIcon against the layout, so the resulting
 * IconModel.Data carries bound content rather than the raw name.
 */
fun DataIconModel.mapDataIcon(
    layoutVariantJson: Map<*, *>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): IconModel.Data {
    // This list is filled as a side effect of the map below, so it gains one entry per element of
    // own, in the same order. When own is null it stays empty, and mapText receives an empty list
    // rather than null.
    val textStyling = arrayListOf<BasicStateStylingBlock<TextStylingProperties?>>()
    val own = styles?.elements?.own

    // Only the dimension, spacing, flex child and background fields are copied into general
    // properties. defaultStyle is read without a safe call, but the other states may be absent. An
    // absent state still yields a NetworkGeneralProperties whose fields are all null, not a null
    // slot. When own is null, the whole result is null.
    val generalProperties = own?.map {
        textStyling.add(
            BasicStateStylingBlock(
                it.defaultStyle.textStyling,
                it.pressedStyle?.textStyling,
                it.hoveredStyle?.textStyling,
                it.focussedStyle?.textStyling,
                it.disabledStyle?.textStyling,
            )
        )
        
        BasicStateStylingBlock(
            NetworkGeneralProperties(
                dimensionStyling = it.defaultStyle.dimensionStyling,
                spacingStyling = it.defaultStyle.spacingStyling,
                flexChildStyling = it.defaultStyle.flexChildStyling,
                backgroundStyling = it.defaultStyle.backgroundStyling
            ),
            NetworkGeneralProperties(
                dimensionStyling = it.pressedStyle?.dimensionStyling,
                spacingStyling = it.pressedStyle?.spacingStyling,
                flexChildStyling = it.pressedStyle?.flexChildStyling,
                backgroundStyling = it.pressedStyle?.backgroundStyling
            ),
            NetworkGeneralProperties(
                dimensionStyling = it.hoveredStyle?.dimensionStyling,
                spacingStyling = it.hoveredStyle?.spacingStyling,
                flexChildStyling = it.hoveredStyle?.flexChildStyling,
                backgroundStyling = it.hoveredStyle?.backgroundStyling
            ),
            NetworkGeneralProperties(
                dimensionStyling = it.focussedStyle?.dimensionStyling,
                spacingStyling = it.focussedStyle?.spacingStyling,
                flexChildStyling = it.focussedStyle?.flexChildStyling,
                backgroundStyling = it.focussedStyle?.backgroundStyling
            ),
            NetworkGeneralProperties(
                dimensionStyling = it.disabledStyle?.dimensionStyling,
                spacingStyling = it.disabledStyle?.spacingStyling,
                flexChildStyling = it.disabledStyle?.flexChildStyling,
                backgroundStyling = it.disabledStyle?.backgroundStyling
            )
        )
    }
    
    // Border styling is pulled out per state in the same element order. The index-based list that
    // follows reads it back by position, and it has exactly own.size entries, or none when own is
    // null.
    val borderStyling = own?.map {
        BasicStateStylingBlock(
            it.defaultStyle.borderStyling,
            it.pressedStyle?.borderStyling,
            it.hoveredStyle?.borderStyling,
            it.focussedStyle?.borderStyling,
            it.disabledStyle?.borderStyling
        )
    }
    
    // Manually constructing List<BasicStateStylingBlock<BorderStylingProperties?>>
    val borderPropertiesList = (0 until (own?.size ?: 0)).map { index ->
        BasicStateStylingBlock(
            borderStyling?.getOrNull(index)?.defaultStyle,
            borderStyling?.getOrNull(index)?.pressedStyle,
            borderStyling?.getOrNull(index)?.hoveredStyle,
            borderStyling?.getOrNull(index)?.focussedStyle,
            borderStyling?.getOrNull(index)?.disabledStyle
        )
    }
    
    // A null generalProperties, from a null own, stays null here instead of being mapped.
    val mappedGeneralProperties = generalProperties?.let { it.mapGeneralProperties() }
    val generalAttributes = layoutVariantJson.mapAttributes()
    // Entry i of the text list and entry i of the border list both come from element i of own, so
    // the mappers see matching positions.
    val mappedTextProperties = textStyling.mapText()
    val mappedBorderProperties = borderPropertiesList.mapBorderProperties(false)
    // The bind result is read with safe calls, so a missing CreativeIcon or a missing text becomes
    // an empty string below.
    val icon = dataBinding.bind(name, CreativeIcon::class.java, layout)

    // The order comes only from the first element's default flex child styling. For example, an
    // order of 2 there gives 2, while a null own, an empty own or a null flexChildStyling gives 0.
    return IconModel.Data(
        generalProperties = mappedGeneralProperties,
        generalAttributes = generalAttributes,
        order = own?.getOrNull(0)?.defaultStyle?.flexChildStyling?.order ?: 0,
        textProperties = mappedTextProperties,
        borderProperties = mappedBorderProperties,
        text = BindData.Value(icon?.text?:"")
    )
}

/**
 * Follows the same splitting and mapping as mapDataIcon but takes no layout or binding, so the
 * text is always the icon's own name.
 */
fun StaticIconModel.mapStaticIcon(layoutVariantJson: Map<*, *>?): IconModel.Static {
    // As in mapDataIcon, this is filled inside the map below and stays empty when own is null.
    val textStyling = arrayListOf<BasicStateStylingBlock<TextStylingProperties?>>()
    val own = styles?.elements?.own

    // Each element yields one general block from its dimension, spacing, flex child and background
    // styling. A missing non-default state becomes an all-null NetworkGeneralProperties.
    val generalProperties = own?.map {
        textStyling.add(
            BasicStateStylingBlock(
                it.defaultStyle.textStyling,
                it.pressedStyle?.textStyling,
                it.hoveredStyle?.textStyling,
                it.focussedStyle?.textStyling,
                it.disabledStyle?.textStyling,
            )
        )
        
        BasicStateStylingBlock(
            NetworkGeneralProperties(
                dimensionStyling = it.defaultStyle.dimensionStyling,
                spacingStyling = it.defaultStyle.spacingStyling,
                flexChildStyling = it.defaultStyle.flexChildStyling,
                backgroundStyling = it.defaultStyle.backgroundStyling
            ),
            NetworkGeneralProperties(
                dimensionStyling = it.pressedStyle?.dimensionStyling,
                spacingStyling = it.pressedStyle?.spacingStyling,
                flexChildStyling = it.pressedStyle?.flexChildStyling,
                backgroundStyling = it.pressedStyle?.backgroundStyling
            ),
            NetworkGeneralProperties(
                dimensionStyling = it.hoveredStyle?.dimensionStyling,
                spacingStyling = it.hoveredStyle?.spacingStyling,
                flexChildStyling = it.hoveredStyle?.flexChildStyling,
                backgroundStyling = it.hoveredStyle?.backgroundStyling
            ),
            NetworkGeneralProperties(
                dimensionStyling = it.focussedStyle?.dimensionStyling,
                spacingStyling = it.focussedStyle?.spacingStyling,
                flexChildStyling = it.focussedStyle?.flexChildStyling,
                backgroundStyling = it.focussedStyle?.backgroundStyling
            ),
            NetworkGeneralProperties(
                dimensionStyling = it.disabledStyle?.dimensionStyling,
                spacingStyling = it.disabledStyle?.spacingStyling,
                flexChildStyling = it.disabledStyle?.flexChildStyling,
                backgroundStyling = it.disabledStyle?.backgroundStyling
            )
        )
    }
    
    // Border styling per state, kept in element order so the index-based list that follows lines
    // up with the text and general lists.
    val borderStyling = own?.map {
        BasicStateStylingBlock(
            it.defaultStyle.borderStyling,
            it.pressedStyle?.borderStyling,
            it.hoveredStyle?.borderStyling,
            it.focussedStyle?.borderStyling,
            it.disabledStyle?.borderStyling
        )
    }
    
    // Manually constructing List<BasicStateStylingBlock<BorderStylingProperties?>>
    val borderPropertiesList = (0 until (own?.size ?: 0)).map { index ->
        BasicStateStylingBlock(
            borderStyling?.getOrNull(index)?.defaultStyle,
            borderStyling?.getOrNull(index)?.pressedStyle,
            borderStyling?.getOrNull(index)?.hoveredStyle,
            borderStyling?.getOrNull(index)?.focussedStyle,
            borderStyling?.getOrNull(index)?.disabledStyle
        )
    }
    
    // A null own leaves the general properties null, while the text and border lists are passed as
    // empty lists.
    val mappedGeneralProperties = generalProperties?.let { it.mapGeneralProperties() }
    val generalAttributes = layoutVariantJson.mapAttributes()
    val mappedTextProperties = textStyling.mapText()
    val mappedBorderProperties = borderPropertiesList.mapBorderProperties(false)
    // The order falls back to 0 unless the first element's default flex child styling sets it. The
    // text wraps name directly, with no lookup.
    return IconModel.Static(
        generalProperties = mappedGeneralProperties,
        generalAttributes = generalAttributes,
        order = own?.getOrNull(0)?.defaultStyle?.flexChildStyling?.order ?: 0,
        textProperties = mappedTextProperties,
        borderProperties = mappedBorderProperties,
        text = BindData.Value(name)
    )
}
