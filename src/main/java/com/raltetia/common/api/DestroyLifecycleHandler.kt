package com.raltetia.common.api

/**
 * Run when the lifecycle it is registered with is destroyed.
 */
fun interface DestroyLifecycleHandler {
    fun destroy()
}
