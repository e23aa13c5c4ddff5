package com.welvozo.squishedpea.sendbird.utils

import com.sendbird.android.SendBird
import com.welvozo.squishedpea.sendbird.remotedatasource.SendBirdRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * The order chat's connection: the user is created on the chat service (which hands back a session
 * token) and connected with that token once per app run.
 */
object SendBirdUtils {

    /** The device's push token, kept for the chat service once it arrives. */
    val pushToken: AtomicReference<String?> = AtomicReference(null)

    fun initAndConnect(
        userId: String,
        dispatcher: CoroutineDispatcher,
        remoteDataSource: SendBirdRemoteDataSource,
        firstName: String = "",
        lastName: String = "",
    ) {
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) return
        CoroutineScope(dispatcher).launch {
            try {
                val token = remoteDataSource.createOrderChatUser(firstName, lastName)?.sessionToken?.token
                SendBird.connect(userId, token) { _, e ->
                    if (e != null) Timber.w(e, "Order chat connection failed")
                }
            } catch (e: Exception) {
                Timber.w(e, "Order chat user could not be created")
            }
        }
    }
}
