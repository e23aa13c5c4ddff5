/*
 * Builds the compiled selection tree that Apollo Kotlin uses for the bonus offers query: one root
 * field, loyaltyOffersV2, which takes four variable arguments and selects a flat set of scalar
 * fields on each offer. Apollo walks these lists, for example in the normalized cache, which keys
 * the root field by its argument values. offerFields is declared first because
 * loyaltyOffersSelections reads it, and object properties initialize top to bottom.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.LoyaltyOffer

object GetBonusOffersListQuerySelections {
    /**
     * Scalar fields read from each LoyaltyOffer. Only id is declared non-null, so any other field
     * may be null in a response. Dates such as startDate, endDate and activationEndDate are plain
     * strings here. progress, rewardValue and maxDiscount are floats, while goal and
     * percentComplete are integers.
     */
    @JvmField
    val offerFields: List<CompiledField> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "name", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "description", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "title", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "startDate", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "endDate", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "optedIn", type = GraphQLBoolean.type).build(),
      CompiledField.Builder(name = "progress", type = GraphQLFloat.type).build(),
      CompiledField.Builder(name = "unit", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "goal", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "percentComplete", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "redeemValue", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "rewardType", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "rewardValue", type = GraphQLFloat.type).build(),
      CompiledField.Builder(name = "maxDiscount", type = GraphQLFloat.type).build(),
      CompiledField.Builder(name = "pointDisplay", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "free", type = GraphQLBoolean.type).build(),
      CompiledField.Builder(name = "legalText", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "offerType", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "imageUrl", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "earnValue", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "header", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "limitsReached", type = GraphQLBoolean.type).build(),
      CompiledField.Builder(name = "activationEndDate", type = GraphQLString.type).build()
    )

    @JvmField
    val loyaltyOffersSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "loyaltyOffersV2", type = LoyaltyOffer.type.list()
      ).apply {
        // Each argument is a CompiledVariable, so its value comes from the operation variable of
        // the same name when the query runs. Two calls that differ only in, say, orderId are
        // therefore cached as distinct fields.
        this.arguments(
          listOf(
            CompiledArgument.Builder(
              name = "cardNumber",
              value = CompiledVariable("cardNumber")
            ).build(), CompiledArgument.Builder(
              name = "offerType",
              value = CompiledVariable("offerType")
            ).build(), CompiledArgument.Builder(
              name = "orderId",
              value = CompiledVariable("orderId")
            ).build(), CompiledArgument.Builder(
              name = "serviceLocationId",
              value = CompiledVariable("serviceLocationId")
            ).build()
          )
        )
        // Applies the same offer fields to every element of the returned list.
        this.selections(offerFields)

      }.build()
      )
}
