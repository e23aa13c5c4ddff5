// Stand-in for the chat SDK's entry point, written from the app's calls: it keeps the user the app
// connects with and the push token it registers, and reports a disconnect to the handlers the app adds.
package com.sendbird.android

object SendBird {

    enum class ConnectionState { OPEN, CLOSED }

    enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    fun interface ConnectHandler {
        fun onConnected(user: User?, e: SendBirdException?)
    }

    fun interface DisconnectHandler {
        fun onDisconnected()
    }

    interface RegisterPushTokenWithStatusHandler {
        fun onRegistered(pushTokenRegistrationStatus: PushTokenRegistrationStatus, sendBirdException: SendBirdException?)
    }

    interface UnregisterPushTokenHandler {
        fun onUnregistered(sendBirdException: SendBirdException?)
    }

    /** The chat user, as the SDK hands it back on connect. */
    class User(val userId: String)

    @JvmStatic
    var applicationId: String? = null
        private set

    @JvmStatic
    var currentUser: User? = null
        private set

    /** The access token the app connected with (null when it connected without one). */
    @JvmStatic
    var accessToken: String? = null
        private set

    @JvmStatic
    fun init(appId: String): Boolean {
        applicationId = appId
        return true
    }

    @JvmStatic
    fun getConnectionState(): ConnectionState = if (currentUser != null) ConnectionState.OPEN else ConnectionState.CLOSED

    /** Connects at once: an empty user id is refused, as the chat service refuses it. */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        if (userId.isEmpty()) {
            handler?.onConnected(null, SendBirdException("The user id is empty", 400100))
            return
        }
        this.accessToken = accessToken
        currentUser = User(userId)
        handler?.onConnected(currentUser, null)
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        currentUser = null
        accessToken = null
        handler?.onDisconnected()
    }
}
