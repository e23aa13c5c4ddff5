/*
 * Compiles the selection tree for looking up products by id with nutrition data: productByIds
 * returns a nullable ProductList whose hasNutrition flag sits beside a non-null list of items read
 * through the Product fragment. Unlike the other product queries, two of its four arguments are
 * fixed literals rather than variables.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.productSelections
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLString

public object GetNutritionInfoQuerySelections {
  @JvmField
  public val productItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
        typeCondition = "Product",
        possibleTypes = listOf("Product")
      )
      .selections(productSelections.__root)
      .build()
  )

  /**
   * hasNutrition is a nullable Boolean leaf on the list object, read alongside the products rather
   * than per item.
   */
  @JvmField
  public val productsSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "hasNutrition",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "products",
        type = com.welvozo.squishedpea.type.Product.type.notNull().list().notNull()
      )
      .selections(productItemSelections)
      .build()
  )

  /**
   * includeExtendedInfo and includeNutrition are hard-coded to true, so callers cannot switch them
   * off through variables; productIds is a one-element list whose element is the productIds
   * variable, while serviceLocationId is bound directly.
   */
  @JvmField
  public val productByIdsSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "productByIds",
        type = com.welvozo.squishedpea.type.ProductList.type
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "includeExtendedInfo",
          value = true
        )
        .build(),
        CompiledArgument.Builder(
          name = "includeNutrition",
          value = true
        )
        .build(),
        CompiledArgument.Builder(
          name = "productIds",
          value = listOf(CompiledVariable("productIds"))
        )
        .build(),
        CompiledArgument.Builder(
          name = "serviceLocationId",
          value = CompiledVariable("serviceLocationId")
        )
        .build()
      ))
      .selections(productsSelections)
      .build()
  )
}
