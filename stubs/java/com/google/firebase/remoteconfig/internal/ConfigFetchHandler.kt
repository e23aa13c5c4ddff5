// Stand-in for the remote config's fetch handler (see FirebaseRemoteConfig.java): a fetch's response.
package com.google.firebase.remoteconfig.internal

class ConfigFetchHandler {
    class FetchResponse(val status: Int)
}
