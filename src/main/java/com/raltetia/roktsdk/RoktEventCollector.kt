package com.raltetia.roktsdk

import androidx.lifecycle.Lifecycle

/**
 * Collector that provide lifecycle for [RoktEventListener]
 *
 * @param lifecycle the lifecycle to follow.
 * @param listener the rokt event listener
 */
class RoktEventCollector(val listener: RoktEventListener, val lifecycle: Lifecycle)
