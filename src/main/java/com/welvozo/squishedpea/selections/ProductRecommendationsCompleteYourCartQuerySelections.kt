/*
 * Describes the complete-your-cart recommendations query. productRecommendations takes six
 * variables, including cartItems, and returns RecommendationInfo, whose recommendations list holds
 * entries with a product. Each product is read through __typename plus a Product fragment that
 * reuses the shared product fragment selections, so product fields are defined once outside these
 * lists. The lists are declared innermost first because each outer one embeds the one before it.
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

object ProductRecommendationsCompleteYourCartQuerySelections {

    /**
     * __typename is non-null and always read. The fragment's fields apply only when it equals
     * "Product", so for any other typename only __typename is kept.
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
     * product is nullable, so a recommendation can come back without one.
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
     * A nullable list of nullable entries, since neither the list nor the element type is wrapped
     * in notNull.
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
     * Six arguments in alphabetical order. Compared with the PDP query, this one sends cardNumber
     * and cartItems instead of productId. Compared with the home query, recommendationType is a
     * variable here rather than a fixed value.
     */
    val recommendationInfoSelections = listOf(
        CompiledField.Builder(
            name = "productRecommendations",
            type = RecommendationInfo.type,
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "cardNumber",
                        value = CompiledVariable("cardNumber"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "cartItems",
                        value = CompiledVariable("cartItems"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "orderId",
                        value = CompiledVariable("orderId"),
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
