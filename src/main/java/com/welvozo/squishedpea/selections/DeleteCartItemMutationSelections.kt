/*
 * Describes the deleteCartItemsV2 mutation, which returns a CartData holding a cart object and a
 * list of cart messages. Both are read through shared fragment selections rather than through
 * fields listed here. Data flows from the root field into __cartDataSelections and then into the
 * two fragment wrappers, each of which pairs a required __typename with a type-conditioned
 * fragment. The lists are declared in reverse nesting order, since each must exist before the list
 * that embeds it.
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

object DeleteCartItemMutationSelections {
    /**
     * __typename is requested as non-null so the runtime can match it against possibleTypes; the
     * cartDetailsSelections fields apply only when it equals "Cart".
     */
    @JvmField val __cartFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Cart",
            possibleTypes = listOf("Cart")
        ).selections(cartDetailsSelections.__root).build()
    )

    /**
     * Messages follow the same pattern: cartUpdateMessagesSelections applies only to elements
     * whose __typename is "CartMessages".
     */
    @JvmField val __cartMessagesFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CartMessages",
            possibleTypes = listOf("CartMessages")
        ).selections(cartUpdateMessagesSelections.__root).build()
    )

    /**
     * cartMessages is a nullable list, so each element is matched against the fragment on its own,
     * and an empty list yields no messages.
     */
    @JvmField val __cartDataSelections = listOf(
        CompiledField.Builder(
            name = "cart",
            type = Cart.type
        ).selections(__cartFragmentSelections).build(),
        CompiledField.Builder(
            name = "cartMessages",
            type = CartMessages.type.list()
        ).selections(__cartMessagesFragmentSelections).build()
    )

    /**
     * productIds is passed as a list literal whose single element is the productIds variable,
     * whereas basketId is bound to its variable directly.
     */
    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "deleteCartItemsV2",
            type = CartData.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("basketId", CompiledVariable("basketId")).build(),
                CompiledArgument.Builder("productIds", listOf(CompiledVariable("productIds"))).build())
        ).selections(__cartDataSelections).build()
    )
}
