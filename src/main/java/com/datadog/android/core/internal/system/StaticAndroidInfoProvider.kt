package com.datadog.android.core.internal.system

import android.os.Build

/**
 * Values come straight from android.os.Build, so they never change while the app runs.
 */
object StaticAndroidInfoProvider : AndroidInfoProvider {

    override fun a(): String = Build.ID

    override fun b(): String = Build.MODEL

    override fun c(): String = Build.VERSION.RELEASE
}
