// Stand-in for the card-protection SDK's result callback (the SDK is not served by Maven Central):
// only the members the app implements.
package com.voltage.securedatamobile.sdw

interface IVPCallback {
    fun protectCardUsingEmbeddedModeSucceeded(vpProtectedCardEmbeddedResult: VPProtectedCardEmbeddedResult, requestId: Int)

    fun protectCardUsingExternalModeSucceeded(result: VPProtectedCardExternalResult, requestId: Int)

    fun protectStringSucceeded(result: VPProtectedStringResult, requestId: Int)

    fun protectFailed(e: VPException, requestId: Int)
}
