/*
 * Models the states of an add-card operation: in progress, or finished with a success or failure
 * message.
 */
package com.welvozo.squishedpea.payment.data.dataclass

sealed class AddCardStatus {
    object InProgress : AddCardStatus()
    data class SUCCESS(val msg: String) : AddCardStatus()
    data class FAILURE(val msg: String) : AddCardStatus()
}
