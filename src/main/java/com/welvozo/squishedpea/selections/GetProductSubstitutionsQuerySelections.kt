/*
 * Describes, as Apollo selection trees, what the productSubstitutions query asks for: each field's
 * name, its GraphQL type and how deep it nests. The lists build from the inside out.
 * imageSelections is the sub-selection of image, productFields is the sub-selection of each
 * product, and productSubstitutionsQuery is the root list that ties them to four operation
 * variables. Object properties initialize top to bottom, so each list is declared before the list
 * that embeds it.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductImages

/**
 * Compiled GraphQL selections for the GetProductSubstitutions query.
 */
object GetProductSubstitutionsQuerySelections {
  /**
   * Four image sizes are read under a product's image, and every entry is a nullable string, so
   * any one of them may come back null.
   */
  val imageSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "small",
          type = GraphQLString.type
      ).build(),
      SelectionBuilders.buildCompiledField("large", GraphQLString.type),
      SelectionBuilders.buildCompiledField("medium", GraphQLString.type),
      SelectionBuilders.buildCompiledField("xlarge", GraphQLString.type)
  )

  /**
   * prodId, name, price and image are declared non-null through notNull, and the other five fields
   * are nullable.
   */
  val productFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "prodId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "qty",
          type = GraphQLInt.type
      ).build(),
      SelectionBuilders.buildCompiledField("size", GraphQLString.type),
      CompiledField.Builder(
          name = "price",
          type = GraphQLFloat.type.notNull()
      ).build(),
      SelectionBuilders.buildCompiledField("unitPrice", GraphQLFloat.type),
      SelectionBuilders.buildCompiledField("unitMeasure", GraphQLString.type),
      CompiledField.Builder(
          name = "variableWeight",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "image",
          type = ProductImages.type.notNull()
      ).selections(
          imageSelections
      ).build()
  )

  /**
   * The root field yields a nullable list of nullable products. Its four arguments are
   * CompiledVariable references, so their values come from the variables supplied with the
   * operation, not from this object.
   */
  val productSubstitutionsQuery: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "productSubstitutions",
          type = Product.type.list()
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "basketId",
              value = CompiledVariable("basketId")
          ).build(),
          CompiledArgument.Builder(
              name = "cardNumber",
              value = CompiledVariable("cardNumber")
          ).build(),
          CompiledArgument.Builder(
              name = "cartItem",
              value = CompiledVariable("cartItem")
          ).build(),
          CompiledArgument.Builder(
              name = "serviceLocationId",
              value = CompiledVariable("serviceLocationId")
          ).build()
      )).selections(
          productFields
      ).build()
  )
}
