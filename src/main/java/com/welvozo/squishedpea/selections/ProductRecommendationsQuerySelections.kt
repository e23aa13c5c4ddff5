/*
 * Builds, as Apollo compiled-field trees, the response shape of a query on productRecommendations
 * that asks for 20 substitution recommendations. Each recommendation item selects ids, weight,
 * quantity, score and a product. That product carries __typename and the shared product fragment.
 * The recommendations list wraps the items, and the root field adds the arguments. Each list reads
 * only lists declared above it, because the object's properties are initialized top to bottom.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.productSelections
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Product
import com.welvozo.squishedpea.type.ProductRecommendation
import com.welvozo.squishedpea.type.RecommendationInfo

/**
 * Holds only immutable vals, computed once when the object is first accessed; nothing here is
 * mutated or needs calls in a set order.
 */
object ProductRecommendationsQuerySelections {
    /**
     * Selection applied to each product. __typename is requested as a non-null string so the
     * fragment on Product can be matched against its possibleTypes, which hold only Product. The
     * fragment's fields come from productSelections.__root.
     */
    val __productSelectionList = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )

            .build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf("Product")
        )

            .selections(productSelections.__root)
            .build()
    )

    /**
     * Fields of one recommendation entry, every one of them nullable. product nests
     * __productSelectionList, so any change to the product fragment also changes what each
     * recommendation returns.
     */
    val recommendationItemFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "formatted_peapod_id",
            type = GraphQLID.type
        )

            .build(),
        SelectionBuilders.buildCompiledField(
            "itemWeight",
            GraphQLString.type
        ),
        SelectionBuilders.buildCompiledField(
            "prodId",
            GraphQLID.type
        ),
        CompiledField.Builder(
            name = "quantity",
            type = GraphQLInt.type
        )

            .build(),
        CompiledField.Builder(
            name = "score",
            type = GraphQLFloat.type
        )

            .build(),
        CompiledField.Builder(
            name = "product",
            type = Product.type
        )

            .selections(__productSelectionList)
            .build()
    )

    /**
     * recommendations is a nullable list of nullable ProductRecommendation objects, since list()
     * is applied with notNull() on neither the element nor the list.
     */
    val recommendationListFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "recommendations",
            type = ProductRecommendation.type.list()
        )

            .selections(recommendationItemFields)
            .build()
    )

    /**
     * cardNumber, orderId, productId and serviceLocationId are CompiledVariable references that
     * take the operation variables of the same names. recommendationCount is fixed at 20 and
     * recommendationType at SUBSTITUTIONS, so a caller can change neither without editing this
     * list.
     */
    val productRecommendationsFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "productRecommendations",
            type = RecommendationInfo.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "cardNumber",
                    value = CompiledVariable("cardNumber")
                ).build(),
                CompiledArgument.Builder(
                    name = "orderId",
                    value = CompiledVariable("orderId")
                ).build(),
                CompiledArgument.Builder(
                    name = "productId",
                    value = CompiledVariable("productId")
                ).build(),
                CompiledArgument.Builder(
                    name = "recommendationCount",
                    value = 20
                ).build(),
                CompiledArgument.Builder(
                    name = "recommendationType",
                    value = "SUBSTITUTIONS"
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build()
            ))

            .selections(recommendationListFields)
            .build()
    )
}
