/*
 * Declares the response tree of the sponsored-products query. sponsoredProductsField is the root
 * and binds four variables as arguments. Its selections come from sponsoredProductFields, which
 * nests the Product fragment selection and a pagination object. As in the other selection objects,
 * each list must stay declared above the lists that nest it.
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
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductList

object GetSponsoredProductsQuerySelections {

    /**
     * __typename is requested non-null so the Product fragment can be matched against it. Only
     * objects typed Product receive the fields of productSelections.__root.
     */
    val productSelectionList: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "Product",
            listOf("Product")
        ).selections(productSelections.__root).build()
    )

    /**
     * This query's pagination selects start and total, a different pair of fields from what the
     * shopping-list query selects on the same Pagination type.
     */
    val paginationFields: List<CompiledField> = listOf(
        CompiledField.Builder("start", GraphQLInt.type).build(),
        CompiledField.Builder("total", GraphQLInt.type).build()
    )

    /**
     * products is typed [Product!]!. The inner notNull() makes Product non-null, list() wraps
     * that, and the outer notNull() makes the list itself non-null. Each element then takes
     * productSelectionList.
     */
    val sponsoredProductFields: List<CompiledField> = listOf(
        CompiledField.Builder("products", Product.type.notNull().list().notNull()).selections(productSelectionList).build(),
        CompiledField.Builder("pagination", Pagination.type).selections(paginationFields).build(),
        CompiledField.Builder("pageImpressionId", GraphQLString.type).build()
    )

    /**
     * Every argument here is a plain variable reference, with none assembled into an input object,
     * and all four resolved values make up the cache key of sponsoredProducts.
     */
    val sponsoredProductsField: List<CompiledField> = listOf(
        CompiledField.Builder(
            "sponsoredProducts",
            ProductList.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(name = "categoryIds", value = CompiledVariable("categoryIds")).build(),
                CompiledArgument.Builder(name = "productIds", value = CompiledVariable("productIds")).build(),
                CompiledArgument.Builder(name = "serviceLocationId", value = CompiledVariable("serviceLocationId")).build(),
                CompiledArgument.Builder(name = "type", value = CompiledVariable("type")).build()
            )
        ).selections(sponsoredProductFields).build()
    )
}
