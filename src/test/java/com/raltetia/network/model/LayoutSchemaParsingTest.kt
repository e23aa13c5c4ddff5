/*
 * Tests decoding a layout plugin whose layout schema arrives as a JSON string inside its config.
 * Each test wraps a layout fragment with plugin() and decodes the result with NetworkPlugin's
 * serializer. One test walks the decoded tree: a column, its text, and a When node with its
 * predicate. The other shows that a node type outside the model makes the whole decode fail.
 */
package com.raltetia.network.model

import com.raltetia.network.di.NetworkJsonConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A layout plugin as the SDK's server sends it: the layout schema arrives as a JSON string inside
 * the plugin's config, and the SDK's own serializers turn it into the layout tree.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutSchemaParsingTest {

    /**
     * The builder is handed to NetworkJsonConfig, so decoding uses that configuration rather than
     * the library defaults.
     */
    private val json = Json { NetworkJsonConfig(this) }

    private fun plugin(layout: String): String {
        val schema = """{"breakpoints":{"default":0.0},"layout":$layout}"""
        // encodeToString quotes and escapes the schema, so outerLayoutSchema holds a string that
        // must be parsed a second time, not a nested object.
        return """
            {"id":"7","name":"MobileSdkLayout","targetElementSelector":"",
             "config":{"instanceGuid":"plugin-guid","token":"plugin-token",
                       "outerLayoutSchema":${Json.encodeToString(String.serializer(), schema)},
                       "slots":[],"extra":"skipped"}}
        """.trimIndent()
    }

    @Test
    fun pluginLayoutDecodesIntoTheLayoutTree() {
        val layout = """
            {"type":"Column","node":{"children":[
              {"type":"BasicText","node":{"value":"Save 10% today"}},
              {"type":"When","node":{
                "predicates":[{"type":"StaticBoolean","predicate":{"condition":"is-true","value":true}}],
                "children":[{"type":"BasicText","node":{"value":"Members only"}}]}}
            ]}}
        """.trimIndent()

        val decoded = json.decodeFromString(NetworkPlugin.serializer(), plugin(layout))

        assertEquals("plugin-guid", decoded.config.instanceGuid)
        val column = (decoded.config.outerLayoutSchema.layout as LayoutSchemaModel.Column).node
        // The column JSON has no styles key, so it decodes as null.
        assertEquals(null, column.styles)
        val text = column.children[0] as LayoutSchemaModel.BasicText
        assertEquals("Save 10% today", text.node.value)
        val whenNode = (column.children[1] as LayoutSchemaModel.When).node
        val predicate = whenNode.predicates.single() as WhenPredicate.StaticBoolean
        assertEquals(BooleanWhenCondition.IsTrue, predicate.predicate.condition)
        assertEquals("Members only", (whenNode.children.single() as LayoutSchemaModel.BasicText).node.value)
    }

    @Test
    fun unknownNodeTypeFailsTheDecode() {
        val layout = """{"type":"Marquee","node":{"children":[]}}"""

        // runCatching keeps the thrown exception, so its type and message can be checked.
        val failure = runCatching { json.decodeFromString(NetworkPlugin.serializer(), plugin(layout)) }

        val error = failure.exceptionOrNull()
        assertTrue(error is SerializationException)
        // The message must name the unknown type, which points a failing decode at the node that
        // caused it.
        assertTrue(error!!.message!!.contains("Marquee"))
    }
}
