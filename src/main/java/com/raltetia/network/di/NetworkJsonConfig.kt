package com.raltetia.network.di

import kotlinx.serialization.json.JsonBuilder

/**
 * Configuration object for the JSON serializer used in network requests.
 *
 * This configuration is applied to the Json instance used by Retrofit
 * for serializing and deserializing JSON data in API requests and responses.
 */
internal object NetworkJsonConfig : (JsonBuilder) -> Unit {
    /**
     * Configures the JSON builder with appropriate settings for network communication.
     *
     * The following settings are applied:
     * - Ignores unknown JSON keys
     */
    override fun invoke(builder: JsonBuilder) {
        // Keys the server adds that the models don't declare are skipped instead of failing
        // decoding.
        builder.ignoreUnknownKeys = true
    }
}
