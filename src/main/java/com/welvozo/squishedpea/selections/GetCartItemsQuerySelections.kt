/*
 * Sets out for Apollo Kotlin the cart items query. The root field cartItemsV2 takes three variable
 * arguments and returns CartData. Its cart field is read through a fragment on Cart that reuses
 * the selections in cartDetailsSelections.__root. The three lists are declared innermost first,
 * because each one reads the previous one.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.cartDetailsSelections
import com.welvozo.squishedpea.type.Cart
import com.welvozo.squishedpea.type.CartData
import com.welvozo.squishedpea.type.GraphQLString

object GetCartItemsQuerySelections {
    /**
     * __typename is selected next to the fragment so that the Cart selections apply only when the
     * returned object's typename is Cart.
     */
    @JvmField
    val cartSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Cart",
            possibleTypes = listOf("Cart")
        ).apply {
            this.selections(cartDetailsSelections.__root)
        }.build()
    )

    @JvmField
    val cartFieldSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "cart",
            type = Cart.type
        ).apply {
            this.selections(cartSelections)
        }.build())

    /**
     * basketId, image and substitute are all filled from operation variables of the same names.
     * Both cartItemsV2 and cart are nullable, so either level may be null in a response.
     */
    @JvmField
    val cartItemsSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "cartItemsV2",
            type = CartData.type
        ).apply {
            this.arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "basketId",
                        value = CompiledVariable("basketId")
                    ).build(
                    ),
                    CompiledArgument.Builder(
                        name = "image",
                        value = CompiledVariable("image")
                    ).build(
                    ),
                    CompiledArgument.Builder(
                        name = "substitute",
                        value = CompiledVariable("substitute")
                    ).build()
                )
            )
            this.selections(cartFieldSelections)
        }.build())
}
