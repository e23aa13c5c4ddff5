/*
 * Describes the response shape of a query that lists the products attached to a coupon: the root
 * field productsByCouponId, bound to six operation variables, returns a ProductList whose
 * products, facets, pagination and page impression id are selected here. Product fields and facet
 * fields come from the shared fragment selections productSelections.__root and
 * FacetsFieldsSelections.__root, so a change to either fragment also changes this query.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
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

/**
 * Each list below uses only lists declared above it or imported fragment selections, so the
 * declarations must stay leaf-first.
 */
object GetCouponProductsQuerySelections {

    /**
     * __typename lets each product be matched to the Product fragment, whose fields are
     * productSelections.__root.
     */
    val productItemSelections = listOf(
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
     * These four pagination fields are all nullable, so a response may omit any of them.
     */
    val paginationFields = listOf(
        CompiledField.Builder(
            name = "size",
            type = GraphQLInt.type
        ).build(),

        CompiledField.Builder(name = "start", type = GraphQLInt.type).build(),

        CompiledField.Builder(name = "total", type = GraphQLInt.type).build(),

        CompiledField.Builder(
            name = "isEndOfList",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * products is [Product!]!, so the list and every entry in it must be present. The facet fields
     * come in through a ProductList fragment gated on __typename rather than as plain fields, so
     * they apply only when the object's typename is ProductList.
     */
    val productListSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),

        CompiledField.Builder(
            name = "products",
            type = Product.type.notNull().list().notNull()
        ).selections(productItemSelections).build(),

        CompiledFragment.Builder(
            typeCondition = "ProductList",
            possibleTypes = listOf("ProductList")
        ).selections(FacetsFieldsSelections.__root).build(),

        CompiledField.Builder(
            name = "pagination",
            type = Pagination.type
        ).selections(paginationFields).build(),

        CompiledField.Builder(name = "pageImpressionId", type = GraphQLString.type).build(),
    )

    /**
     * Each of the six arguments is bound to the operation variable of the same name; the result
     * type ProductList is nullable, so the whole product list may be absent.
     */
    val productsByCouponIdFields = listOf(
        CompiledField.Builder(
            name = "productsByCouponId",
            type = ProductList.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "couponId",
                    value = CompiledVariable("couponId")
                ).build(),
                CompiledArgument.Builder(
                    name = "includeFlags",
                    value = CompiledVariable("includeFlags")
                ).build(),
                CompiledArgument.Builder(
                    name = "pagination",
                    value = CompiledVariable("pagination")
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
                    name = "userId",
                    value = CompiledVariable("userId")
                ).build()
            )
        ).selections(productListSelections).build()
    )

}
