/*
 * Response shape of the updateCartItemsV2 mutation, which takes basketId and cartItems from the
 * operation variables and returns a CartData. Its cart and cartMessages fields are each read
 * through an inline fragment whose fields come from cartDetailsSelections and
 * cartUpdateMessagesSelections. Edits to those shared selections therefore change this mutation
 * too. Vals are ordered innermost first because each one nests an earlier one.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.cartDetailsSelections
import com.welvozo.squishedpea.fragment.selections.cartUpdateMessagesSelections
import com.welvozo.squishedpea.type.Cart
import com.welvozo.squishedpea.type.CartData
import com.welvozo.squishedpea.type.CartMessages
import com.welvozo.squishedpea.type.GraphQLString

object UpdateCartItemsMutationSelections {
    /**
     * __typename is selected next to the fragment so that Apollo can check at parse time that the
     * object is a Cart before reading the cartDetailsSelections fields. Any other type yields only
     * __typename.
     */
    val cartSelections = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(),

        CompiledFragment.Builder(
            possibleTypes = listOf(
                "Cart"
            ), typeCondition = "Cart"
        ).apply {
            this.selections(cartDetailsSelections.__root)
        }.build()
    )

    val cartMessagesSelections = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(),

        CompiledFragment.Builder(
            possibleTypes = listOf(
                "CartMessages"
            ), typeCondition = "CartMessages"
        ).apply {
            this.selections(cartUpdateMessagesSelections.__root)
        }.build()
    )

    val resultSelections = listOf(
        CompiledField.Builder(
            name = "cart", type = Cart.type
        ).apply {
            selections(cartSelections)
        }.build(),

        CompiledField.Builder(
            name = "cartMessages", type = CartMessages.type.list()
        ).apply {
            // cartMessages is a list, so cartMessagesSelections is applied to each element. Each
            // element is checked against the CartMessages type condition on its own.
            selections(cartMessagesSelections)
        }.build()
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "updateCartItemsV2", type = CartData.type
        ).apply {
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable("basketId")
                ).build(),

                CompiledArgument.Builder(
                    name = "cartItems",
                    value = CompiledVariable("cartItems")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
