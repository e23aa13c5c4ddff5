// Stand-in for the RUM/logging SDK's device information contract, written from its one
// implementation.
package com.datadog.android.core.internal.system

interface AndroidInfoProvider {
    fun deviceBuildId(): String

    fun deviceModel(): String

    fun osVersion(): String
}
