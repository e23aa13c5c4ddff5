/*
 * Describes a GraphQL mutation with no variables that calls the server's completeAccount field and
 * reads back a code, a message and a result string. Because the operation carries no input, every
 * instance is interchangeable: equality and hashing depend only on the class, and
 * serializeVariables writes nothing. Apollo sends the document or its OPERATION_ID and decodes the
 * reply through adapter() into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CompleteAccountMutation_ResponseAdapter

class CompleteAccountMutation : Mutation<CompleteAccountMutation.Data> {
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CompleteAccountMutationSelections.__root)
  .build()

  override fun name(): String  = "CompleteAccount"

  override fun id(): String  = OPERATION_ID

  override fun document(): String  = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data>  = CompleteAccountMutation_ResponseAdapter.Data.obj(false)

  /**
   * Empty because the document declares no variables; the suppression silences the warning for the
   * unused parameters.
   */
  @Suppress("UNUSED_PARAMETER")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * With no state to compare, any two instances are equal; null is never equal because of the
   * first check.
   */
  override fun equals(other: Any?): Boolean  = other != null && other::class == CompleteAccountMutation::
      class

  /**
   * Hashes the class itself, so every instance shares one hash, which keeps it consistent with
   * equals.
   */
  override fun hashCode(): Int  = this::class.hashCode()

  class Data(val completeAccount: CompleteAccount?) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (completeAccount != other.completeAccount) return false
      return true
    }

    override fun hashCode(): Int  = completeAccount?.hashCode() ?: 0

    override fun toString(): String  = "Data(completeAccount=$completeAccount)"
  }

  /**
   * All three fields are nullable strings taken as the server sends them; nothing here interprets
   * code or result.
   */
  class CompleteAccount(
    val code: String?,
    val msg: String?,
    val result: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CompleteAccount) return false
      if (code != other.code) return false
      if (msg != other.msg) return false
      if (result != other.result) return false
      return true
    }

    /**
     * Worked number: with all three fields null each step adds 0, so the hash is 0.
     */
    override fun hashCode(): Int  = 31 * (31 * (code?.hashCode() ?: 0) + (msg?.hashCode() ?: 0)) + (result?.hashCode()
        ?: 0)

    override fun toString(): String  = "CompleteAccount(code=$code, msg=$msg, result=$result)"
  }

  companion object {
    val OPERATION_ID: String  = "45a1cc63a187d3d966327b554db9fef7f17542176d0aaa5af14269916cc36b17"

    /**
     * The operation name here must match name(), and the selected fields must match
     * CompleteAccount and its response adapter.
     */
    val OPERATION_DOCUMENT: String  = "mutation CompleteAccount { completeAccount { code msg result } }"
  }
}
