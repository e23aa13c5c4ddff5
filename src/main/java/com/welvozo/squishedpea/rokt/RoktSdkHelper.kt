package com.welvozo.squishedpea.rokt

import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.utils.MemStore
import kotlinx.coroutines.Job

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
}
