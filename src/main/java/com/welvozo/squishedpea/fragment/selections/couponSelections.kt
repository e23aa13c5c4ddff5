/*
 * Lists the eleven fields selected on a product display coupon, applied inside
 * productSelections.couponFields through an inline fragment on ProductDisplayCoupon.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString

object couponSelections {
  /**
   * productSelections.availableDisplayCouponsFields repeats these same fields in the same order
   * instead of referencing this list. A field added or removed here must be changed there too to
   * keep single and listed coupons alike. Dates come back as strings, multiQty as an integer and
   * maxDiscount as a float.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "clippingRequired",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "promotionType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "multiQty",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "maxDiscount",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "targeted",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "loaded",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "startDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "endDate",
        type = GraphQLString.type
      ).build()
  )
}
