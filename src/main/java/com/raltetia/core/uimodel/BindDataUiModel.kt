/*
 * Bound data takes one of three forms: literal text, a bind state, or Undefined when neither is
 * available.
 */
package com.raltetia.core.uimodel

sealed interface BindDataUiModel {
    data class Value(val text: String) : BindDataUiModel
    data class State(val state: BindStateUiModel) : BindDataUiModel
    object Undefined : BindDataUiModel
}
