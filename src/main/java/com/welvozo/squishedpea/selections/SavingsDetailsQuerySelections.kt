/*
 * Describes the orderSavings query as Apollo compiled fields. The root field selects seven float
 * totals and six lists of saving items. Each list uses its own selection set, but every set is
 * built identically: a non-null __typename plus a fragment on SavingDisplayItem that reuses the
 * shared savingsLineItemSelections root fields. Data flows from rootSelections through
 * savingsDetailFields down to those per-list sets, so the sets are declared first.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.fragment.selections.savingsLineItemSelections
import com.welvozo.squishedpea.type.BuyMoreSaveMoreItem
import com.welvozo.squishedpea.type.CouponDisplayItem
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.OrderSavings
import com.welvozo.squishedpea.type.PromotionSavingItem
import com.welvozo.squishedpea.type.WeeklySavingsItem

object SavingsDetailsQuerySelections {
    /**
     * __typename is non-null because Apollo reads it to decide whether the fragment applies to
     * each item: an item whose __typename is WeeklySavingsItem matches possibleTypes and gets the
     * shared line-item fields, while a type outside the four listed would receive only __typename.
     */
    val expiringCouponSelections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "SavingDisplayItem",
            possibleTypes = listOf("CouponDisplayItem", "WeeklySavingsItem", "BuyMoreSaveMoreItem", "PromotionSavingItem")
        ).selections(savingsLineItemSelections.__root).build()
    )

    /**
     * Kept as a separate list, built the same way as expiringCouponSelections, so either list's
     * selections can change without affecting the other.
     */
    val appliedCouponSelections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "SavingDisplayItem",
            possibleTypes = listOf("CouponDisplayItem", "WeeklySavingsItem", "BuyMoreSaveMoreItem", "PromotionSavingItem")
        ).selections(savingsLineItemSelections.__root).build()
    )

    /**
     * Same shape as the other item sets; the possibleTypes list names all four concrete saving
     * types even though the field using it is typed as PromotionSavingItem.
     */
    val promotionSavingSelections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "SavingDisplayItem",
            possibleTypes = listOf("CouponDisplayItem", "WeeklySavingsItem", "BuyMoreSaveMoreItem", "PromotionSavingItem")
        ).selections(savingsLineItemSelections.__root).build()
    )

    /**
     * Same __typename plus SavingDisplayItem fragment shape as the other item sets, attached to
     * weeklySavingsItems.
     */
    val weeklySavingsSelections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "SavingDisplayItem",
            possibleTypes = listOf("CouponDisplayItem", "WeeklySavingsItem", "BuyMoreSaveMoreItem", "PromotionSavingItem")
        ).selections(savingsLineItemSelections.__root).build()
    )

    /**
     * Same shape as the other item sets, attached to buyMoreSaveMoreSavingsItems.
     */
    val buyMoreSaveMoreSelections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "SavingDisplayItem",
            possibleTypes = listOf("CouponDisplayItem", "WeeklySavingsItem", "BuyMoreSaveMoreItem", "PromotionSavingItem")
        ).selections(savingsLineItemSelections.__root).build()
    )

    /**
     * Same shape as the other item sets, attached to inStoreCoupons; three of the six lists
     * (expiring, applied and in-store) share the CouponDisplayItem element type.
     */
    val inStoreCouponSelections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "SavingDisplayItem",
            possibleTypes = listOf("CouponDisplayItem", "WeeklySavingsItem", "BuyMoreSaveMoreItem", "PromotionSavingItem")
        ).selections(savingsLineItemSelections.__root).build()
    )

    /**
     * The seven scalar totals are nullable floats, and each list wraps a nullable item type with
     * list(), so both the list and its elements may be null. This property references all six item
     * sets above, so it must stay declared after them.
     */
    val savingsDetailFields = listOf(
        CompiledField.Builder("couponSavings", GraphQLFloat.type).build(),
        SelectionBuilders.buildCompiledField("weeklySavingsTotal",GraphQLFloat.type),
        SelectionBuilders.buildCompiledField("buyMoreSaveMoreSavingsTotal",GraphQLFloat.type),
        CompiledField.Builder("promotionSavingsTotal", GraphQLFloat.type).build(),
        CompiledField.Builder("inStoreCouponSavings", GraphQLFloat.type).build(),
        SelectionBuilders.buildCompiledField("appliedSavingsAmount",GraphQLFloat.type),
        SelectionBuilders.buildCompiledField("expiringSavingsAmount",GraphQLFloat.type),
        CompiledField.Builder("expiringCoupons", CouponDisplayItem.type.list())
            .selections(expiringCouponSelections).build(),
        CompiledField.Builder("appliedCoupons", CouponDisplayItem.type.list())
            .selections(appliedCouponSelections).build(),
        CompiledField.Builder("promotionSavings", PromotionSavingItem.type.list())
            .selections(promotionSavingSelections).build(),
        CompiledField.Builder("weeklySavingsItems", WeeklySavingsItem.type.list())
            .selections(weeklySavingsSelections).build(),
        CompiledField.Builder("buyMoreSaveMoreSavingsItems", BuyMoreSaveMoreItem.type.list())
            .selections(buyMoreSaveMoreSelections).build(),
        CompiledField.Builder("inStoreCoupons", CouponDisplayItem.type.list())
            .selections(inStoreCouponSelections).build(),
    )

    /**
     * Only basketId comes from an operation variable; calculateInStore is fixed to true and
     * paymentMethod to the string CARD. Because they are literals, callers cannot change them, and
     * they are part of this field's arguments every time the cache key is computed.
     */
    val rootSelections = listOf(
        CompiledField.Builder("orderSavings", OrderSavings.type)
            .arguments(listOf(
                CompiledArgument.Builder("basketId", CompiledVariable("basketId")).build(),
                CompiledArgument.Builder(name = "calculateInStore", value = true).build(),
                CompiledArgument.Builder(name = "paymentMethod", value = "CARD").build(),
            ))
            .selections(savingsDetailFields)
            .build()
    )

}
