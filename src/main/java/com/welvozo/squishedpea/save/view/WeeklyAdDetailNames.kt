package com.welvozo.squishedpea.save.view

import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.databinding.FragmentCouponSearchBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.flow.StateFlow

/*
 * The weekly ad details' and the savings tab's handlers read the ad item, the flyer, the cart update, the
 * order status, the shopper and the coupon search's views under the names of another version of those classes; these are the names,
 * over this version's fields.
 */

/**
 * The deal of a weekly ad item, by which its qualifying products are looked up: the coupon the ad
 * carries, else the product's own code (its UPC, which the product search matches).
 */
val GetWeeklyAdItemsQuery.Product.dealId: String?
    get() = itemCouponsId ?: externalSku

/** The flyer's header, as the analytics name its title: the flyer's name. */
class WeeklyAdHeader(val title: String?)

/** The flyer's period, as the analytics name it: its publication. */
class WeeklyAdPeriod(val periodId: String?)

val StateFlow<GetWeeklyAdFlyersQuery.WeeklyAdFlyer?>.header: WeeklyAdHeader
    get() = WeeklyAdHeader(value?.flyerName)

val StateFlow<GetWeeklyAdFlyersQuery.WeeklyAdFlyer?>.period: WeeklyAdPeriod
    get() = WeeklyAdPeriod(value?.publicationId)

/** The seller of a product; this version's products are the store's own. */
val ProductData.sellerId: String?
    get() = null

/** The status of the shopper's current order, for the cart events. */
class OrderStatusHelper(private val viewModel: OrderStatusViewModel) {
    fun getStatus(): String? = viewModel.currentOrders?.firstOrNull()?.orderInformation?.status
}

val OrderStatusViewModel.orderStatusHelper: OrderStatusHelper
    get() = OrderStatusHelper(this)

/** A product's detail opened for a result ([requestCode]); its other flags keep their defaults. */
@Suppress("UNUSED_PARAMETER")
fun DeeplinkConstant.productDetailUriDefaults(requestCode: Int, productId: String): Uri =
    productDetailUriDefaults(productId)

/**
 * A qualifying product's cart change from the weekly ad details, in the fields this version's update
 * carries: the coupon sequence is the offer (bmsm) id, the unit text the product's size.
 */
@Suppress("UNUSED_PARAMETER")
fun CartItemUpdateData(
    productId: Long,
    quantity: Int,
    sequence: Int,
    couponId: String?,
    couponSequence: String?,
    position: Int,
    sellerId: String? = null,
    type: AddToCartSourceType,
    productName: String? = null,
    imagePath: ProductData.ImageUrl? = null,
    price: Double? = null,
    unitPrice: Double? = null,
    unitReferenceText: String? = null,
    maxQuantityLimit: Int? = null,
): CartItemUpdateData = CartItemUpdateData(
    productId = productId,
    quantity = quantity,
    couponId = couponId?.takeIf { it.isNotEmpty() },
    bmsmId = couponSequence?.takeIf { it.isNotEmpty() },
    position = position,
    productName = productName,
    price = price,
    size = unitReferenceText,
    maxQuantity = maxQuantityLimit,
    isAddToCartEvent = quantity > 0,
    addToCartSourceType = type,
    imageUrl = imagePath?.url ?: imagePath?.defaultImage,
)

/** The signed-in shopper's customer id, for the coupon events ("" for a guest or outside the app's activity). */
fun Utility.getCustomerId(context: Context): String =
    (context as? MainActivity)?.getViewModel()?.user?.customerId.orEmpty()

/** The coupon search screen's history list and title, under the names its observer reads them by. */
val FragmentCouponSearchBinding.listSearchHistoryCards: RecyclerView
    get() = searchHistoryList

val FragmentCouponSearchBinding.txtSearchHistoryTitle: TextView
    get() = txtViewSearchHistoryTitle
