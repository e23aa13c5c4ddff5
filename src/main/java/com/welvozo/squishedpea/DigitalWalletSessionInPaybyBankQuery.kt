/*
 * Defines a GraphQL query with no variables that fetches one session object: a token ID, a public
 * key, an issue time and a lifetime in seconds. Apollo sends the request using id(), document()
 * and name(). It then calls serializeVariables, which writes nothing here, and parses the reply
 * through adapter() into Data. The query has no state, so every instance equals every other.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.DigitalWalletSessionInPaybyBankQuery_ResponseAdapter

class DigitalWalletSessionInPaybyBankQuery : Query<DigitalWalletSessionInPaybyBankQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT
  /**
   * Roots the selection tree at a field named data of the schema's Query type, so code that reads
   * the response field by field sees the same shape as the JSON reply.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.DigitalWalletSessionInPaybyBankQuerySelections.__querySelections)
  .build()


    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This operation has no variables
    }

    override fun adapter(): Adapter<Data> = DigitalWalletSessionInPaybyBankQuery_ResponseAdapter.Data.obj()

    /**
     * Compares classes only, because an instance with no variables cannot differ from another.
     * hashCode follows the same rule, so equal instances share a hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * The session is null whenever the reply carries null for digitalWalletSessionInPaybyBank.
     */
    data class Data(
        val digitalWalletSessionInPaybyBank: DigitalWalletSessionInPaybyBank?,
    ) : Query.Data

    // Equality, hash and text follow the field order tokenID, publicKey, issuedOn, expiresInSeconds
    class DigitalWalletSessionInPaybyBank(
        val tokenID: String,
        val expiresInSeconds: Int,
        val issuedOn: Double,
        val publicKey: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DigitalWalletSessionInPaybyBank) return false
            if (tokenID != other.tokenID) return false
            if (publicKey != other.publicKey) return false
            // Uses compareTo instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
            // matches how Double.hashCode treats those values below.
            if (issuedOn.compareTo(other.issuedOn) != 0) return false
            return expiresInSeconds == other.expiresInSeconds
        }

        override fun hashCode(): Int {
            // Each step multiplies by 31 before adding the next field's hash. For example,
            // expiresInSeconds = 300 adds 300 at the last step, and Int overflow simply wraps.
            var result = tokenID.hashCode()
            result = result * 31 + publicKey.hashCode()
            result = result * 31 + issuedOn.hashCode()
            result = result * 31 + expiresInSeconds.hashCode()
            return result
        }

        override fun toString(): String =
            "DigitalWalletSessionInPaybyBank(tokenID=$tokenID, publicKey=$publicKey, issuedOn=$issuedOn, expiresInSeconds=$expiresInSeconds)"
    }

    companion object {
        const val OPERATION_ID: String =
            "6283963269200000cb6ceb9468a251f9550d699e8007286dfc12ee1c66c367d1"

        // language=GraphQL
        const val OPERATION_DOCUMENT: String =
            """query DigitalWalletSessionInPaybyBank { digitalWalletSessionInPaybyBank { tokenID publicKey issuedOn expiresInSeconds } }"""

        const val OPERATION_NAME: String = "DigitalWalletSessionInPaybyBank"
    }
}
