/*
 * Models the payment methods query, whose one root field, paymentMethods, is a list of
 * PaymentOption entries that may be an EbtCard, a PaymentCard or a BankAccount. Every entry
 * carries __typename, and three type-conditioned fragments add the fields for its concrete kind,
 * so which field set applies is decided per entry at read time. Lists are declared leaf first:
 * both address lists come before the card lists that embed them, and all card lists come before
 * paymentOptionSelections, because object properties initialize top to bottom.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.PaymentOption
import com.welvozo.squishedpea.type.UserAddress

object PaymentMethodQuerySelections {

    /**
     * Address fields for an EBT card. The content matches paymentAddressSelections and the profile
     * query's address list, but each is its own list, so editing one leaves the others unchanged.
     */
    val ebtAddressSelections = listOf(
        CompiledField.Builder(
            name = "firstName",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "lastName",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "addressLine1",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "addressLine2",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "state",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "zip",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "phone",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Fields read for an EbtCard entry. active, capsId, paymentMethod, primaryAccount and
     * maskedAccountNumber are declared non-null, while address is nullable and, when present, is
     * read through ebtAddressSelections. Unlike paymentCardFields, no card type, issuer or expiry
     * is selected.
     */
    val ebtCardFields = listOf(
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "capsId",
            type = GraphQLInt.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "paymentMethod",
            type = PaymentMethod.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "primaryAccount",
            type = GraphQLBoolean.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "maskedAccountNumber",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "address",
            type = UserAddress.type,
        )
            .selections(ebtAddressSelections)
            .build(),
    )

    /**
     * Address fields for a PaymentCard. Because this is a separate list, it can change without
     * affecting ebtAddressSelections, even though both hold the same eight strings today.
     */
    val paymentAddressSelections = listOf(
        CompiledField.Builder(
            name = "firstName",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "lastName",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "addressLine1",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "addressLine2",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "state",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "zip",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "phone",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Fields read for a PaymentCard entry. Eight of the twelve are declared non-null, among them
     * creditCardIssuer, creditCardExpired and creditCardExpiration. cardType, nickname,
     * nameOnCreditCard and address may be null.
     */
    val paymentCardFields = listOf(
        CompiledField.Builder(
            name = "capsId",
            type = GraphQLInt.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "cardType",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "nickname",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "creditCardIssuer",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "maskedAccountNumber",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "primaryAccount",
            type = GraphQLBoolean.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "paymentMethod",
            type = PaymentMethod.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "creditCardExpired",
            type = GraphQLBoolean.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "creditCardExpiration",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "nameOnCreditCard",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "address",
            type = UserAddress.type,
        )
            .selections(paymentAddressSelections)
            .build(),
    )

    /**
     * These are read only when __typename is BankAccount. No address is selected for this type,
     * and bankName and partnerPaymentMethodId are the nullable fields.
     */
    val bankAccountFields = listOf(
        CompiledField.Builder(
            name = "capsId",
            type = GraphQLInt.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "bankName",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "maskedAccountNumber",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "bankRoutingNumber",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "primaryAccount",
            type = GraphQLBoolean.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "paymentMethod",
            type = PaymentMethod.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "partnerPaymentMethodId",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * __typename comes first and is non-null because each fragment's possibleTypes is matched
     * against it. For example, an entry whose __typename is "PaymentCard" gets capsId,
     * creditCardIssuer and the rest of paymentCardFields, while ebtCardFields and
     * bankAccountFields are skipped for that entry. A typename outside the three names leaves only
     * __typename selected.
     */
    val paymentOptionSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EbtCard",
            possibleTypes = listOf(
                "EbtCard",
            ),
        )
            .selections(ebtCardFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PaymentCard",
            possibleTypes = listOf(
                "PaymentCard",
            ),
        )
            .selections(paymentCardFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "BankAccount",
            possibleTypes = listOf(
                "BankAccount",
            ),
        )
            .selections(bankAccountFields)
            .build(),
    )

    /**
     * The type is PaymentOption.type.list().notNull(): the list itself is non-null, but its
     * elements are not wrapped in notNull. An empty list is therefore valid, and single entries
     * may be null.
     */
    val paymentMethodsSelections = listOf(
        CompiledField.Builder(
            name = "paymentMethods",
            type = PaymentOption.type.list().notNull(),
        )
            .selections(paymentOptionSelections)
            .build(),
    )
}
