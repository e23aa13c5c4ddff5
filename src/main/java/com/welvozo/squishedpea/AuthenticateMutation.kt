/*
 * Describes the Authenticate GraphQL mutation, which sends a login name, password, secure-login
 * flag and validation code and reads back tokens and a result message. An Apollo client sends the
 * document or its id, fills the variables through serializeVariables and decodes the reply via
 * adapter() into Data and Authenticate. Equality, hashing and text form are written by hand over
 * the four constructor values rather than taken from a data class.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AuthenticateMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.AuthenticateMutation_VariablesAdapter

/**
 * The constructor order (user, pass, validationCode, secureLogin) differs from the document's
 * variable order, where secureLogin comes before validationCode, so match values by name, not
 * position.
 */
class AuthenticateMutation(
    val user: String,
    val pass: String,
    val validationCode: String,
    val secureLogin: Boolean
) : Mutation<AuthenticateMutation.Data> {
  override fun id(): String = OPERATION_ID
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.AuthenticateMutationSelections.rootSelections)
  .build()


  override fun name(): String = "Authenticate"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = AuthenticateMutation_ResponseAdapter.Data.obj(
      false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AuthenticateMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  // Compared, hashed and printed in the order user, pass, secureLogin, validationCode
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthenticateMutation) return false
    if (user != other.user) return false
    if (pass != other.pass) return false
    if (secureLogin != other.secureLogin) return false
    if (validationCode != other.validationCode) return false
    return true
  }

  /**
   * Folds the four hashes with the usual multiply-by-31 step and lets Int overflow wrap. It uses
   * the same fields as equals, so equal instances get equal hashes.
   */
  override fun hashCode(): Int {
    var result = user.hashCode()
    result = result * 31 + pass.hashCode()
    result = result * 31 + secureLogin.hashCode()
    result = result * 31 + validationCode.hashCode()
    return result
  }

  override fun toString(): String =
      "AuthenticateMutation(user=$user, pass=$pass, secureLogin=$secureLogin, validationCode=$validationCode)"

  /**
   * authenticate and every field under it are nullable, so callers must check gqlToken and
   * deviceToken before using them.
   */
  data class Data(
    val authenticate: Authenticate?
  ) : Mutation.Data

  data class Authenticate(
    val gqlToken: String?,
    val deviceToken: String?,
    val msg: String?,
    val result: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "c69f0386834a20290dbd009f61743ea3def16c81a296b618cc2ff32236ac54aa"

    /**
     * user and pass map to the loginName and password arguments of authenticate.
     */
    val OPERATION_DOCUMENT: String =
        "mutation Authenticate(\$user: String!, \$pass: String!, \$secureLogin: Boolean!, \$validationCode: String!) { authenticate(loginName: \$user, password: \$pass, secureLogin: \$secureLogin, validationCode: \$validationCode) { gqlToken deviceToken msg result } }"
  }
}
