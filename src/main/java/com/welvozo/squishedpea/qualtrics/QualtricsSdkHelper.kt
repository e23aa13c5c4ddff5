/*
 * Decides from comma-separated view lists in the remote config which screens Qualtrics tracks,
 * records visits to those screens and asks the SDK to evaluate intercepts. The object's settable
 * fields are shared state that callers must fill in first; while they are null, the lists are
 * empty and the identifiers are empty text. Evaluation results come back to QualtricsCallback. For
 * each intercept that passed, it copies user, store and session identifiers into Qualtrics
 * properties and then displays the intercept; each one that did not pass is logged.
 */
package com.welvozo.squishedpea.qualtrics

import android.content.Context
import com.clarisite.mobile.Glassbox
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.utils.MemStore
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import timber.log.Timber
import java.util.Locale

object QualtricsSdkHelper {

    /**
     * Read on every call, so a config change takes effect at once; while it is null, both lists
     * are empty and nothing is tracked or evaluated.
     */
    var remoteConfig: RemoteConfig? = null
    var serviceLocation: ServiceLocation? = null
    var memStore: MemStore? = null
    var user: User? = null

    fun getCouponViewList(): List<String> {
        // Splits on commas and trims each part, so "Home, Cart" gives ["Home", "Cart"].
        return remoteConfig?.qualtricsCouponRelatedViewList?.split(",")?.map { it.trim() } ?: listOf()
    }

    fun getViewList(): List<String> {
        return remoteConfig?.qualtricsViewList?.split(",")?.map { it.trim() } ?: listOf()
    }

    fun trackViewVisit(viewName: String?) {
        // A viewName that is not in the list, including null, does nothing.
        if (getViewList().isNotEmpty() && getViewList().contains(viewName)) {
            Qualtrics.instance().run {
                // The "View" property is set before the visit is registered, so the visit carries
                // the view name.
                properties.setString("View", viewName)
                registerViewVisit(viewName)
            }
        }
    }

    fun showIntercept(context: Context?, viewName: String?) {
        // A null context skips the evaluation entirely.
        context?.let {
            if (getViewList().isNotEmpty() && getViewList().contains(viewName)) {
                // The callback keeps the context because the results arrive later, and
                // displayIntercept needs a context to show an intercept.
                Qualtrics.instance().evaluateProject(QualtricsCallback(it))
            }
        }
    }

    class QualtricsCallback(private val context: Context) : IQualtricsProjectEvaluationCallback {
        override fun run(map: MutableMap<String, TargetingResult>?) {
            if (map != null) {
                // The key is the intercept ID that displayIntercept shows; every entry is handled,
                // so several intercepts can pass in one evaluation.
                for ((key, value) in map) {
                    if (value.passed()) {

                        // A missing user or store location is sent as empty text rather than
                        // skipped.
                        val userId = user?.userId ?: ""
                        val loyaltyId = user?.loyaltyId ?: ""
                        val storeNumber = serviceLocation?.storeId?.toString() ?: ""
                        val brand = "gntc".uppercase(Locale.ROOT)
                        // Read from the MemStore under a fixed key; a missing or non-String value
                        // becomes empty text.
                        val dataDogSessionId = memStore?.get("application.MainApplication.DataDogRumSessionId") as? String ?: ""
                        val glassBoxSessionId = Glassbox.getSessionId()

                        // Summary of the properties that are sent below
                        val qualtricsProperties = """QualtricsSdkHelper: Sending following properties to Qualtrics:
            UserId: $userId
            LoyaltyID: $loyaltyId
            StoreNumber: $storeNumber
            Platform: Android
            Brand: $brand
            DataDogSessionID: $dataDogSessionId
            GlassBoxSessionID: $glassBoxSessionId""".trimIndent()

                        // The properties are set again for each passing intercept, before it is
                        // displayed, so each intercept sees the current values.
                        Qualtrics.instance().properties.setString("UserID", userId)
                        Qualtrics.instance().properties.setString("LoyaltyID", loyaltyId)
                        Qualtrics.instance().properties.setString("StoreNumber", storeNumber)
                        Qualtrics.instance().properties.setString("Platform", "Android")
                        Qualtrics.instance().properties.setString("Brand", brand)
                        Qualtrics.instance().properties.setString("DataDogSessionID", dataDogSessionId)
                        Qualtrics.instance().properties.setString("GlassboxSessionID", glassBoxSessionId)

                        Qualtrics.instance().displayIntercept(context, key)

                    } else {
                        // An error message is logged in place of the status when both are present;
                        // a null status is logged on its own.
                        if (value.targetingResultStatus != null) {
                            if (value.error != null) {
                                Timber.wtf("QualtricsSdkHelper: ${value.error.message}")
                            } else
                                Timber.wtf("QualtricsSdkHelper: ${value.targetingResultStatus}")
                        } else {
                            Timber.wtf("QualtricsSdkHelper: targetingResultStatus is null")
                        }
                    }
                }
            }
        }
    }
}
