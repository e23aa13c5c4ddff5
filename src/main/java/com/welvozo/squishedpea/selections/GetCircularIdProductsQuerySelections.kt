/*
 * Maps for Apollo Kotlin the query that lists products for a circular. productsByCircularId takes
 * six variable arguments and returns a ProductList with its products, facet fields, pagination and
 * a page impression id. Product fields come from productSelections.__root and facet fields from
 * FacetsFieldsSelections.__root, each applied through an inline fragment keyed on __typename. The
 * lists build from the leaves up, so each one must stay below the lists it uses.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.FacetsFieldsSelections
import com.welvozo.squishedpea.fragment.selections.productSelections
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductList

object GetCircularIdProductsQuerySelections {
    /**
     * Each product's __typename is read first, so the Product fragment's fields apply to objects
     * whose typename is Product.
     */
    @JvmField
    val productFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf("Product")
        ).apply {
            this.selections(productSelections.__root)
        }.build()
    )

    /**
     * All four paging fields are nullable, so a response may lack any of them, including
     * isEndOfList.
     */
    @JvmField
    val paginationFields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "size", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "start", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "total", type = GraphQLInt.type).build(),
        CompiledField.Builder(
            name = "isEndOfList",
            type = GraphQLBoolean.type
        ).build()
    )


    /**
     * products is declared as a non-null list of non-null products, so a null list or a null entry
     * does not fit this shape. pagination and pageImpressionId, by contrast, may be null. The
     * ProductList fragment sits inside the ProductList object itself, so its facet fields merge
     * into that same object when its __typename is ProductList.
     */
    @JvmField
    val productListSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "products",
            type = Product.type.notNull().list().notNull()
        ).apply {
            this.selections(productFragmentSelections)
        }.build(), CompiledFragment.Builder(
            typeCondition = "ProductList",
            possibleTypes = listOf("ProductList")
        ).apply {
            this.selections(FacetsFieldsSelections.__root)
        }.build(), CompiledField.Builder(
            name = "pagination",
            type = Pagination.type
        ).apply {
            this.selections(paginationFields)
        }.build(), CompiledField.Builder(name = "pageImpressionId", type = GraphQLString.type).build())

    @JvmField
    val productsByCircularIdSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "productsByCircularId",
            type = ProductList.type
        ).apply {
            // Every argument is a variable. pagination appears both as an input here and as the
            // pagination output object selected above, and these are separate values.
            this.arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "circularId",
                        value = CompiledVariable("circularId")
                    ).build(
                    ), CompiledArgument.Builder(
                        name = "includeFlags",
                        value = CompiledVariable("includeFlags")
                    ).build(
                    ), CompiledArgument.Builder(
                        name = "pagination",
                        value = CompiledVariable("pagination")
                    ).build(
                    ), CompiledArgument.Builder(
                        name = "serviceLocationId",
                        value = CompiledVariable("serviceLocationId")
                    ).build(
                    ), CompiledArgument.Builder(
                        name = "sort",
                        value = CompiledVariable("sort")
                    ).build(
                    ), CompiledArgument.Builder(
                        name = "userId",
                        value = CompiledVariable("userId")
                    ).build()
                )
            )
            this.selections(productListSelections)
        }.build())
}
