/*
 * Describes the keyword search: the root field products takes a keywords variable and returns a
 * ProductList, from which only the nested products list is read, each entry through the shared
 * Product fragment. The root and nested fields share the name products but sit at different
 * levels, ProductList outside and [Product!]! inside.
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
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductList

object GetProductByKeyWordQuerySelections {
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
     * No facets or pagination are selected, so a keyword result carries products only.
     */
    @JvmField
    val productsFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "products", type = Product.type.notNull().list().notNull()
        ).selections(
            selections = productFields
        ).build()
    )

    /**
     * keywords is the only argument, and its value comes from the operation variable of that name.
     */
    @JvmField
    val productsByKeyword = listOf(
        CompiledField.Builder(
            name = "products", type = ProductList.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "keywords", value = CompiledVariable("keywords")
                ).build(),
            )
        ).selections(
            selections = productsFields
        ).build()
    )
}
