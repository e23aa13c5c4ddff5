/*
 * Wraps a nullable list of possibly null payment methods from PaymentMethodQuery.
 */
package com.welvozo.squishedpea.payment.data.dataclass

import com.welvozo.squishedpea.PaymentMethodQuery.PaymentMethod

data class PaymentMethodList(val paymentMethodList: List<PaymentMethod?>?)
