/*
 * Existence test a UI when-condition can make: present or absent.
 */
package com.raltetia.core.uimodel

enum class ExistenceWhenUiCondition {
    Exists,
    NotExists,
}
