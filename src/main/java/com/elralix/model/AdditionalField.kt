package com.elralix.model

/**
 * An extra id/value pair an ad carries, such as "external-link"; callers look fields up by id.
 */
data class AdditionalField(
    val id: String,
    val value: String?
)
