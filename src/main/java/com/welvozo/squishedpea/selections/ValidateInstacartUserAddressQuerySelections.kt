/*
 * Describes the shape of the Instacart address-validation query for Apollo: root field
 * validateInstacartUserAddress takes streetAddress, cityName and zipCode from same-named variables
 * and selects status and statusCode.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.InstacartAddressValidation

object ValidateInstacartUserAddressQuerySelections {
  /**
   * Both fields are wrapped with notNull, so the response is typed to carry non-null strings for
   * them, unlike the plain nullable fields of the other selection objects here. The root field
   * itself stays nullable.
   */
  val validationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "status",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "statusCode",
        type = GraphQLString.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "validateInstacartUserAddress",
        type = InstacartAddressValidation.type
      ).arguments(listOf(
        CompiledArgument.Builder("streetAddress", CompiledVariable("streetAddress")).build(),
        CompiledArgument.Builder("cityName", CompiledVariable("cityName")).build(),
        CompiledArgument.Builder("zipCode", CompiledVariable("zipCode")).build()
      )).selections(validationFields).build()
  )
}
