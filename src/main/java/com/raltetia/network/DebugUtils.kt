package com.raltetia.network

/**
 * Hooks for debugging the SDK's network client; the release build adds none.
 */
internal interface DebugUtils
