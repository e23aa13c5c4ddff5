/*
 * Decides whether FlyBuy is offered for a store and publishes the answer, together with the order
 * total, on storeFlyBuyState. When the remote config check flag is off, the store is taken as
 * enabled without any lookup. Otherwise the store's feature_fly_buy_enabled site config attribute
 * is fetched, and only a successful result with that name and the value "true" yields Enabled.
 */
package com.welvozo.squishedpea.checkout.viewmodel

import com.welvozo.squishedpea.GetSiteConfigStoreByAttributeQuery
import com.welvozo.squishedpea.application.data.PeapodResult

internal class CheckStoreFlyBuyEnabledAction(
    private val viewModel: CheckoutViewModel,
    private val storeId: String,
    private val orderTotal: Float
) {

    suspend operator fun invoke() {
        val storeFlyBuyState = viewModel.storeFlyBuyState
        if (!viewModel.remoteConfig.flybuyEnabledCheckSiteConfig) {
            storeFlyBuyState.value = CheckoutViewModel.StoreFlyBuyEnabledState.Enabled(orderTotal)
            return
        }

        // Every non-Success result, whatever its kind, becomes NotEnabled, and each state carries
        // the same orderTotal.
        storeFlyBuyState.value = when (
            val result = viewModel.orderRepository.getSiteConfigStoreByAttribute(
                storeId,
                "feature_fly_buy_enabled"
            )
        ) {
            is PeapodResult.Success<*> -> {
                val flyBuyEnabledStatus =
                    result.data as GetSiteConfigStoreByAttributeQuery.SiteConfigStoreAttribute
                // The comparison is exact and case-sensitive, so a value of "TRUE" or "1" gives
                // NotEnabled.
                if (flyBuyEnabledStatus.name == "feature_fly_buy_enabled" && flyBuyEnabledStatus.value == "true"
                ) {
                    CheckoutViewModel.StoreFlyBuyEnabledState.Enabled(orderTotal = orderTotal)
                } else {
                    CheckoutViewModel.StoreFlyBuyEnabledState.NotEnabled(orderTotal)
                }
            }

            else -> CheckoutViewModel.StoreFlyBuyEnabledState.NotEnabled(
                orderTotal
            )
        }
    }
}
