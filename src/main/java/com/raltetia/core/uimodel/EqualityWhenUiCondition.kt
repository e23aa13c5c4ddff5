/*
 * Equality test a UI when-condition can make: match or mismatch.
 */
package com.raltetia.core.uimodel

enum class EqualityWhenUiCondition {
    Is,
    IsNot,
}
