package com.welvozo.squishedpea.payment.view.adapter

import com.welvozo.squishedpea.PaymentMethodQuery

/*
 * The payment list reads the payment methods query's fields under the names of another version of
 * the query: the caps id as id, the masked number as number, the billing address's lines as
 * address/buildingDescription and its zip as postalCode. The address parts that this query does
 * not select (name, country, building area) and the card reference read as absent.
 */

val PaymentMethodQuery.OnEbtCard.id: Int get() = capsId
val PaymentMethodQuery.OnEbtCard.number: String get() = maskedAccountNumber

val PaymentMethodQuery.OnBankAccount.id: Int get() = capsId
val PaymentMethodQuery.OnBankAccount.number: String get() = maskedAccountNumber
val PaymentMethodQuery.OnBankAccount.bankAccountNumber: String get() = maskedAccountNumber

val PaymentMethodQuery.OnPaymentCard.id: Int get() = capsId
val PaymentMethodQuery.OnPaymentCard.number: String get() = maskedAccountNumber
val PaymentMethodQuery.OnPaymentCard.isExpired: Boolean get() = creditCardExpired
val PaymentMethodQuery.OnPaymentCard.expirationDate: String get() = creditCardExpiration
val PaymentMethodQuery.OnPaymentCard.cardReference: String get() = ""
val PaymentMethodQuery.OnPaymentCard.isPrimary: Boolean get() = primaryAccount

val PaymentMethodQuery.Address.address: String? get() = addressLine1
val PaymentMethodQuery.Address.postalCode: String? get() = zip
val PaymentMethodQuery.Address.buildingDescription: String? get() = addressLine2
val PaymentMethodQuery.Address.addressName: String? get() = null
val PaymentMethodQuery.Address.countryCode: String? get() = null
val PaymentMethodQuery.Address.buildingAreaName: String? get() = null

val PaymentMethodQuery.Address1.address: String? get() = addressLine1
val PaymentMethodQuery.Address1.postalCode: String? get() = zip
val PaymentMethodQuery.Address1.buildingDescription: String? get() = addressLine2
val PaymentMethodQuery.Address1.addressName: String? get() = null
val PaymentMethodQuery.Address1.countryCode: String? get() = null
val PaymentMethodQuery.Address1.buildingAreaName: String? get() = null
