// Stand-in (React Native is not served): a package of native modules a React host registers. The
// app's modules in this tree don't extend RN's module base class, so the list takes any object.
package com.facebook.react

import com.facebook.react.bridge.ReactApplicationContext

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<Any>
}
