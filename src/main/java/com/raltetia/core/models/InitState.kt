/*
 * Lists initialization outcomes; each value string matches its constant's name.
 */
package com.raltetia.core.models

enum class InitState(val value: String) {
    INIT_FAILED("INIT_FAILED"),
    INITIALZED("INITIALZED"),
    FONT_FAILED("FONT_FAILED")
}
