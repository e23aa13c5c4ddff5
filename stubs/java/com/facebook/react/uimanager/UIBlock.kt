// Stand-in (React Native is not served): work that runs against the native view hierarchy.
package com.facebook.react.uimanager

fun interface UIBlock {
    fun execute(nativeViewHierarchyManager: NativeViewHierarchyManager)
}
