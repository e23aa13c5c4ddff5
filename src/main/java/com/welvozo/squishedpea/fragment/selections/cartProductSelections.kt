/*
 * Declares a compact product selection for cart lines: identifiers, size, three price values,
 * brand and a two-size image.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ProductImages

object cartProductSelections {
  /**
   * Only small and medium are selected, unlike productSelections.imageFields, which also asks for
   * large and xlarge. Declared before __root, which captures it at initialization.
   */
  val imageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "small",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Every field is nullable and none carries __typename, so nothing here depends on the object's
   * type. prodId is an integer, while size and unitMeasure are strings.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "prodId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "size",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "price",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "regularPrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "unitPrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "unitMeasure",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "image",
        type = ProductImages.type
      ).selections(imageFields).build(),
      CompiledField.Builder(
        name = "brand",
        type = GraphQLString.type
      ).build()
  )
}
