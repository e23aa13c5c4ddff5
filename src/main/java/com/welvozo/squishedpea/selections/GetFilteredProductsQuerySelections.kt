/*
 * Builds the compiled selection tree for a filtered product query: a products field taking eight
 * variable-bound arguments, whose result object holds a non-null list of products, each read
 * through a Product fragment. The three properties nest from the bottom up, each passing the
 * previous list to .selections, so the tree is rooted at filteredProductsSelections. Object
 * properties initialize in textual order, so a property must stay below every property it
 * references, or it would see null.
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

public object GetFilteredProductsQuerySelections {
  /**
   * Each list item selects __typename next to the Product fragment; the non-null type name is what
   * lets the fragment's type condition, here only Product, be checked against the concrete object.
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

  /**
   * Non-null list of non-null Product: notNull wraps the element type, list wraps that, and the
   * outer notNull wraps the list.
   */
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
   * Every argument is a CompiledVariable, so its value comes from the operation variable of the
   * same name when the query runs; the field's own ProductList type is nullable.
   */
  @JvmField
  public val filteredProductsSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "products",
        type = com.welvozo.squishedpea.type.ProductList.type
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "facet",
          value = CompiledVariable("facet")
        )
        .build(),
        CompiledArgument.Builder(
          name = "filter",
          value = CompiledVariable("filter")
        )
        .build(),
        CompiledArgument.Builder(
          name = "includeFlags",
          value = CompiledVariable("includeFlags")
        )
        .build(),
        CompiledArgument.Builder(
          name = "includeNutrition",
          value = CompiledVariable("includeNutrition")
        )
        .build(),
        CompiledArgument.Builder(
          name = "includeSponsors",
          value = CompiledVariable("includeSponsors")
        )
        .build(),
        CompiledArgument.Builder(
          name = "serviceLocationId",
          value = CompiledVariable("serviceLocationId")
        )
        .build(),
        CompiledArgument.Builder(
          name = "sort",
          value = CompiledVariable("sort")
        )
        .build(),
        CompiledArgument.Builder(
          name = "start",
          value = CompiledVariable("start")
        )
        .build()
      ))
      .selections(productsSelections)
      .build()
  )
}
