/*
 * Describes, as Apollo compiled selections, the weeklyAdFlyers query. One root field takes a
 * storeId variable and returns a list of flyer objects, each with the fourteen scalar fields of
 * weeklyAdFlyersFields. The leaf list is declared before the root because the object initializes
 * its properties in declaration order.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.WeeklyAdFlyer

object GetWeeklyAdFlyersQuerySelections {
  /**
   * Per-flyer fields. Every date-named field, such as validFrom or displayEndDate, is selected as
   * a String, so any conversion to dates happens wherever the data is read. Only listPosition and
   * sortOrder are Int, and none of the fields is marked notNull().
   */
  val weeklyAdFlyersFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "publicationId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "validFrom",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "validTo",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sfmlUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "thumbnailUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "listPosition",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "expirationDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "startDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sortOrder",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "displayStartDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "displayEndDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "flyerName",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The list() wrapper declares the field as a list of WeeklyAdFlyer, so weeklyAdFlyersFields
   * applies to each element rather than to one object. The argument and the operation variable
   * share the name storeId, and the resolved value becomes part of the field's cache key.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "weeklyAdFlyers",
        type = WeeklyAdFlyer.type.list()
      ).arguments(listOf(
        CompiledArgument.Builder("storeId", CompiledVariable("storeId")).build()
      )).selections(weeklyAdFlyersFields).build()
  )
}
