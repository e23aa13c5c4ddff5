package com.welvozo.squishedpea.application.data

/**
 * One entry of the "deeplink_urls" remote config list: a link whose path holds [urlPath] opens
 * the way [type] says.
 */
data class DeepLinkData(
    var urlPath: String,
    val type: DeepLinkOpenType,
)

enum class DeepLinkOpenType {
    NativeWebView,
    External,
    ReactNativeWebView,
}
