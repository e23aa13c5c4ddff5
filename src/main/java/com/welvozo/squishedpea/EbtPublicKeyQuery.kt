/*
 * Reads a public key made of an exponent, a modulus and a key id. With no variables, the class
 * holds no state: serializeVariables writes nothing and any two instances compare equal. adapter()
 * parses the data object into Data, whose ebtPublicKey may be null.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.EbtPublicKeyQuery_ResponseAdapter
import com.welvozo.squishedpea.selections.EbtPublicKeyQuerySelections

/**
 * The public key that EBT card numbers are encrypted with before they are sent; it takes no
 * variables.
 */
class EbtPublicKeyQuery : Query<EbtPublicKeyQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Empty body, since the document has no variables to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): ObjectAdapter<Data> = EbtPublicKeyQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = EbtPublicKeyQuerySelections.__querySelections)
        .build()

    /**
     * Compares by runtime class only, so every EbtPublicKeyQuery equals every other; hashCode
     * follows suit, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "a0619e402b46333b5b70208e67a6a48dfa4f5299be8fff2e362c77c801dc56b8"

        const val OPERATION_DOCUMENT: String = "query EbtPublicKey { ebtPublicKey { exponent keyId modulus } }"

        const val OPERATION_NAME: String = "EbtPublicKey"
    }

    /**
     * exponent and modulus arrive as Strings, and building a usable key from them is left to the
     * caller.
     */
    data class Data(
        val ebtPublicKey: EbtPublicKey?
    ) : Query.Data

    /** Every field is nullable: a missing key leaves encryption off. */
    data class EbtPublicKey(
        val exponent: String?,
        val keyId: String?,
        val modulus: String?
    )
}
