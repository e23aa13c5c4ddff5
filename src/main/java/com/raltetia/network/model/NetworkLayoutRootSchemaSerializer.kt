/*
 * Carries a layout schema as an embedded JSON string. Deserialize parses that string as a
 * NetworkLayoutRoot and copies both fields into NetworkLayoutRootSchema. Serialize copies the
 * fields back and encodes the root as a structured value.
 */
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

// Reads the schema from a JSON string value and writes it back through the NetworkLayoutRoot serializer.
object NetworkLayoutRootSchemaSerializer : KSerializer<NetworkLayoutRootSchema> {
    private val rootSerializer: KSerializer<NetworkLayoutRoot> = NetworkLayoutRoot.serializer()

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NetworkLayoutRootSchema")

    override fun deserialize(decoder: Decoder): NetworkLayoutRootSchema {
        val jsonString = decoder.decodeString()
        // Built on each call and independent of the outer decoder's settings, so unknown keys
        // inside the embedded string are skipped.
        val json = Json { ignoreUnknownKeys = true }
        val root = json.decodeFromString(rootSerializer, jsonString)
        return NetworkLayoutRootSchema(root.breakpoints, root.layout)
    }

    override fun serialize(encoder: Encoder, value: NetworkLayoutRootSchema) {
        val root = NetworkLayoutRoot(value.breakpoints, value.layout)
        encoder.encodeSerializableValue(rootSerializer, root)
    }
}
