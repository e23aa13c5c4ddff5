// Stand-in for the RUM/logging SDK's device information contract, written from its one
// implementation: a is the build id, b the model, c the OS release.
package com.datadog.android.core.internal.system

interface AndroidInfoProvider {
    fun a(): String

    fun b(): String

    fun c(): String
}
