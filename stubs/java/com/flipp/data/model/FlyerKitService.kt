// Stand-in for the flyer SDK's REST service (the SDK is not served); the app only builds it
// (NetworkModule.provideFlyerKitService) and calls none of its requests.
package com.flipp.data.model

/** The flyer SDK's Retrofit service. */
interface FlyerKitService
