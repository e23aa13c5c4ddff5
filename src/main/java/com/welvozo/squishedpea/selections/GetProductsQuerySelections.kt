/*
 * Lays out, as Apollo selection trees, the products search query. The root products field takes
 * eight variable-backed arguments and selects a ProductList made of product entries, facet groups,
 * pagination data and a page impression id. Product entries are not listed field by field here;
 * they pull in a fragment's selections on Product through productSelections.__root. The facet and
 * pagination lists are built first and embedded by productListFields, which productsQuery embeds
 * in turn. This matches the top-to-bottom order in which the object's properties initialize.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.productSelections
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductFacet
import com.welvozo.squishedpea.type.ProductFacetList
import com.welvozo.squishedpea.type.ProductList

/**
 * Compiled GraphQL selections for the GetProducts query.
 */
object GetProductsQuerySelections {
  /**
   * Each of the four facet groups selects the same two nullable fields, an id and a name.
   */
  val nutritionFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build(),
      SelectionBuilders.buildCompiledField("name", GraphQLString.type)
  )

  val sustainabilityFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField("id", GraphQLID.type),
      SelectionBuilders.buildCompiledField("name", GraphQLString.type)
  )

  val brandsFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField("id", GraphQLID.type),
      SelectionBuilders.buildCompiledField("name", GraphQLString.type)
  )

  val categoriesFields: List<CompiledField> = listOf(
      SelectionBuilders.buildCompiledField("id", GraphQLID.type),
      SelectionBuilders.buildCompiledField("name", GraphQLString.type)
  )

  /**
   * All four facet groups are nullable lists of the ProductFacet type. They differ only in field
   * name and in which field list they embed, so a new facet group needs both a field list and an
   * entry here.
   */
  val facetFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "nutrition",
          type = ProductFacet.type.list()
      ).selections(
          nutritionFields
      ).build(),
      CompiledField.Builder(
          name = "sustainability",
          type = ProductFacet.type.list()
      ).selections(
          sustainabilityFields
      ).build(),
      CompiledField.Builder(
          name = "brands",
          type = ProductFacet.type.list()
      ).selections(
          brandsFields
      ).build(),
      CompiledField.Builder(
          name = "categories",
          type = ProductFacet.type.list()
      ).selections(
          categoriesFields
      ).build()
  )

  /**
   * Four nullable paging values are read back alongside the products: size, start and total as
   * integers, and isEndOfList as a boolean.
   */
  val paginationFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "size",
          type = GraphQLInt.type
      ).build(),
      SelectionBuilders.buildCompiledField("start", GraphQLInt.type),
      SelectionBuilders.buildCompiledField("total", GraphQLInt.type),
      CompiledField.Builder(
          name = "isEndOfList",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * __typename is selected as a non-null string so that each product's concrete type is known. The
   * CompiledFragment applies the fragment's selections only when that type is one of its
   * possibleTypes, which here is just Product.
   */
  val productFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Product",
          possibleTypes = listOf("Product")
      ).selections(
          productSelections.__root
      ).build()
  )

  /**
   * products is typed Product.type.notNull().list().notNull(), that is [Product!]!, so both the
   * list and each entry in it are non-null. facets, pagination and pageImpressionId stay nullable.
   */
  val productListFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "products",
          type = Product.type.notNull().list().notNull()
      ).selections(
          productFragmentSelections
      ).build(),
      CompiledField.Builder(
          name = "facets",
          type = ProductFacetList.type
      ).selections(
          facetFields
      ).build(),
      CompiledField.Builder(
          name = "pagination",
          type = Pagination.type
      ).selections(
          paginationFields
      ).build(),
      SelectionBuilders.buildCompiledField("pageImpressionId", GraphQLString.type)
  )

  /**
   * Every argument, including start, limit and sort, is bound to an operation variable of the same
   * name. One selection tree therefore serves any page, filter or ordering, and the values are
   * supplied per request.
   */
  val productsQuery: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "products",
          type = ProductList.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "filter",
              value = CompiledVariable("filter")
          ).build(),
          CompiledArgument.Builder(
              name = "includeSponsors",
              value = CompiledVariable("includeSponsors")
          ).build(),
          CompiledArgument.Builder(
              name = "keywords",
              value = CompiledVariable("keywords")
          ).build(),
          CompiledArgument.Builder(
              name = "limit",
              value = CompiledVariable("limit")
          ).build(),
          CompiledArgument.Builder(
              name = "serviceLocationId",
              value = CompiledVariable("serviceLocationId")
          ).build(),
          CompiledArgument.Builder(
              name = "sort",
              value = CompiledVariable("sort")
          ).build(),
          CompiledArgument.Builder(
              name = "start",
              value = CompiledVariable("start")
          ).build(),
          CompiledArgument.Builder(
              name = "userId",
              value = CompiledVariable("userId")
          ).build()
      )).selections(
          productListFields
      ).build()
  )
}
