/*
 * Comparisons for ordered values: equality plus below and above.
 */
package com.raltetia.core.uimodel

enum class OrderableWhenUiCondition {
    Is,
    IsNot,
    IsBelow,
    IsAbove,
}
