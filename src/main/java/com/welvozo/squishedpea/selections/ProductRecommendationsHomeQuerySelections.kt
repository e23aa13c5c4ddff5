/*
 * Gives the field tree of the home recommendations query. productRecommendations returns
 * RecommendationInfo, whose predictions object holds three lists, complementary, inspire and
 * staple, each made of ProductRecommendation entries with a product. All three products are read
 * through __typename and a Product fragment that reuses the shared product fragment selections.
 * Unlike the cart and PDP queries, recommendationType is fixed in the argument list rather than
 * passed as a variable, and one extra level, predictions, sits between the root and the lists.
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
import com.welvozo.squishedpea.type.ProductRecommendationInfo
import com.welvozo.squishedpea.type.RecommendationInfo

object ProductRecommendationsHomeQuerySelections {
    /**
     * Used by the complementary list. inspireTypeSelections and stapleTypeSelections hold the same
     * content as separate lists, so a field added beside the fragment here does not reach inspire
     * or staple. A change inside productSelections.__root reaches all three.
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
     * Product wrapper for complementary entries; it is nullable, so an entry may have no product.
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
     * Typename and Product fragment for inspire entries; it reads the same
     * productSelections.__root as the other two lists.
     */
    val inspireTypeSelections = listOf(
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
     * Product wrapper for inspire entries.
     */
    val inspireProductFields = listOf(
        CompiledField.Builder(
            name = "product",
            type = Product.type,
        )
            .selections(inspireTypeSelections)
            .build(),
    )

    /**
     * Typename and Product fragment for staple entries.
     */
    val stapleTypeSelections = listOf(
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
     * Product wrapper for staple entries; it is the last child list declared before
     * predictionSelections, which embeds it.
     */
    val stapleProductFields = listOf(
        CompiledField.Builder(
            name = "product",
            type = Product.type,
        )
            .selections(stapleTypeSelections)
            .build(),
    )

    /**
     * Three nullable lists. complementary uses productFieldSelections, while inspire and staple
     * use lists named after them.
     */
    val predictionSelections = listOf(
        CompiledField.Builder(
            name = "complementary",
            type = ProductRecommendation.type.list(),
        )
            .selections(productFieldSelections)
            .build(),
        CompiledField.Builder(
            name = "inspire",
            type = ProductRecommendation.type.list(),
        )
            .selections(inspireProductFields)
            .build(),
        CompiledField.Builder(
            name = "staple",
            type = ProductRecommendation.type.list(),
        )
            .selections(stapleProductFields)
            .build(),
    )

    /**
     * predictions is a nullable ProductRecommendationInfo, a level that the cart and PDP queries
     * do not have.
     */
    val predictionFields = listOf(
        CompiledField.Builder(
            name = "predictions",
            type = ProductRecommendationInfo.type,
        )
            .selections(predictionSelections)
            .build(),
    )

    /**
     * recommendationType is the literal "PREDICT_LIST" rather than a CompiledVariable, so callers
     * cannot change it. The other four arguments come from operation variables of the same name.
     */
    val productRecommendationsFields = listOf(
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
                        name = "orderId",
                        value = CompiledVariable("orderId"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "recommendationCount",
                        value = CompiledVariable("recommendationCount"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "recommendationType",
                        value = "PREDICT_LIST",
                    ).build(),
                    CompiledArgument.Builder(
                        name = "serviceLocationId",
                        value = CompiledVariable("serviceLocationId"),
                    ).build(),
                ),
            )
            .selections(predictionFields)
            .build(),
    )
}
