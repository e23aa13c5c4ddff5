package com.welvozo.squishedpea.orderstatus.di.model

import com.welvozo.squishedpea.type.SubRejectCode

/**
 * The product a shopper put in place of an ordered one, as the order status screen shows it.
 * [subRejectCode] is the customer's answer (approved, rejected or none yet) and [errorCode] the
 * error of the last approve/decline request, empty when there was none.
 */
class SubstitutedProducts {
    var imageUrl: String = ""
    var productId: String = ""
    var name: String = ""
    var quantity: Int? = null
    var approvedQuantity: Int? = null
    var rejectedQuantity: Int? = null
    var maxQuantity: Int? = null
    var size: String = ""
    var displaySize: String? = null
    var displayUnit: String? = null
    var displayLabel: String? = null
    var subRejectCode: SubRejectCode? = null
    var rejectReason: String = ""
    var errorCode: String? = null
    var price: String? = null
    var regularPrice: String? = null
    var unitOfMeasure: String? = null
    var unitPrice: String? = null
}
