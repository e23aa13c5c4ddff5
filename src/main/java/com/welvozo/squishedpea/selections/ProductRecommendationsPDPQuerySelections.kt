/*
 * Describes the PDP recommendations query. productRecommendations, with five variable arguments
 * including productId, returns RecommendationInfo, whose recommendations list holds entries with a
 * product read through __typename and the shared Product fragment. Below the root the structure
 * matches the complete-your-cart query, but it is declared separately here.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.productSelections
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductRecommendation
import com.welvozo.squishedpea.type.RecommendationInfo

object ProductRecommendationsPDPQuerySelections {
    /**
     * The fragment applies only when __typename is "Product". Its fields come from
     * productSelections.__root, so a product field changed there changes for all three
     * recommendation queries.
     */
    val productTypeSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf(
                "Product",
            ),
        )
            .selections(productSelections.__root)
            .build(),
    )

    /**
     * Nullable product for each recommendation entry.
     */
    val productFieldSelections = listOf(
        CompiledField.Builder(
            name = "product",
            type = Product.type,
        )
            .selections(productTypeSelections)
            .build(),
    )

    /**
     * A nullable list whose entries are also nullable, since neither is marked notNull.
     */
    val recommendationSelections = listOf(
        CompiledField.Builder(
            name = "recommendations",
            type = ProductRecommendation.type.list(),
        )
            .selections(productFieldSelections)
            .build(),
    )

    /**
     * Five arguments in alphabetical order. productId appears only in this query, and neither
     * cardNumber nor cartItems is sent.
     */
    val recommendationInfoSelections = listOf(
        CompiledField.Builder(
            name = "productRecommendations",
            type = RecommendationInfo.type,
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "orderId",
                        value = CompiledVariable("orderId"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "productId",
                        value = CompiledVariable("productId"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "recommendationCount",
                        value = CompiledVariable("recommendationCount"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "recommendationType",
                        value = CompiledVariable("recommendationType"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "serviceLocationId",
                        value = CompiledVariable("serviceLocationId"),
                    ).build(),
                ),
            )
            .selections(recommendationSelections)
            .build(),
    )
}
