package com.welvozo.squishedpea.payment.data.model

import com.voltage.securedatamobile.sdw.VPProtect

/**
 * Opens the card-protection session for the payment processor's front end; the server address
 * and merchant id come from the remote config. Returns null while either is not configured.
 */
class ChaseEncryption {

    fun getVpProtect(serverUrl: String, merchantId: String): VPProtect? =
        if (serverUrl.isEmpty() || merchantId.isEmpty()) null else VPProtect(serverUrl, merchantId)
}
