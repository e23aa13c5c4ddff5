package com.welvozo.squishedpea.cart.data.model.dataclass

/**
 * A cart change held back until the shopper confirms it (e.g. removing the last item of a placed
 * order cancels that order); it is sent once the confirmation dialog's confirm button is pressed.
 */
data class UpdateCartRequest(
    val productId: Long,
    val quantity: Int,
)
