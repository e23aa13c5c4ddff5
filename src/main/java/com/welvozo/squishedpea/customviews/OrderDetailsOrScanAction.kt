/*
 * Packs two unrelated callbacks into one class by reusing fields. The order and widget fields hold
 * either an order and a widget or a React module and a promise, depending on which constructor
 * ran. Only the module constructor takes a caseIndex; the order constructor fixes it at 0.
 */
package com.welvozo.squishedpea.customviews

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.welvozo.squishedpea.home.helper.OrderStatusModulesAnalyticsHelper
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.view.EcommerceParam
import com.belritra.datacapture.reactnative.barcode.BelritraDataCaptureBarcodePickModule
import com.belritra.datacapture.reactnative.barcode.BelritraDataCaptureSparkScanModule

/**
 * Case 0 tracks the order-details tap and opens the order on the widget;
 * the other cases forward the string and promise to a Belritra module.
 */
class OrderDetailsOrScanAction : () -> Any? {
    val caseIndex: Int
    val order: Any?
    val basketId: String
    val widget: Any?

    constructor(module: ReactContextBaseJavaModule, basketId: String, promise: Promise, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.order = module
        this.basketId = basketId
        this.widget = promise
    }

    constructor(basketId: String, order: OrderStatusViewModel.Order?, widget: ContextualModuleWidget) {
        this.caseIndex = 0
        this.basketId = basketId
        this.order = order
        this.widget = widget
    }

    /**
     * Case 0 returns Unit, while the scan branches return whatever the static module method
     * returns.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // These casts match the order constructor's types; a null order is allowed and
                // gives an empty order id and a null pending order.
                val currentOrder = order as OrderStatusViewModel.Order?
                val contextualWidget = widget as ContextualModuleWidget
                OrderStatusModulesAnalyticsHelper.trackEcommerce(
                    EcommerceParam(
                        trackEvent = "flybuy",
                        basketId = basketId,
                        orderId = currentOrder?.pendingOrder?.orderInformation?.orderId.orEmpty(),
                        action = "Order Details",
                        pageTitle = "Home - We'll be right out!",
                        moduleName = "pickup"
                    )
                )
                contextualWidget.onOrderStatusClicked(currentOrder?.pendingOrder)
                Unit
            }
            1 -> BelritraDataCaptureBarcodePickModule.a(order as BelritraDataCaptureBarcodePickModule, basketId, widget as Promise)
            else -> BelritraDataCaptureSparkScanModule.c(order as BelritraDataCaptureSparkScanModule, basketId, widget as Promise)
        }
    }
}
