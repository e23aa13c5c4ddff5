/*
 * Reads the current order's delivery instructions, unattended-delivery flag, driver tip and
 * preferred payment option in one query that has no variables. With no variables the class holds
 * no state: serializeVariables writes nothing, and equality depends on the class alone. The
 * payment option is a polymorphic field resolved with __typename and two inline fragments.
 * adapter() reads it into PreferredPaymentOption, which has one nullable property for each
 * concrete type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetOrderQuery_ResponseAdapter
import com.welvozo.squishedpea.selections.GetOrderQuerySelections
import com.welvozo.squishedpea.type.PaymentMethod

/**
 * A plain class rather than a data class, because a data class needs at least one constructor
 * property.
 */
class GetOrderQuery : Query<GetOrderQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the document declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        
    }

    override fun adapter(): ObjectAdapter<Data> = GetOrderQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetOrderQuerySelections.__root)
        .build()

    /**
     * With no fields, any two GetOrderQuery instances are equal and share one hash code. This
     * matches what a data class gives for equal variables.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "d73469b9bb6dcc698c587b7ea9ac30226bf0dee0a4c045f817376d12076a25db"

        // __typename is requested so the reply names the payment option's concrete type. Fields
        // under ... on BankAccount come back only for a BankAccount, and those under ... on
        // PaymentCard only for a PaymentCard.
        const val OPERATION_DOCUMENT: String = "query getOrder { order { deliveryInstructions isUnattendedDelivery driverTip preferredPaymentOption { __typename ... on BankAccount { id paymentMethod accountNumber routingNumber } ... on PaymentCard { id paymentMethod zipCode expirationText cardNumber isRetry expirationDate } } } }"

        const val OPERATION_NAME: String = "getOrder"
    }

    data class Data(
        val order: Order?
    ) : Query.Data

    data class Order(
        val deliveryInstructions: String?,
        val isUnattendedDelivery: Boolean?,
        val driverTip: Double?,
        val preferredPaymentOption: PreferredPaymentOption?
    )

    /**
     * __typename is non-null. onBankAccount and onPaymentCard are both nullable, so for a
     * BankAccount option onPaymentCard is expected to be null, and the reverse.
     */
    data class PreferredPaymentOption(
        val __typename: String,
        val onBankAccount: OnBankAccount?,
        val onPaymentCard: OnPaymentCard?
    )

    /**
     * id and paymentMethod are non-null here and in OnPaymentCard. The account and card details
     * themselves are nullable.
     */
    data class OnBankAccount(
        val id: Int,
        val paymentMethod: PaymentMethod,
        val accountNumber: String?,
        val routingNumber: String?
    )

    data class OnPaymentCard(
        val id: Int,
        val paymentMethod: PaymentMethod,
        val zipCode: String?,
        val expirationText: String?,
        val cardNumber: String?,
        val isRetry: Boolean?,
        val expirationDate: String?
    )
}
