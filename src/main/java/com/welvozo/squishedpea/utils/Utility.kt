package com.welvozo.squishedpea.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import timber.log.Timber

/** Device, app-version and link helpers shared by the screens. */
object Utility {

    /** Small screens get the short labels and narrow buttons. */
    @JvmStatic
    val isCompactLayout: Boolean
        get() = Resources.getSystem().configuration.screenWidthDp < 360

    /** Whether the offers flow is on; off unless a screen turns it on. */
    @JvmStatic
    var isOffersFlowEnabled: Boolean = false

    /** Tablets and other screens at least 600dp wide. */
    @JvmStatic
    fun isLargeLayout(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /**
     * Opens the url in the app that handles it. A null or empty url, or one no app handles, does
     * nothing but log.
     */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context, url: String?, newTask: Boolean = true) {
        if (url.isNullOrEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @JvmStatic
    fun openInBrowser(context: Context, url: String?) = openUrl(context, url)

    /** Opens the url outside the app, in the browser or the app that owns the link. */
    @JvmStatic
    fun openExternalUrl(context: Context, url: String?) = openUrl(context, url)

    /** Whether someone is signed in; kept by the main screen's state as the user changes. */
    @JvmStatic
    var isUserLoggedIn: Boolean = false

    /** Whether the user has an account to open the cart with; set with [isUserLoggedIn]. */
    @JvmStatic
    var hasAccount: Boolean = false

    /** Whether the cart tab shows its item count. */
    @JvmStatic
    var showCartBadge: Boolean = true

    /** Whether the method selection shows its divider (container). */
    var showDivider: Boolean = true

    /** Whether the browsing method selection hides its method container. */
    var hideMethodContainer: Boolean = false

    /** Whether home may offer the last order's items as the fill-cart card; on unless switched off. */
    var isFillCartEnabled: Boolean = true

    /**
     * The notification ask is shown at most once a day: again when no date was stored when it was
     * last dismissed, or that date is not today.
     */
    @JvmStatic
    fun shouldRequestPermission(lastAskedDate: String?): Boolean =
        lastAskedDate.isNullOrEmpty() || lastAskedDate != DateTimeFormatter.getTodayDate()

    /** A short tap vibration, where the device has a vibrator. */
    @JvmStatic
    fun performHapticFeedback(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(20)
        }
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toStringOrEmpty()

    /** The app's version name, "" when it can't be read. */
    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.toStringOrEmpty()
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String = getAppVersion(context)

    /** The kind of device, as event tracking reports it: "tablet" from 600 dp on the shorter side, else "phone". */
    @JvmStatic
    fun getDeviceType(context: Context): String =
        if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"

    @JvmStatic
    fun deviceType(context: Context): String = getDeviceType(context)

    /**
     * Whether [date] (yyyy-MM-dd, as DateTimeFormatter.getTodayDate writes it) is more than two weeks
     * before today; null or unparsable counts as older.
     */
    @JvmStatic
    fun isOlderThanTwoWeeks(date: String?): Boolean = try {
        java.time.LocalDate.parse(date.orEmpty()).isBefore(java.time.LocalDate.now().minusWeeks(2))
    } catch (e: Exception) {
        true
    }

    /** The app's version code as text, "" when it can't be read. */
    @JvmStatic
    fun getAppVersionCode(context: Context): String = try {
        PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toString()
    } catch (e: Exception) {
        ""
    }

    // rewards additions
    /**
     * Whether the app reads a loyalty card over NFC, which the rewards card prompt words its hint
     * by. The app asks for no NFC permission, so it never does.
     */
    val isNfcSupported: Boolean
        get() = false
    // shop additions
    /** The app's build number (its version code), as the ad events report it. */
    @JvmStatic
    fun getBuildNumber(context: Context): String = getAppVersionCode(context)

    /** The app's version name. */
    @JvmStatic
    fun appVersion(context: Context): String = getAppVersion(context)

    /** The device's id. */
    @JvmStatic
    fun deviceId(context: Context): String = getDeviceId(context)

    /** The device's Android id. */
    @JvmStatic
    fun getAndroidId(context: Context): String = getDeviceId(context)

    /** The advertising id; empty, since the app reads none. */
    @JvmStatic
    fun getAdID(context: Context): String = ""

    /** Whether the signed-in shopper can use the cart; set with [isUserLoggedIn]. */
    @JvmStatic
    val cartIsEnabled: Boolean
        get() = isUserLoggedIn
    // account additions
    /** The app's version name, as the sign-in event reports it. */
    fun getVersionName(context: Context): String = getAppVersionName(context)

    // save additions
    /**
     * Whether weekly ad tiles label their button with the alternate text (no quantity limit)
     * rather than the out-of-stock one; false until the app sets it.
     */
    @JvmStatic
    var useAlternateButtonLabel: Boolean = false

    // home additions
    /** Whether product tiles show their add-to-cart control; on unless the app turns it off. */
    @JvmStatic
    var isAddToCartEnabled: Boolean = true

    /** The same switch, under the name the past purchase carousel reads. */
    @JvmStatic
    var showAddToCart: Boolean
        get() = isAddToCartEnabled
        set(value) {
            isAddToCartEnabled = value
        }
}
