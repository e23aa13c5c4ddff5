/*
 * Describes the productByUpc lookup, which returns one product through the shared Product
 * fragment, chosen by the upc and serviceLocationId variables.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.productSelections
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Product

object GetProductByUPCQuerySelections {

    /**
     * Kept as its own list, identical to the product selections in the other query objects, so
     * changing it affects only the UPC lookup.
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
     * The root type is Product.type.notNull(), a single required product rather than a
     * ProductList, so there is no products wrapper to unpack; both arguments are variables, with
     * nothing fixed in this selection.
     */
    @JvmField
    val productByUpc = listOf(
        CompiledField.Builder(
            name = "productByUpc", type = Product.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "serviceLocationId", value = CompiledVariable("serviceLocationId")
                ).build(),
                CompiledArgument.Builder(
                    name = "upc", value = CompiledVariable("upc")
                ).build()
            )
        ).selections(
            selections = productFields
        ).build()
    )
}
