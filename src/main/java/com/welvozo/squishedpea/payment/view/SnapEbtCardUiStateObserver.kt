package com.welvozo.squishedpea.payment.view

/**
 * The add-SNAP-EBT-card form's submit state: while a card is being submitted (true) the add button
 * is off, so the card is not sent twice.
 */
class SnapEbtCardUiStateObserver(private val fragment: PaymentAddSnapEbtCard) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment._binding?.btnAddCard?.isEnabled = value != true
    }
}
