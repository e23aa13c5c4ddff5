/*
 * A condition that holds when a boolean value is true, or false.
 */
package com.raltetia.core.uimodel

enum class BooleanWhenUiCondition {
    IsTrue,
    IsFalse,
}
