/*
 * Decodes a root schema delivered as a JSON string, parsing that string leniently twice: first
 * against outer layout models, then against inner ones whose result is returned. Encoding hands
 * the value straight to the inner generated serializer.
 */
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object RootSchemaModelSerializer :
    KSerializer<RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings>> {
    private val innerSerializer:KSerializer<RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings>> =
        RootSchemaModel.serializer(LayoutSchemaModel.serializer(), LayoutDisplayPreset.serializer(), LayoutSettings.serializer())
    private val outerSerializer:KSerializer<RootSchemaModel<OuterLayoutSchemaModel, LayoutDisplayPreset, LayoutSettings>> =
        RootSchemaModel.serializer(OuterLayoutSchemaModel.serializer(), LayoutDisplayPreset.serializer(), LayoutSettings.serializer())
    /**
     * Built fresh on every access, with no elements declared.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("RootSchemaModel")

    override fun deserialize(decoder: Decoder): RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings> {
        // The input must decode as a single string; a non-string value fails before any JSON
        // parsing.
        return decoder.decodeString().let {
            // Lenient mode also accepts unquoted keys and string values.
            val json = Json {
                isLenient = true
            }
            // The outer layout decode is only a check; its result is discarded.
            json.decodeFromString(outerSerializer, it)
            // Reached only if the outer parse succeeded; returns the inner decode.
            json.decodeFromString(innerSerializer, it)
        }
    }

    override fun serialize(encoder: Encoder, value: RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings>) {
        encoder.encodeSerializableValue(innerSerializer, value)
    }
}
