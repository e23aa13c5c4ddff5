/*
 * Defines the closed set of predicate kinds, each pairing an optional condition with the value it
 * tests. The condition type follows the comparison. Progression, breakpoint, custom state and
 * position use orderable conditions. Dark mode and static strings use equality conditions,
 * creative copy uses an existence check and static booleans use a boolean condition.
 */
package com.raltetia.core.uimodel

sealed class PredicateUiModel {
    class ProgressionUiModel(
        val condition: OrderableWhenUiCondition?,
        val value: String,
    ) : PredicateUiModel()

    class BreakpointUiModel(
        val condition: OrderableWhenUiCondition?,
        val value: String,
    ) : PredicateUiModel()

    class DarkModelUiModel(
        val condition: EqualityWhenUiCondition?,
        val dark: Boolean,
    ) : PredicateUiModel()

    class CreativeCopyUiModel(
        val condition: ExistenceWhenUiCondition?,
        val value: String,
    ) : PredicateUiModel()

    class CustomStateUiModel(
        val condition: OrderableWhenUiCondition?,
        val key: String,
        val index: Int,
    ) : PredicateUiModel()

    class PositionUiModel(
        val condition: OrderableWhenUiCondition?,
        val position: String?,
    ) : PredicateUiModel()

    class StaticBooleanUiModel(
        val condition: BooleanWhenUiCondition?,
        val value: Boolean,
    ) : PredicateUiModel()

    class StaticStringUiModel(
        val condition: EqualityWhenUiCondition?,
        val input: String,
        val value: String,
    ) : PredicateUiModel()
}
