package com.raltetia.core.uimodel

/**
 * A node whose look does not change with its interaction state.
 */
interface StatelessUiModel : UiModel
