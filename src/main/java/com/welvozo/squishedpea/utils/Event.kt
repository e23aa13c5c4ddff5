package com.welvozo.squishedpea.utils

/** A value that one observer takes once, for one-off actions such as a navigation. */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time, null after. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** The content, handled or not. */
    fun peekContent(): T = content
}
