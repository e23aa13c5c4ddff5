// Stand-in for the chat SDK's group channel, written from the app's calls: getChannel answers from
// the channels the host (or a test) added with addChannel; an unknown URL gets the service's
// "channel not found" error.
package com.sendbird.android

class GroupChannel(val url: String, val name: String = "", val coverUrl: String = "") {

    fun interface GroupChannelGetHandler {
        fun onResult(groupChannel: GroupChannel?, e: SendBirdException?)
    }

    companion object {
        private val channels: MutableMap<String, GroupChannel> = linkedMapOf()

        /** The URLs the app asked for, in order. */
        @JvmStatic
        val requestedUrls: MutableList<String?> = mutableListOf()

        @JvmStatic
        fun addChannel(channel: GroupChannel) {
            channels[channel.url] = channel
        }

        @JvmStatic
        fun getChannel(channelUrl: String?, handler: GroupChannelGetHandler) {
            requestedUrls.add(channelUrl)
            val channel = channels[channelUrl]
            if (channel != null) handler.onResult(channel, null)
            else handler.onResult(null, SendBirdException("Channel not found: $channelUrl", 400201))
        }
    }
}
