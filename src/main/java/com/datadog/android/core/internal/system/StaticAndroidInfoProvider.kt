/*
 * Reports the device build ID, model and OS release straight from the platform's static Build
 * fields.
 */
package com.datadog.android.core.internal.system

import android.os.Build

object StaticAndroidInfoProvider : AndroidInfoProvider {

    override fun deviceBuildId(): String = Build.ID

    override fun deviceModel(): String = Build.MODEL

    override fun osVersion(): String = Build.VERSION.RELEASE
}
