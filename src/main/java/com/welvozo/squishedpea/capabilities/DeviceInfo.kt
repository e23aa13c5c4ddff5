/*
 * Looks up application and package info through PackageManager. On API 33 and above it uses the
 * flag-object overloads; on older versions it uses the deprecated int-flag overloads. Both
 * branches pass empty flags.
 */
package com.welvozo.squishedpea.capabilities

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager

@SuppressLint("HardwareIds")
object DeviceInfo {
    private var deviceIdentifier: String = ""
    private var telephonyManager: TelephonyManager? = null
    private var serialIdentifier: String = ""
    private var cacheReady = false

    @SuppressLint("MissingPermission")
    fun getApplicationInfo(context: Context, packageManager: PackageManager, packageName: String): ApplicationInfo {
        // TIRAMISU is API 33, where the flag-object overloads became available.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(0L)
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(
                    packageName,
                    0
            )
        }
    }

    @SuppressLint("MissingPermission")
    fun verifyPackageInstalled(packageManager: PackageManager, context: Context, packageName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName, PackageManager.PackageInfoFlags.of(0L)
            )
        } else {
            // The pre-33 path uses the context's package manager through a safe call rather than
            // the packageManager parameter.
            @Suppress("DEPRECATION")
            context.packageManager?.getPackageInfo(
                    packageName, 0
            )
        }
    }
}
