package com.welvozo.squishedpea.rokt

import com.raltetia.roktsdk.Rokt
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.MemStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What the checkout screens share about the placement SDK: the remote config that switches the
 * ad on and names the account, the memory store that remembers the SDK was initialised, and the
 * job of the placement that is loading.
 */
object RoktSdkHelper {
    @JvmStatic
    var remoteConfig: RemoteConfig? = null

    @JvmStatic
    var memStore: MemStore? = null

    @JvmStatic
    var roktJob: Job? = null

    /**
     * Starts the order confirmation's placement (the first view of the remote config's view list)
     * with the order's product ids, when the ad is switched on. The confirmation screen closes it.
     */
    @JvmStatic
    fun loadPlacement(cartItems: List<ProductData>) {
        val config = remoteConfig ?: return
        val viewName = config.roktViewList.split(",").map { it.trim() }.firstOrNull { it.isNotEmpty() }
        if (!config.featureRoktAd || viewName == null) return
        roktJob = CoroutineScope(Dispatchers.Main).launch {
            Rokt.execute(viewName, mapOf("productIds" to cartItems.joinToString(",") { it.productId }))
        }
    }
}
