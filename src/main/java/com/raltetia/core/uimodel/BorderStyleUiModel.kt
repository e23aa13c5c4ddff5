/*
 * How a border's line is drawn: solid or dashed.
 */
package com.raltetia.core.uimodel

enum class BorderStyleUiModel {
    Solid,
    Dashed,
}
