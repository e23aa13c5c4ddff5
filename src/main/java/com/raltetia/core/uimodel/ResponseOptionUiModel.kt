/*
 * Data carrier implementing ResponseOptionProvider. Only action, url and ignoreBranch may be null,
 * so the identifiers, token and every label must always be supplied.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.ui.ResponseOptionProvider

data class ResponseOptionUiModel(
    val id: String,
    val action: ActionUiModel?,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalTypeUiModel,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean?
) : ResponseOptionProvider
