/*
 * Describes the argument-free getUserStatus query, which returns one userStatus object of seven
 * nullable fields such as signedIn and verified. The Apollo client builds the request from id(),
 * name() and document(), writes no variables, and decodes the reply through adapter() into Data
 * and UserStatus. rootField() hands the same selections to the cache.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetUserStatusQuery_ResponseAdapter

class GetUserStatusQuery : Query<GetUserStatusQuery.Data> {
  override fun adapter(): ObjectAdapter<Data> =
    GetUserStatusQuery_ResponseAdapter.Data.obj(false)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No variables are declared, so nothing is written.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
  }

  /**
   * Equality and hashCode go by class only, so every instance counts as the same query.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetUserStatusQuerySelections.__root)
  .build()


  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "b87a996d1950f0f1b38cd2147efcedd2f477b102d492689d262708de0e5cb2d9"

    const val OPERATION_NAME: String = "getUserStatus"

    val OPERATION_DOCUMENT: String =
      """
      query getUserStatus { userStatus { signedIn userId userType cardNumber email verified accountComplete } }
      """.trimIndent()
  }

  /**
   * userStatus is nullable, and every UserStatus field is nullable too, so a missing signedIn
   * decodes to null, not false.
   */
  data class Data(
    val userStatus: UserStatus?,
  ) : Query.Data

  data class UserStatus(
    val signedIn: Boolean?,
    val userId: String?,
    val userType: String?,
    val cardNumber: String?,
    val email: String?,
    val verified: Boolean?,
    val accountComplete: Boolean?,
  )
}
