package com.raltetia.core.utilities

/**
 * A pending action that runs on the next resume.
 */
fun interface LifecycleHandler {
    fun resume()
}
