/*
 * Defines a GraphQL query that reads the promo-code adjustments of one basket, in the form the
 * Apollo runtime expects. The runtime takes the request text from document(), along with id() and
 * name(). serializeVariables writes basketId through the variables adapter. adapter() reads the
 * reply into Data, whose OrderAdjustment holds a code and a list of Adjustment entries, and
 * rootField() gives the same selection set rooted at the schema Query type. Every property is a
 * val, so an instance never changes after it is built.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetPromoCodeForCurrentOrderQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetPromoCodeForCurrentOrderQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetPromoCodeForCurrentOrderQuerySelections
import com.welvozo.squishedpea.type.OrderAdjustment
import com.welvozo.squishedpea.type.OrderAdjustmentCode

data class GetPromoCodeForCurrentOrderQuery(
    val basketId: String
) : Query<GetPromoCodeForCurrentOrderQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetPromoCodeForCurrentOrderQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetPromoCodeForCurrentOrderQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetPromoCodeForCurrentOrderQuerySelections.promoCodeQuery)
        .build()

    companion object {
        const val OPERATION_ID: String = "41c95d8b0de32b1d8b30f929d1154db1354fd60637e5a2a0ee3c633dc65b95c6"

        // ${'$'} produces a literal dollar sign, so $basketId reaches the server as a GraphQL
        // variable instead of being read as a Kotlin template. adjustmentType is fixed to
        // "PromoCode" in the text, so only basketId varies between requests.
        const val OPERATION_DOCUMENT: String = "query getPromoCodeForCurrentOrder(${'$'}basketId: String!) { orderAdjustment(adjustmentType: \"PromoCode\", basketId: ${'$'}basketId) { adjustments { displayText value redeemCode isUserPromo } code } }"

        const val OPERATION_NAME: String = "getPromoCodeForCurrentOrder"
    }

    data class Data(
        val orderAdjustment: OrderAdjustment?
    ) : Query.Data

    /**
     * Inside this class, OrderAdjustment names this nested class rather than the imported type of
     * the same name, so Data.orderAdjustment is read into it. The adjustments list and each of its
     * entries may be null.
     */
    data class OrderAdjustment(
        val adjustments: List<Adjustment?>?,
        val code: OrderAdjustmentCode?
    )

    data class Adjustment(
        val displayText: String?,
        val value: Double?,
        val redeemCode: String?,
        val isUserPromo: Boolean?
    )
}
