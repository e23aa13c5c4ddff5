// Stand-in for the chat SDK's error: a message and the service's error code.
package com.sendbird.android

class SendBirdException(message: String?, val code: Int = 0) : Exception(message)
