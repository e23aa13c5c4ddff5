/*
 * Fetches the savings breakdown for one basket: seven totals plus six lists of display items,
 * where each entry carries a description and an amount. basketId is the only variable.
 * calculateInStore: true and paymentMethod: CARD are fixed inside the document, so changing them
 * means editing OPERATION_DOCUMENT rather than the constructor. Apollo writes the variable through
 * SavingsDetailsQuery_VariablesAdapter and parses the orderSavings object into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SavingsDetailsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.SavingsDetailsQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.SavingsDetailsQuerySelections

data class SavingsDetailsQuery(
    val basketId: String
) : Query<SavingsDetailsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SavingsDetailsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = SavingsDetailsQuery_ResponseAdapter.Data.obj()

    /**
     * The root data field uses SavingsDetailsQuerySelections.rootSelections, which must list the
     * same orderSavings fields as the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = SavingsDetailsQuerySelections.rootSelections)
        .build()

    companion object {
        const val OPERATION_ID: String = "f23935667078fa33a96c96919db81b7e045bc5cfe7563624806d1217bbd56ac0"

        // Each list selects __typename plus an inline fragment on SavingDisplayItem, so
        // description and amount are requested only for entries of that type.
        const val OPERATION_DOCUMENT: String = "query savingsDetails(${'$'}basketId: String!) { orderSavings(basketId: ${'$'}basketId, calculateInStore: true, paymentMethod: CARD) { couponSavings weeklySavingsTotal buyMoreSaveMoreSavingsTotal promotionSavingsTotal inStoreCouponSavings appliedSavingsAmount expiringSavingsAmount expiringCoupons { __typename ... on SavingDisplayItem { description amount } } appliedCoupons { __typename ... on SavingDisplayItem { description amount } } promotionSavings { __typename ... on SavingDisplayItem { description amount } } weeklySavingsItems { __typename ... on SavingDisplayItem { description amount } } buyMoreSaveMoreSavingsItems { __typename ... on SavingDisplayItem { description amount } } inStoreCoupons { __typename ... on SavingDisplayItem { description amount } } } }"

        const val OPERATION_NAME: String = "savingsDetails"
    }

    data class Data(
        val orderSavings: OrderSaving?
    ) : Query.Data

    /**
     * Every total and every list may be null, and so may each list entry. Reading the first
     * applied coupon's amount, for example, goes
     * data.orderSavings?.appliedCoupons?.firstOrNull()?.onSavingDisplayItem?.amount.
     */
    data class OrderSaving(
        val couponSavings: Double?,
        val weeklySavingsTotal: Double?,
        val buyMoreSaveMoreSavingsTotal: Double?,
        val promotionSavingsTotal: Double?,
        val inStoreCouponSavings: Double?,
        val appliedSavingsAmount: Double?,
        val expiringSavingsAmount: Double?,
        val expiringCoupons: List<ExpiringCoupon?>?,
        val appliedCoupons: List<AppliedCoupon?>?,
        val promotionSavings: List<PromotionSaving?>?,
        val weeklySavingsItems: List<WeeklySavingsItem?>?,
        val buyMoreSaveMoreSavingsItems: List<BuyMoreSaveMoreSavingsItem?>?,
        val inStoreCoupons: List<InStoreCoupon?>?
    )

    /**
     * Each list gets its own wrapper and its own OnSavingDisplayItem class. The suffix counts up
     * in document order, from no suffix on expiringCoupons, through 1 for appliedCoupons, to 5 for
     * inStoreCoupons.
     */
    data class InStoreCoupon(
        val __typename: String,
        val onSavingDisplayItem: OnSavingDisplayItem5?
    )

    /**
     * Has the same shape as the other five OnSavingDisplayItem classes yet is a distinct type, so
     * shared display code must map each one or read its two fields directly.
     */
    data class OnSavingDisplayItem5(
        val description: String?,
        val amount: Double?
    )

    data class BuyMoreSaveMoreSavingsItem(
        val __typename: String,
        val onSavingDisplayItem: OnSavingDisplayItem4?
    )

    data class OnSavingDisplayItem4(
        val description: String?,
        val amount: Double?
    )

    data class WeeklySavingsItem(
        val __typename: String,
        val onSavingDisplayItem: OnSavingDisplayItem3?
    )

    data class OnSavingDisplayItem3(
        val description: String?,
        val amount: Double?
    )

    data class PromotionSaving(
        val __typename: String,
        val onSavingDisplayItem: OnSavingDisplayItem2?
    )

    data class OnSavingDisplayItem2(
        val description: String?,
        val amount: Double?
    )

    data class AppliedCoupon(
        val __typename: String,
        val onSavingDisplayItem: OnSavingDisplayItem1?
    )

    data class OnSavingDisplayItem1(
        val description: String?,
        val amount: Double?
    )

    /**
     * onSavingDisplayItem is nullable because the inline fragment applies only to
     * SavingDisplayItem; __typename tells which type the entry is.
     */
    data class ExpiringCoupon(
        val __typename: String,
        val onSavingDisplayItem: OnSavingDisplayItem?
    )

    data class OnSavingDisplayItem(
        val description: String?,
        val amount: Double?
    )
}
