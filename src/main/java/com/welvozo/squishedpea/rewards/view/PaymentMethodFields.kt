package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.PaymentMethodQuery
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails

/*
 * The rewards card reads the payment methods query's fields, and the payment details made from
 * them, under the names of another version of the query: the caps id as id, the last four digits
 * of the masked number, the primary account as the default one, the card's billing address lines.
 * Parts this query does not select (country) read as absent.
 */

val PaymentMethodQuery.OnBankAccount.id: Int get() = capsId
val PaymentMethodQuery.OnBankAccount.lastFourDigits: String get() = maskedAccountNumber.takeLast(4)
val PaymentMethodQuery.OnBankAccount.nameOnAccount: String? get() = bankName
val PaymentMethodQuery.OnBankAccount.isDefault: Boolean get() = primaryAccount

val PaymentMethodQuery.OnPaymentCard.id: Int get() = capsId
val PaymentMethodQuery.OnPaymentCard.lastFourDigits: String get() = maskedAccountNumber.takeLast(4)
val PaymentMethodQuery.OnPaymentCard.nameOnCard: String? get() = nameOnCreditCard
val PaymentMethodQuery.OnPaymentCard.expirationDate: String get() = creditCardExpiration
val PaymentMethodQuery.OnPaymentCard.billingAddress: PaymentMethodQuery.Address1? get() = address
val PaymentMethodQuery.OnPaymentCard.enabled: Boolean get() = active
val PaymentMethodQuery.OnPaymentCard.isDefault: Boolean get() = primaryAccount

val PaymentMethodQuery.Address1.address1: String? get() = addressLine1
val PaymentMethodQuery.Address1.address2: String? get() = addressLine2
val PaymentMethodQuery.Address1.postalCode: String? get() = zip
val PaymentMethodQuery.Address1.country: String? get() = null

val PaymentMethodDetails.accountNumber: String get() = number
val PaymentMethodDetails.lastFourDigits: String get() = number.takeLast(4)
val PaymentMethodDetails.ownerName: String get() = bankName
