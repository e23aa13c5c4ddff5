/*
 * Wraps the setComment GraphQL mutation. The constructor holds its three variables, document()
 * supplies the text that names them, and serializeVariables passes this instance to a variables
 * adapter that writes them as JSON. Replies come back through adapter(), which parses them into
 * Data. Data's single nullable field holds the nested code, msg and result strings. All three
 * classes compare, hash and print by value.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SetCommentMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.SetCommentMutation_VariablesAdapter

/**
 * Optional separates a comment left out (Optional.Absent) from one sent as explicit null
 * (Optional.Present(null)), and equals treats these as different mutations.
 */
class SetCommentMutation(
  val setCartItemCommentBasketId2: String,
  val productId: String,
  val comment: Optional<String?>
) : Mutation<SetCommentMutation.Data> {
  // operation id
  override fun id(): String = OPERATION_ID

  // operation document
  override fun document(): String = OPERATION_DOCUMENT
  /**
   * Describes the expected response: a root field named data of the schema's Mutation type, with
   * its children taken from rootSelections.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.SetCommentMutationSelections.rootSelections)
  .build()


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetCommentMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  // response adapter
  override fun adapter(): ObjectAdapter<Data> = SetCommentMutation_ResponseAdapter.Data.obj(false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetCommentMutation) return false
    if (setCartItemCommentBasketId2 != other.setCartItemCommentBasketId2) return false
    if (productId != other.productId) return false
    if (comment != other.comment) return false
    return true
  }

  /**
   * Folds the fields as (a*31+b)*31+c, in step with equals, so equal mutations hash alike.
   */
  override fun hashCode(): Int {
    var result = setCartItemCommentBasketId2.hashCode()
    result = result * 31 + productId.hashCode()
    result = result * 31 + comment.hashCode()
    return result
  }

  override fun toString(): String = "SetCommentMutation(setCartItemCommentBasketId2=$setCartItemCommentBasketId2, productId=$productId, comment=$comment)"

  class Data(
    val setCartItemComment: SetCartItemComment?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (setCartItemComment != other.setCartItemComment) return false
      return true
    }

    override fun hashCode(): Int {
      // Kotlin's hashCode on a nullable value returns 0 for null, so a Data whose
      // setCartItemComment is null hashes to 0.
      var result = setCartItemComment.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(setCartItemComment=$setCartItemComment)"
    }
  }

  class SetCartItemComment(
    val code: String?,
    val msg: String?,
    val result: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SetCartItemComment) return false
      if (code != other.code) return false
      if (msg != other.msg) return false
      if (result != other.result) return false
      return true
    }

    override fun hashCode(): Int {
      var result = code.hashCode()
      result = result * 31 + msg.hashCode()
      // this.result is needed because the local var result shadows the property, and plain result
      // would reuse the running hash.
      result = result * 31 + this.result.hashCode()
      return result
    }

    override fun toString(): String {
      return "SetCartItemComment(code=$code, msg=$msg, result=$result)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "af6fa61bc8c951c41d12ac7f6c27ed5fc34b864fb81110cc5f5e29fffdc323e1"

    /**
     * ${'$'} yields a literal dollar sign, so $setCartItemCommentBasketId2 reaches the server as a
     * GraphQL variable instead of being expanded as a Kotlin template. It is passed to the field
     * as basketId.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation setComment(${'$'}setCartItemCommentBasketId2: ID!, ${'$'}productId: ID!, ${'$'}comment: String) { setCartItemComment(basketId: ${'$'}setCartItemCommentBasketId2, comment: ${'$'}comment, productId: ${'$'}productId) { code msg result } }"

    const val OPERATION_NAME: String = "setComment"
  }
}
