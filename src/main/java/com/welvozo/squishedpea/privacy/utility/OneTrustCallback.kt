/*
 * Receives the results of a OneTrust SDK call as an OTCallback. A failure is logged at error level
 * under the "OneTrust" tag, giving its response code and message.
 */
package com.welvozo.squishedpea.privacy.utility

import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import timber.log.Timber

class OneTrustCallback : OTCallback {
    override fun onSuccess(otSuccessResponse: OTResponse) {
        otSuccessResponse.responseData
    }

    override fun onFailure(otErrorResponse: OTResponse) {
        Timber.tag("OneTrust").e("${otErrorResponse.responseCode} - ${otErrorResponse.responseMessage}")
    }
}
