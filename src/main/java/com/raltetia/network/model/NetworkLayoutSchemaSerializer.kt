/*
 * Reads a layout schema that arrives as a JSON string inside the payload by decoding that string a
 * second time into LayoutSchemaModel; writing hands the model to its generated serializer.
 */
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object NetworkLayoutSchemaSerializer : KSerializer<LayoutSchemaModel> {
    override fun deserialize(decoder: Decoder): LayoutSchemaModel {
        // The field holds the schema as encoded JSON text rather than a nested object, so it is
        // read as a string first.
        val jsonString = decoder.decodeString()

        // ignoreUnknownKeys keeps payload keys that the models do not declare from failing either
        // decode.
        val json = Json { ignoreUnknownKeys = true }
        // The payload is also decoded as a variant schema; that result is discarded.
        json.decodeFromString(LayoutVariantSchemaModel.serializer(), jsonString)

        // This result is returned only if the variant decode above did not throw first.
        return json.decodeFromString(LayoutSchemaModel.serializer(), jsonString)
    }

    override fun serialize(encoder: Encoder, value: LayoutSchemaModel) {
        encoder.encodeSerializableValue(LayoutSchemaModel.serializer(), value)
    }

    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("NetworkLayoutRootSchema")
}
