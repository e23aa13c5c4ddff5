/*
 * Fetches the list of payment methods with a GraphQL query that takes no variables, and maps each
 * entry to one of three shapes chosen by its __typename: EbtCard, PaymentCard or BankAccount.
 * Apollo calls id(), document() and name() to build the request, and serializeVariables to write
 * its variables, which here are empty. It then calls adapter() to parse the response's data object
 * into Data, while rootField() describes the same selection tree. The nested data classes follow
 * the document's selections field by field and in the same order.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.PaymentMethodQuery_ResponseAdapter
import com.welvozo.squishedpea.selections.PaymentMethodQuerySelections

/**
 * Holds no state, so every instance asks for exactly the same data; equals and hashCode below rely
 * on that.
 */
class PaymentMethodQuery : Query<PaymentMethodQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The document declares no variables, so this writes nothing.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        
    }

    override fun adapter(): ObjectAdapter<Data> = PaymentMethodQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = PaymentMethodQuerySelections.paymentMethodsSelections)
        .build()

    /**
     * Any two instances are equal because the class has no properties, and hashCode uses the class
     * alone so that equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        // Apollo can send this id in place of the full text for persisted-query lookup, so a
        // server that resolves ids pairs it with OPERATION_DOCUMENT; keep the two in step when
        // either changes.
        const val OPERATION_ID: String = "4488101a44d84fe5c027196353483e4c36b684b11218dab9ea8183acb1b6a3d7"

        const val OPERATION_DOCUMENT: String = "query paymentMethod { paymentMethods { __typename ... on EbtCard { active capsId paymentMethod primaryAccount maskedAccountNumber address { firstName lastName addressLine1 addressLine2 city state zip phone } } ... on PaymentCard { capsId active cardType nickname creditCardIssuer maskedAccountNumber primaryAccount paymentMethod creditCardExpired creditCardExpiration nameOnCreditCard address { firstName lastName addressLine1 addressLine2 city state zip phone } } ... on BankAccount { capsId active bankName maskedAccountNumber bankRoutingNumber primaryAccount paymentMethod partnerPaymentMethodId } } }"

        const val OPERATION_NAME: String = "paymentMethod"
    }

    /**
     * The list itself is never null, but any entry in it may be, so callers skip null entries
     * before reading one.
     */
    data class Data(
        val paymentMethods: List<PaymentMethod?>
    ) : Query.Data

    /**
     * The document spreads one inline fragment per concrete type, so for an entry whose __typename
     * is PaymentCard only onPaymentCard's fields are requested; read __typename, or test each On*
     * property for null, to learn which shape arrived.
     */
    data class PaymentMethod(
        val __typename: String,
        val onEbtCard: OnEbtCard?,
        val onPaymentCard: OnPaymentCard?,
        val onBankAccount: OnBankAccount?
    )

    /**
     * partnerPaymentMethodId is the only property with a default, so code that builds this by hand
     * may leave it out and gets null.
     */
    data class OnBankAccount(
        val capsId: Int,
        val active: Boolean,
        val bankName: String?,
        val maskedAccountNumber: String,
        val bankRoutingNumber: String,
        val primaryAccount: Boolean,
        val paymentMethod: com.welvozo.squishedpea.type.PaymentMethod,
        val partnerPaymentMethodId: String? = null
    )

    data class OnPaymentCard(
        val capsId: Int,
        val active: Boolean,
        val cardType: String?,
        val nickname: String?,
        val creditCardIssuer: String,
        val maskedAccountNumber: String,
        val primaryAccount: Boolean,
        val paymentMethod: com.welvozo.squishedpea.type.PaymentMethod,
        val creditCardExpired: Boolean,
        val creditCardExpiration: String,
        val nameOnCreditCard: String?,
        val address: Address1?
    )

    /**
     * Has the same eight nullable fields as Address but belongs to the PaymentCard fragment, so
     * values of one type do not assign to the other without copying.
     */
    data class Address1(
        val firstName: String?,
        val lastName: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val state: String?,
        val zip: String?,
        val phone: String?
    )

    data class OnEbtCard(
        val active: Boolean,
        val capsId: Int,
        val paymentMethod: com.welvozo.squishedpea.type.PaymentMethod,
        val primaryAccount: Boolean,
        val maskedAccountNumber: String,
        val address: Address?
    )

    data class Address(
        val firstName: String?,
        val lastName: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val state: String?,
        val zip: String?,
        val phone: String?
    )
}
