package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment

/** The product fields a cart change lists (selections in cartProductSelections). */
data class CartProduct(
  val prodId: Int?,
  val name: String?,
  val size: String?,
  val price: Double?,
  val regularPrice: Double?,
  val unitPrice: Double?,
  val unitMeasure: String?,
  val image: Image?,
  val brand: String?
) : Fragment.Data {
  data class Image(
    val small: String?,
    val medium: String?
  )
}
