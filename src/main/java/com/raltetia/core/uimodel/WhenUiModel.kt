package com.raltetia.core.uimodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * equals, hashCode and toString are hand-written over all eight fields. Any new field must be
 * added to all three.
 */
class WhenUiModel(
    override val properties: List<PropertyUiModel>?,
    val predicates: List<PropertyUiModel>,
    val breakpoints: Map<BreakpointUiModel, WidthExpressionUiModel>,
    val children: List<WidgetUiModel>,
    val isDarkModeEnabled: Boolean,
    val enterTransitions: EnterTransition,
    val exitTransitions: ExitTransition,
    val functionallyHidden: Boolean,
) : BlockStateUiModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhenUiModel) return false

        // properties is nullable, and null equals only null.
        if (properties != other.properties) return false
        if (predicates != other.predicates) return false
        if (breakpoints != other.breakpoints) return false
        if (children != other.children) return false
        if (isDarkModeEnabled != other.isDarkModeEnabled) return false
        if (enterTransitions != other.enterTransitions) return false
        if (exitTransitions != other.exitTransitions) return false
        if (functionallyHidden != other.functionallyHidden) return false

        return true
    }

    /**
     * Uses exactly the fields that equals compares, so equal models always hash alike, which map
     * and set keys rely on.
     */
    override fun hashCode(): Int {
        // Null properties hash to 0, matching equals treating two nulls as equal.
        var result = properties?.hashCode() ?: 0
        result = 31 * result + predicates.hashCode()
        result = 31 * result + breakpoints.hashCode()
        result = 31 * result + children.hashCode()
        // Booleans contribute 1 or 0.
        result = 31 * result + (if (isDarkModeEnabled) 1 else 0)
        result = 31 * result + enterTransitions.hashCode()
        result = 31 * result + exitTransitions.hashCode()
        result = 31 * result + (if (functionallyHidden) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "WhenUiModel(properties=$properties, predicates=$predicates, breakpoints=$breakpoints, " +
            "children=$children, isDarkModeEnabled=$isDarkModeEnabled, enterTransitions=$enterTransitions, " +
            "exitTransitions=$exitTransitions, functionallyHidden=$functionallyHidden)"
    }
}
