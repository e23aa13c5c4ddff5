/*
 * Describes the cart selection tree for Apollo's runtime: cart totals and flags at the top, a list
 * of items below, and a product for each item. The product reuses the full productSelections tree
 * through an inline fragment on Product, so any field added there also appears under every cart
 * item. The lists are built bottom-up because each one is captured by the next when the object
 * initializes.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.CartProduct
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Product

object cartDetailsSelections {
  /**
   * __typename is selected as non-null beside the fragment, so the response carries the type name
   * that decides whether the Product fragment's fields apply. possibleTypes holds only Product.
   */
  val productFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Product",
        possibleTypes = listOf("Product")
      ).selections(productSelections.__root).build()
  )

  /**
   * Per-item fields. quantity is an integer while productCount is a string, and
   * substitutionsAllowed is selected here as well as at cart level.
   */
  val itemsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "productCount",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "price",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "hasSubstitute",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "substitutionsAllowed",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "substituteName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "substitutionMessage",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "product",
        type = Product.type
      ).selections(productFields).build()
  )

  /**
   * Must be declared last. Kotlin runs object property initializers in text order, so referencing
   * itemsFields before its declaration would capture null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "cartId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cartCount",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "subtotal",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "substitutionsAllowed",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "isModifyMode",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "items",
        type = CartProduct.type.list()
      ).selections(itemsFields).build()
  )
}
