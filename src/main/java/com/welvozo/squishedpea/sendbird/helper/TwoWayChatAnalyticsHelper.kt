package com.welvozo.squishedpea.sendbird.helper

import com.sendbird.android.GroupChannel
import timber.log.Timber

/**
 * Starts a chat with the shopper: opens the channel by its URL and logs which chat started.
 */
object TwoWayChatAnalyticsHelper {

    fun startChat(title: String, channelUrl: String, coverUrl: String) {
        Timber.d("Starting chat \"$title\" ($channelUrl, cover $coverUrl)")
        GroupChannel.getChannel(channelUrl) { channel, e ->
            if (e != null) Timber.w(e, "Chat channel $channelUrl could not be opened")
            else Timber.d("Chat channel ${channel?.url} opened")
        }
    }
}
