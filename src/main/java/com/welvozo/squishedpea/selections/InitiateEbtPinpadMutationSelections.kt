/*
 * Describes the shape of the EBT pinpad mutation for Apollo: a single root field,
 * initiateEbtPinpad, takes two arguments from operation variables and selects four string fields
 * from its result.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.InitiateEbtPinpad

object InitiateEbtPinpadMutationSelections {
  val initiateEbtPinpadFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "accuId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "capsId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "responseCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "transactionId",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The argument serviceLocationId reads the variable initiateEbtPinpadServiceLocationId, not one
   * of the same name, so the mutation's variables must use that longer name, while capsId maps one
   * to one. initiateEbtPinpadFields has to be declared above this, since object properties
   * initialize in order.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "initiateEbtPinpad",
        type = InitiateEbtPinpad.type
      ).arguments(listOf(
        CompiledArgument.Builder("capsId", CompiledVariable("capsId")).build(),
        CompiledArgument.Builder("serviceLocationId", CompiledVariable("initiateEbtPinpadServiceLocationId")).build()
      )).selections(initiateEbtPinpadFields).build()
  )
}
