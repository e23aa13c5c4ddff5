/*
 * Describes the createCredsV2 mutation: its root field takes username, password and
 * recaptchaVerified from operation variables and returns only the code and result strings.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.CreateCredsV2
import com.welvozo.squishedpea.type.GraphQLString

object CreateCredentialsMutationSelections {
  val createCredsV2Fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "result",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Each argument is a CompiledVariable, so the values are supplied per call through variables
   * rather than written into the selection.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "createCredsV2",
        type = CreateCredsV2.type
      ).arguments(listOf(
        CompiledArgument.Builder("username", CompiledVariable("username")).build(),
        CompiledArgument.Builder("password", CompiledVariable("password")).build(),
        CompiledArgument.Builder("recaptchaVerified", CompiledVariable("recaptchaVerified")).build()
      )).selections(createCredsV2Fields).build()
  )
}
