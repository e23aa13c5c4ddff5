package com.welvozo.squishedpea.orderstatus.di.model

/**
 * How much of an ordered item could not be picked.
 */
class OutOfStockReport {
    var quantity: Int? = null
    var missingQuantity: String? = null
}
