/*
 * Holds the UI form of a conditional layout block and decides whether that block should show.
 * toWhenUiModel maps the data-layer WhenModel into WhenUiModel: predicates become their UI
 * counterparts, children are converted with the same dark-mode flag, and fade transitions are
 * combined into one enter and one exit transition. evaluate tests every predicate against the
 * current height, position, sizes, dark mode, custom states and creative copy. The block passes
 * only when no predicate is false, and orderable comparisons fail whenever either side is missing.
 */
package com.raltetia.core.uimodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import com.raltetia.core.model.layout.BooleanCondition
import com.raltetia.core.model.layout.EqualityCondition
import com.raltetia.core.model.layout.ExistenceCondition
import com.raltetia.core.model.layout.InTransition
import com.raltetia.core.model.layout.OrderableCondition
import com.raltetia.core.model.layout.OutTransition
import com.raltetia.core.model.layout.PredicateModel
import com.raltetia.core.model.layout.WhenHidden
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.core.uimodel.PredicateUiModel.BreakpointUiModel
import com.raltetia.core.uimodel.PredicateUiModel.CreativeCopyUiModel
import com.raltetia.core.uimodel.PredicateUiModel.CustomStateUiModel
import com.raltetia.core.uimodel.PredicateUiModel.DarkModelUiModel
import com.raltetia.core.uimodel.PredicateUiModel.PositionUiModel
import com.raltetia.core.uimodel.PredicateUiModel.ProgressionUiModel
import com.raltetia.core.uimodel.PredicateUiModel.StaticBooleanUiModel
import com.raltetia.core.uimodel.PredicateUiModel.StaticStringUiModel

/**
 * Equality, hashing and text form are written by hand, and all eight constructor fields take part
 * in each.
 */
