/*
 * Describes the response shape the past-purchases query reads from the pastPurchaseProductsV2 root
 * field, as Apollo compiled selections built from the leaves upward. Products go through the
 * shared Product fragment, facet lists and pagination sit beside them in searchResultFields, and
 * pastPurchaseProducts wraps that set with the field's arguments. Kotlin initializes object
 * properties in declaration order, so each list must stay below the lists it nests.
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
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductFacet
import com.welvozo.squishedpea.type.ProductFacetList
import com.welvozo.squishedpea.type.ProductList

/**
 * Holds only immutable lists, built once when the object is first used and shared by every run of
 * the query.
 */
object GetPastPurchaseProductsQuerySelections {
    /**
     * Every product reads __typename so the Product fragment applies only when the server reports
     * the type Product. The fragment's fields come from productSelections.__root.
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
     * The four facet kinds each get their own list even though all select id and name, so
     * narrowing one facet's selection leaves the other three untouched; both fields are nullable,
     * so an entry may lack either value.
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
     * Each facet is declared as [ProductFacet], a nullable list with nullable entries, and the
     * facets object that holds them is nullable too because searchResultFields declares
     * ProductFacetList without notNull.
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
     * All four values are nullable, so code reading them must handle a missing size, start, total
     * or isEndOfList; this object only requests them and does no paging arithmetic.
     */
    @JvmField
    val paginationFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "size", type = GraphQLInt.type
        ).build(),
        CompiledField.Builder("start", GraphQLInt.type).build(),
        CompiledField.Builder("total", GraphQLInt.type).build(),
        CompiledField.Builder(
            name = "isEndOfList", type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Product.type.notNull().list().notNull() declares [Product!]!, so the list and every entry
     * are required, while facets, pagination and pageImpressionId may be null; unlike the specials
     * query, this result selects pageImpressionId and no category.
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
            name = "pagination", type = Pagination.type
        ).selections(
            selections = paginationFields
        ).build(),
        CompiledField.Builder("pageImpressionId", GraphQLString.type).build()
    )

    /**
     * Eleven arguments are passed in alphabetical order: five name operation variables (filter,
     * pagination, period, serviceLocationId, sort) filled from the query's variables at run time,
     * and six are fixed literals, so includeFlags is always true, productStatus always "ALL" and
     * the other include flags always false. Editing a literal changes the request for every
     * caller, and when Apollo's normalized cache is used the argument values also feed each
     * field's cache key.
     */
    @JvmField
    val pastPurchaseProducts = listOf(
        CompiledField.Builder(
            name = "pastPurchaseProductsV2", type = ProductList.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "filter", value = CompiledVariable("filter")
                ).build(),
                CompiledArgument.Builder(
                    name = "includeExtendedInfo", value = false
                ).build(),
                CompiledArgument.Builder(
                    name = "includeFlags", value = true
                ).build(),
                CompiledArgument.Builder(
                    name = "includeNutrition", value = false
                ).build(),
                CompiledArgument.Builder(
                    name = "includeSponsors", value = false
                ).build(),
                CompiledArgument.Builder(
                    name = "includeSubstitute", value = false
                ).build(),
                CompiledArgument.Builder(
                    name = "pagination", value = CompiledVariable("pagination")
                ).build(),
                CompiledArgument.Builder(
                    name = "period", value = CompiledVariable("period")
                ).build(),
                CompiledArgument.Builder(
                    name = "productStatus", value = "ALL"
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
