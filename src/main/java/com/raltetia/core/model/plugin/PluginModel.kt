package com.raltetia.core.model.plugin

/**
 * One plugin of an execute's experience in the domain model, known by its [id].
 */
data class PluginModel(val id: String)
