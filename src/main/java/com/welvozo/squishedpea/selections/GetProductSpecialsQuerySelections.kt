/*
 * Describes the product specials response: productSpecials takes four variables and returns
 * products through the shared Product fragment, alongside facet lists, category ids and
 * pagination. Selections are assembled bottom up, leaf lists first, then facetFields and
 * searchResultFields, then the root field; since Kotlin initializes object properties in
 * declaration order, each list must remain below those it contains. The shape matches
 * GetPastPurchaseProductsQuerySelections except that it adds category and omits pageImpressionId.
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
import com.welvozo.squishedpea.type.Category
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
 * Every member is an immutable list created once when the object is first used and then reused for
 * each run of the query.
 */
object GetProductSpecialsQuerySelections {
    /**
     * Repeats the product selection of the other query objects; a change here alters only the
     * specials response.
     */
    @JvmField
    val productFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Product", listOf("Product")
        ).selections(
            productSelections.__root
        ).build(),
    )

    /**
     * nutritionFields, sustainabilityFields, brandsFields and categoriesFields each hold id and
     * name as nullable values, and keeping them as separate lists means an edit to one facet does
     * not change the rest.
     */
    @JvmField
    val nutritionFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build()
    )

    @JvmField
    val sustainabilityFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build()
    )

    @JvmField
    val brandsFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build()
    )

    @JvmField
    val categoriesFields: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build()
    )

    /**
     * Each facet resolves to [ProductFacet], a nullable list with nullable entries, inside a
     * facets field that is itself nullable.
     */
    @JvmField
    val facetFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "nutrition", type = ProductFacet.type.list()
        ).selections(
            selections = nutritionFields
        ).build(),
        CompiledField.Builder(
            name = "sustainability", type = ProductFacet.type.list()
        ).selections(
            selections = sustainabilityFields
        ).build(),
        CompiledField.Builder(
            name = "brands", type = ProductFacet.type.list()
        ).selections(
            selections = brandsFields
        ).build(),
        CompiledField.Builder(
            name = "categories", type = ProductFacet.type.list()
        ).selections(
            selections = categoriesFields
        ).build(),
    )

    /**
     * category selects two nullable ints, categoryId and categoryTreeId, and no name, unlike the
     * facet entries, which carry id and name.
     */
    @JvmField
    val categoryIdFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "categoryId", type = GraphQLInt.type
        ).build(),
        CompiledField.Builder("categoryTreeId", GraphQLInt.type).build()
    )

    /**
     * Matches the past-purchases pagination: size, start and total as nullable ints and
     * isEndOfList as a nullable boolean.
     */
    @JvmField
    val paginationFields: List<CompiledField> = listOf(
        CompiledField.Builder("size", GraphQLInt.type).build(),
        CompiledField.Builder(
            name = "start", type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "total", type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "isEndOfList", type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Only products is required, as [Product!]!; facets, category and pagination are nullable, so
     * any of them may come back null.
     */
    @JvmField
    val searchResultFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "products", type = Product.type.notNull().list().notNull()
        ).selections(
            selections = productFields
        ).build(),
        CompiledField.Builder(
            name = "facets", type = ProductFacetList.type
        ).selections(
            selections = facetFields
        ).build(),
        CompiledField.Builder(
            name = "category", type = Category.type
        ).selections(
            selections = categoryIdFields
        ).build(),
        CompiledField.Builder(
            name = "pagination", type = Pagination.type
        ).selections(
            selections = paginationFields
        ).build(),
    )

    /**
     * All four arguments name operation variables, so filter, pagination, serviceLocationId and
     * sort come from the caller each time; unlike the past-purchases field there are no literal
     * include flags, period or productStatus here.
     */
    @JvmField
    val productSpecials = listOf(
        CompiledField.Builder(
            name = "productSpecials", type = ProductList.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "filter", value = CompiledVariable("filter")
                ).build(),
                CompiledArgument.Builder(
                    name = "pagination", value = CompiledVariable("pagination")
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId", value = CompiledVariable("serviceLocationId")
                ).build(),
                CompiledArgument.Builder(
                    name = "sort", value = CompiledVariable("sort")
                ).build()
            )
        ).selections(
            selections = searchResultFields
        ).build()
    )
}
