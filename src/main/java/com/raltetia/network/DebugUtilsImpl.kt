/*
 * Implements DebugUtils without declaring or overriding any members here.
 */
package com.raltetia.network

internal class DebugUtilsImpl : DebugUtils
