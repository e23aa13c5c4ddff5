/*
 * Describes the serviceLocationDryRun query as Apollo compiled fields. Five arguments, all drawn
 * from operation variables of the same names, feed a root field returning
 * ServiceLocationCartChanges. Of that result only removedCartProducts is selected, and each
 * product gets __typename plus the shared cartProductSelections root fields. The lists are nested
 * bottom-up: productSelections, then removedProductSelections, then rootSelections.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.cartProductSelections
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ServiceLocationCartChanges

object ServiceLocationDryRunQuerySelections {

    /**
     * __typename is non-null so Apollo can check each item against possibleTypes; an item whose
     * __typename is Product receives the shared cart product fields, while any other type gets
     * only __typename.
     */
    val productSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf("Product")
        ).selections(cartProductSelections.__root).build()
    )

    /**
     * A nullable list of Product, each element read through productSelections, which must be
     * declared above.
     */
    val removedProductSelections = listOf(
        CompiledField.Builder("removedCartProducts", Product.type.list())
            .selections(productSelections)
            .build()
    )


    /**
     * The operation must declare basketId, futureServiceType, orderId, serviceLocationId and
     * userId, since each argument is resolved from the variable of that name when this field's
     * cache key is computed.
     */
    val rootSelections = listOf(
        CompiledField.Builder("serviceLocationDryRun", ServiceLocationCartChanges.type)
            .arguments(listOf(
                CompiledArgument.Builder("basketId", CompiledVariable("basketId")).build(),
                CompiledArgument.Builder("futureServiceType", CompiledVariable("futureServiceType")).build(),
                CompiledArgument.Builder("orderId", CompiledVariable("orderId")).build(),
                CompiledArgument.Builder("serviceLocationId", CompiledVariable("serviceLocationId")).build(),
                CompiledArgument.Builder("userId", CompiledVariable("userId")).build(),
            ))
            .selections(removedProductSelections)
            .build()
    )

}
