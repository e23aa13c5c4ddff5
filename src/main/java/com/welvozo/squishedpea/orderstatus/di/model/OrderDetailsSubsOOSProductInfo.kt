package com.welvozo.squishedpea.orderstatus.di.model

/**
 * Rows of the order status screen's substitutions and out-of-stock list: a header, then the
 * substituted products, then a header and the out-of-stock items.
 */
sealed class OrderDetailsSubsOOSProductInfo {

    class SubstitutionsHeader : OrderDetailsSubsOOSProductInfo() {
        var title: String = ""
    }

    /** An ordered product and the product put in its place. */
    class OrderDetailProducts : OrderDetailsSubsOOSProductInfo() {
        var imageUrl: String = ""
        var isWeighted: Boolean? = null
        var productId: String = ""
        var name: String = ""
        var size: String = ""
        var displaySize: String? = null
        var displayUnit: String? = null
        var displayLabel: String? = null
        var quantity: Int? = null
        var upc: String = ""
        var price: String? = null
        var regularPrice: String? = null
        var unitOfMeasure: String? = null
        var unitPrice: String? = null
        var substitutedProduct: SubstitutedProducts = SubstitutedProducts()
    }

    object OutOfStockHeader : OrderDetailsSubsOOSProductInfo()

    /** An ordered product that could not be picked. */
    class OutOfStockInfo : OrderDetailsSubsOOSProductInfo() {
        var price: String? = null
        var regularPrice: String? = null
        var unitOfMeasure: String? = null
        var unitPrice: String? = null
        var imageUrl: String? = null
        var isWeighted: Boolean? = null
        var productId: String? = null
        var name: String? = null
        var size: String? = null
        var displaySize: String? = null
        var displayUnit: String? = null
        var displayLabel: String? = null
        var quantity: Int? = null
        var outOfStockReport: OutOfStockReport? = null
        var upc: String? = null
    }
}