class WhenUiModel(
    override val properties: List<PropertyUiModel>?,
    val predicates: List<PredicateUiModel>,
    val breakpoints: Map<BreakPointUiModel, Int>,
    val children: List<WidgetUiModel>,
    val isDarkModeEnabled: Boolean,
    val enterTransitions: EnterTransition,
    val exitTransitions: ExitTransition,
    val functionallyHidden: Boolean,
) : BlockStateUiModel {
    /**
     * The transition objects are compared too, so two models are equal only if their transitions
     * also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhenUiModel) return false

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
     * Combines the same fields that equals checks with the usual multiplier 31, so equal models
     * give equal hashes; a null properties list contributes 0 and each boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = properties?.hashCode() ?: 0
        result = 31 * result + predicates.hashCode()
        result = 31 * result + breakpoints.hashCode()
        result = 31 * result + children.hashCode()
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

/**
 * darkMode is stored as isDarkModeEnabled and also passed to every child conversion.
 */
internal fun WhenModel.toWhenUiModel(darkMode: Boolean): WhenUiModel {
    // properties gets one BasicStateBlockUiModel per stateCollection entry, each holding the same
    // GeneralPropertiesUiModel(null, Modifier, null, null); a null collection gives null. Each
    // transition starts from None and adds one fade per FadeIn or FadeOut entry with that entry's
    // duration. Other kinds are passed over, and a null transition or list gives None.
    return WhenUiModel(
        properties = stateCollection?.map { state ->
            BasicStateBlockUiModel(state = GeneralPropertiesUiModel(null, Modifier, null, null))
        },
        predicates = predicates.map {
            // The when is exhaustive over the predicate subtypes, fields a, b and c are copied as
            // they stand, and orderable conditions go through toOrderableWhenUiCondition.
            when (it) {
                is PredicateModel.Breakpoint -> PredicateUiModel.BreakpointUiModel(
                    condition = it.a.toOrderableWhenUiCondition(),
                    value = it.b,
                )

                is PredicateModel.CustomState -> PredicateUiModel.CustomStateUiModel(
                    condition = it.a.toOrderableWhenUiCondition(),
                    key = it.b,
                    index = it.c,
                )

                is PredicateModel.DarkModel -> PredicateUiModel.DarkModelUiModel(
                    condition = when (it.a) {
                        EqualityCondition.Is -> EqualityWhenUiCondition.Is
                        EqualityCondition.IsNot -> EqualityWhenUiCondition.IsNot
                    },
                    dark = it.b,
                )

                is PredicateModel.CreativeCopy -> PredicateUiModel.CreativeCopyUiModel(
                    condition = when (it.a) {
                        ExistenceCondition.Exists -> ExistenceWhenUiCondition.Exists
                        ExistenceCondition.NotExists -> ExistenceWhenUiCondition.NotExists
                    },
                    value = it.b,
                )

                is PredicateModel.Position -> PredicateUiModel.PositionUiModel(
                    condition = it.a.toOrderableWhenUiCondition(),
                    position = it.b,
                )

                is PredicateModel.Progression -> PredicateUiModel.ProgressionUiModel(
                    condition = it.a.toOrderableWhenUiCondition(),
                    value = it.b,
                )

                is PredicateModel.StaticBoolean -> PredicateUiModel.StaticBooleanUiModel(
                    condition = when (it.a) {
                        BooleanCondition.IsTrue -> BooleanWhenUiCondition.IsTrue
                        BooleanCondition.IsFalse -> BooleanWhenUiCondition.IsFalse
                    },
                    value = it.b,
                )

                is PredicateModel.StaticString -> PredicateUiModel.StaticStringUiModel(
                    condition = when (it.a) {
                        EqualityCondition.Is -> EqualityWhenUiCondition.Is
                        EqualityCondition.IsNot -> EqualityWhenUiCondition.IsNot
                    },
                    input = it.b,
                    value = it.c,
                )
            }
        },
        breakpoints = breakpoint.toBreakPointUiMap(),
        children = layouts.map { it.toUiModel(darkMode) },
        isDarkModeEnabled = darkMode,
        enterTransitions = transition?.transitionIn?.fold(
            EnterTransition.None,
        ) { acc, transition ->
            when (transition) {
                is InTransition.FadeInTransition -> acc.plus(
                    fadeIn(
                        animationSpec = tween(
                            durationMillis = transition.animationDuration,
                        ),
                    ),
                )
                else -> acc
            }
        } ?: EnterTransition.None,
        exitTransitions = transition?.transitionOut?.fold(
            ExitTransition.None,
        ) { acc, transition ->
            when (transition) {
                is OutTransition.FadeOutTransition -> acc.plus(
                    fadeOut(
                        animationSpec = tween(
                            durationMillis = transition.animationDuration,
                        ),
                    ),
                )
                else -> acc
            }
        } ?: ExitTransition.None,
        functionallyHidden = hidden == WhenHidden.Hidden,
    )
}

/**
 * Each predicate gets a live input and a target value, then its condition decides pass or fail.
 * The height argument's height in dp, truncated to an Int, is the breakpoint input.
 */
@Suppress("LongParameterList")
internal fun WhenUiModel.evaluate(
    height: DpSize,
    position: Int,
    modelSize: Int,
    uiSize: Int,
    dark: Boolean,
    customStateMap: Map<String, Int>,
    creativeCopy: Map<String, String>,
): Boolean {
    // A breakpoint height of 812.7 dp gives 812, and progression position 5 with uiSize 2 gives 2.
    // With uiSize 0 the division yields infinity or NaN, which toInt turns into Int.MAX_VALUE or
    // 0. A missing custom-state key gives null, and the last three predicate kinds get no input.
    val predicate = predicates.map { predicate ->
        val input = when (predicate) {
            is BreakpointUiModel -> height.height.value.toInt()
            is ProgressionUiModel -> (position.toDouble() / uiSize).toInt()
            is PositionUiModel -> position
            is CustomStateUiModel -> customStateMap[predicate.key]
            is DarkModelUiModel -> if (predicate.dark) 1 else 0
            else -> null
        }
        // A breakpoint label is matched case-insensitively to a BreakPointUiModel and then looked
        // up in breakpoints, giving null if either step fails.
        val breakpointValue = when (predicate) {
            is BreakpointUiModel -> BreakPointUiModel.values()
                .firstOrNull { it.label.equals(predicate.value, ignoreCase = true) }
                ?.let { breakpoints[it] }
            is ProgressionUiModel -> ((modelSize.toDouble()) / uiSize).toInt().let { total ->
                predicate.value.toInt().let {
                    // A negative progression target counts back from the total: with modelSize 10
                    // and uiSize 2, total is 5, so -1 becomes 4.
                    if (it < 0) {
                        it + total
                    } else {
                        it
                    }
                }
            }
            is PositionUiModel -> predicate.position
                ?.toInt()
                ?.let {
                    // With modelSize 10, position -1 resolves to 9; a null position stays null and
                    // so never matches.
                    if (it < 0) {
                        it + modelSize
                    } else {
                        it
                    }
                }
            is CustomStateUiModel -> predicate.index
            else -> null
        }
        // Every branch yields a Boolean, so the mapped list holds one pass or fail per predicate.
        when (predicate) {
            is BreakpointUiModel -> predicate.condition.matchesOrderable(input, breakpointValue)
            is DarkModelUiModel -> {
                // The input here came from predicate.dark, so the check compares that flag with
                // the current dark argument; Is passes when they agree.
                val inputBoolean = input?.let { it == 1 } ?: false
                when (predicate.condition) {
                    EqualityWhenUiCondition.Is -> inputBoolean == dark
                    EqualityWhenUiCondition.IsNot -> inputBoolean != dark
                }
            }
            is PositionUiModel -> predicate.condition.matchesOrderable(input, breakpointValue)
            is ProgressionUiModel -> predicate.condition.matchesOrderable(input as Int, breakpointValue)
            is CreativeCopyUiModel -> {
                // The predicate's value is the lookup key, and a missing or empty string both
                // count as absent.
                val currentCopy = creativeCopy[predicate.value]
                when (predicate.condition) {
                    ExistenceWhenUiCondition.Exists -> !currentCopy.isNullOrEmpty()
                    ExistenceWhenUiCondition.NotExists -> currentCopy.isNullOrEmpty()
                }
            }
            is StaticBooleanUiModel -> when (predicate.condition) {
                // A static boolean ignores every runtime argument, and IsFalse passes only when
                // value is false.
                BooleanWhenUiCondition.IsTrue -> predicate.value
                BooleanWhenUiCondition.IsFalse -> !predicate.value
            }
            is CustomStateUiModel -> predicate.condition.matchesOrderable(input, breakpointValue)
            is StaticStringUiModel -> when (predicate.condition) {
                // Only the predicate's own input and value strings are compared; no runtime
                // argument takes part.
                EqualityWhenUiCondition.Is -> predicate.input == predicate.value
                EqualityWhenUiCondition.IsNot -> predicate.input != predicate.value
            }
        }
    }
    // Every predicate is evaluated before this check, and an empty list passes.
    return !predicate.contains(false)
}

/**
 * A null on either side fails every condition, IsNot included, so a missing custom state or an
 * unknown breakpoint label never passes. IsBelow and IsAbove are strict: 5 is neither below nor
 * above 5.
 */
private fun OrderableWhenUiCondition.matchesOrderable(input: Int?, value: Int?): Boolean {
    return if (input != null && value != null) {
        when (this) {
            OrderableWhenUiCondition.Is -> input == value
            OrderableWhenUiCondition.IsNot -> input != value
            OrderableWhenUiCondition.IsBelow -> input < value
            OrderableWhenUiCondition.IsAbove -> input > value
        }
    } else {
        false
    }
}

/**
 * Maps each data-layer orderable condition one-to-one onto the UI enum for every orderable
 * predicate in toWhenUiModel.
 */
private fun OrderableCondition.toOrderableWhenUiCondition(): OrderableWhenUiCondition {
    return when (this) {
        OrderableCondition.Is -> OrderableWhenUiCondition.Is
        OrderableCondition.IsNot -> OrderableWhenUiCondition.IsNot
        OrderableCondition.IsBelow -> OrderableWhenUiCondition.IsBelow
        OrderableCondition.IsAbove -> OrderableWhenUiCondition.IsAbove
    }
}
