/*
 * Serializable string name/value pair, used for both the attribute and metadata lists of event
 * requests.
 */
package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkEventNameValue (
  val name: String,
  val value: String
)
