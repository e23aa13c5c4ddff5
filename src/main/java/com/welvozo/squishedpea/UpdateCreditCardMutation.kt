/*
 * Sends the updateCreditCard mutation with a caps id, an optional nickname, a primary-account flag
 * and an address, and holds its code/msg/result reply. Apollo reads the request text from
 * document() or id(), writes the four constructor values as variables through
 * serializeVariables(), and parses the response with adapter() into Data, which holds at most one
 * UpdateCreditCard. Instances are immutable, and equals and hashCode compare all four variables.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateCreditCardMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateCreditCardMutation_VariablesAdapter
import com.welvozo.squishedpea.type.UserAddressInput

/**
 * nickname is the only Optional because $nickname is declared without ! in OPERATION_DOCUMENT; the
 * other three are required (Int!, Boolean!, UserAddressInput!).
 */
class UpdateCreditCardMutation(
    val capsId: Int,
    val nickname: Optional<String>,
    val primaryAccount: Boolean,
    val userAddress: UserAddressInput
) : Mutation<UpdateCreditCardMutation.Data> {
    /**
     * Response parsing goes through the Data adapter; false turns off buffering of the object
     * before it is read.
     */
    override fun adapter(): ObjectAdapter<Data> {
        return UpdateCreditCardMutation_ResponseAdapter.Data.obj(
            false
        )
    }

    override fun id(): String = OPERATION_ID
    override fun  document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateCreditCardMutationSelections.rootSelections)
  .build()

    /**
     * Lower-case to match the operation name in OPERATION_DOCUMENT.
     */
    override fun name(): String = "updateCreditCard"

    /**
     * Writes the four properties as the $-variables; the variables adapter decides what is written
     * for an Absent nickname.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateCreditCardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "UpdateCreditCardMutation(capsId=$capsId, nickname=$nickname, primaryAccount=$primaryAccount, userAddress=$userAddress)"
    }

    /**
     * Example: capsId = 5, a nickname with hash h, primaryAccount = true gives 5, then 155 + h,
     * then 31*(155 + h) + 1231, because an Int hashes to itself and true hashes to 1231 on the
     * JVM; userAddress is folded in last.
     */
    override fun hashCode(): Int {
        var result = capsId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + primaryAccount.hashCode()
        result = 31 * result + userAddress.hashCode()
        return result
    }

    /**
     * Compares every field that hashCode uses, so equal objects hash equal; an Absent nickname
     * never equals a present one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCreditCardMutation) return false
        if (capsId != other.capsId) return false
        if (nickname != other.nickname) return false
        if (primaryAccount != other.primaryAccount) return false
        if (userAddress != other.userAddress) return false
        return true
    }

    companion object {
        const val OPERATION_ID: String =
            "829b998ede3fcfcc97b61b6ffdee2e0af3f37d08b86571df70c29df35d2f74a6"
        val OPERATION_DOCUMENT: String = "mutation updateCreditCard(\$capsId: Int!, \$nickname: String, \$primaryAccount: Boolean!, \$userAddress: UserAddressInput!) { updateCreditCard(capsId: \$capsId, nickname: \$nickname, primaryAccount: \$primaryAccount, userAddress: \$userAddress) { code msg result } }"
    }


    /**
     * Here the reply is a single nullable object rather than a list; null hashes to 0.
     */
    class Data(
        val updateCreditCard: UpdateCreditCard?
    ) : Mutation.Data {
        override fun toString(): String {
            return "Data(updateCreditCard=$updateCreditCard)"
        }

        override fun hashCode(): Int {
            return updateCreditCard?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (updateCreditCard != other.updateCreditCard) return false
            return true
        }
    }


    /**
     * The three nullable strings selected by { code msg result } in the document.
     */
    class UpdateCreditCard(
        val code: String?,
        val msg: String?,
        val result: String?
    ) {
        override fun toString(): String {
            return "UpdateCreditCard(code=$code, msg=$msg, result=$result)"
        }

        /**
         * Named result1 so it does not clash with the result property; each null field adds 0, so
         * an all-null instance hashes to 0.
         */
        override fun hashCode(): Int {
            var result1 = code?.hashCode() ?: 0
            result1 = 31 * result1 + (msg?.hashCode() ?: 0)
            result1 = 31 * result1 + (result?.hashCode() ?: 0)
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateCreditCard) return false
            if (code != other.code) return false
            if (msg != other.msg) return false
            if (result != other.result) return false
            return true
        }
    }
}
