/*
 * Compiles the selection tree for a past-purchase query, shaped like the filtered product query
 * but rooted at pastPurchaseProductsV2 with one period variable argument. productItemSelections
 * feeds productsSelections, which feeds pastPurchaseSelections, so this textual order has to be
 * kept for object initialization.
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
import com.welvozo.squishedpea.type.GraphQLString

public object GetLastOrderQuerySelections {
  /**
   * __typename is requested so that the Product fragment's type condition can be matched against
   * each item.
   */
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

  @JvmField
  public val productsSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "products",
        type = com.welvozo.squishedpea.type.Product.type.notNull().list().notNull()
      )
      .selections(productItemSelections)
      .build()
  )

  /**
   * The ProductList result is nullable; when it is null, the nested products list is absent even
   * though its type is non-null.
   */
  @JvmField
  public val pastPurchaseSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "pastPurchaseProductsV2",
        type = com.welvozo.squishedpea.type.ProductList.type
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "period",
          value = CompiledVariable("period")
        )
        .build()
      ))
      .selections(productsSelections)
      .build()
  )
}
