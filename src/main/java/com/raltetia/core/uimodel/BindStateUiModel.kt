/*
 * Lists the bind states; each constant's label is the same text as its own name.
 */
package com.raltetia.core.uimodel

enum class BindStateUiModel(val label: String) {
    OFFER_POSITION("OFFER_POSITION");

    companion object
}
