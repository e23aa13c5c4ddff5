package com.raltetia.core.uimodel

/**
 * A node of the layout tree as the Compose components draw it.
 */
interface UiModel
