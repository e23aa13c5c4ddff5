/*
 * Converts a network ZStack node into the domain ZStackModel. Conditional style transitions are
 * built from predicates mapped by toPredicateModel plus styling merged by mapTransitionStyling.
 * The styling choices are split into six index-aligned lists of BasicStateStylingBlock, one per
 * property group, each holding base, pressed, hovered, focussed and disabled values. These lists
 * go with the already-mapped children to toLayoutContainerModel, whose result supplies the base,
 * background, children and state properties of the returned model.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.ZStackModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ZStackContainerStylingProperties

internal fun com.raltetia.network.model.ZStackModel.toZStackModel(
    properties: Map<String, String>?,
    subLayout: ArrayList<LayoutModel>,
    layoutType: LayoutType,
    isBackgroundColorDynamic: Boolean
): ZStackModel {
    // Missing styling or conditionalTransitions gives a null transition model.
    val conditionalTransitionsModel = styling?.conditionalTransitions?.let { transitions ->
        val predicates = transitions.predicates.map {
            it.toPredicateModel(layoutType)
        }
        // Each style group is read null-safely, so an absent style passes nulls to
        // mapTransitionStyling.
        val style = transitions.stylingProperties.stylingProperties
        ConditionalStyleTransitionModel(
            predicates,
            transitions.transitionDuration,
            mapTransitionStyling(
                style?.container?.toContainerStylingProperties(),
                style?.background,
                style?.border,
                style?.dimension,
                style?.flexChild,
                style?.spacing
            )
        )
    }
    val containerStylingChoicesList = styling?.elements?.choices
    // Holds the number of choices, or null when there are none; for example, three choices give 3.
    val paddingStates = containerStylingChoicesList?.size
    // Entry i of this list and of the five lists below all come from choice i, so the lists stay
    // index-aligned.
    val choicesModelMap = containerStylingChoicesList?.map {
        // The base state is read without a null check, while pressed, hovered, focussed and
        // disabled may each be absent.
        BasicStateStylingBlock(
            it.base.container?.toContainerStylingProperties(),
            it.pressed?.container?.toContainerStylingProperties(),
            it.hovered?.container?.toContainerStylingProperties(),
            it.focussed?.container?.toContainerStylingProperties(),
            it.disabled?.container?.toContainerStylingProperties()
        )
    }
    val choicesModelBackground = containerStylingChoicesList?.map {
        BasicStateStylingBlock(
            it.base.background,
            it.pressed?.background,
            it.hovered?.background,
            it.focussed?.background,
            it.disabled?.background
        )
    }
    val choicesModelBorder = containerStylingChoicesList?.map {
        BasicStateStylingBlock(
            it.base.border,
            it.pressed?.border,
            it.hovered?.border,
            it.focussed?.border,
            it.disabled?.border
        )
    }
    val choicesModelDimension = containerStylingChoicesList?.map {
        BasicStateStylingBlock(
            it.base.dimension,
            it.pressed?.dimension,
            it.hovered?.dimension,
            it.focussed?.dimension,
            it.disabled?.dimension
        )
    }
    val choicesModelFlexChild = containerStylingChoicesList?.map {
        BasicStateStylingBlock(
            it.base.flexChild,
            it.pressed?.flexChild,
            it.hovered?.flexChild,
            it.focussed?.flexChild,
            it.disabled?.flexChild
        )
    }
    val choicesModelSpacing = containerStylingChoicesList?.map {
        BasicStateStylingBlock(
            it.base.spacing,
            it.pressed?.spacing,
            it.hovered?.spacing,
            it.focussed?.spacing,
            it.disabled?.spacing
        )
    }
    val zStackModelMap = properties.toLayoutContainerModel(
        subLayout,
        paddingStates,
        choicesModelMap,
        choicesModelBackground,
        choicesModelBorder,
        choicesModelDimension,
        choicesModelFlexChild,
        choicesModelSpacing
    )
    // The starting index is the order value from the first choice's base flexChild. It falls back
    // to 0 when there are no choices, no flexChild, or no order.
    val currentIndex = containerStylingChoicesList?.getOrNull(0)?.base?.flexChild?.order ?: 0
    return ZStackModel(
        zStackModelMap.base,
        zStackModelMap.background,
        currentIndex,
        isBackgroundColorDynamic,
        zStackModelMap.children,
        conditionalTransitionsModel,
        zStackModelMap.stateProperties
    )
}

/**
 * Values map positionally into ContainerStylingProperties, and the fifth slot is always null, so
 * only justifyContent, alignItems, shadow, overflow and blur carry over.
 */
internal fun ZStackContainerStylingProperties.toContainerStylingProperties(): ContainerStylingProperties = ContainerStylingProperties(
    justifyContent,
    alignItems,
    shadow,
    overflow,
    null,
    blur
)
