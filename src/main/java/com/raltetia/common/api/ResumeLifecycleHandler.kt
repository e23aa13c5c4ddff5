package com.raltetia.common.api

/**
 * Run once on the next resume of the lifecycle it is registered with.
 */
fun interface ResumeLifecycleHandler {
    fun resume()
}
