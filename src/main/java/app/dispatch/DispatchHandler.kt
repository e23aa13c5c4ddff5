/*
 * Implements four callback interfaces in one object, with the constructor's kind choosing the
 * behaviour in each: a Firebase ComponentFactory, a Tasks failure listener, a Compose Easing and a
 * database-processing callback. The same kind means something different in each interface. Kind 3,
 * for example, returns ExecutorsRegistrar.b.get() from create, bounces in transform, logs a
 * dynamic-link failure in onFailure and deletes three rows in a. The only state is the immutable
 * kind.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.compose.animation.core.Easing

import app.util.AppUtils

import com.adobe.marketing.mobile.internal.util.DatabaseProcessing
import com.adobe.marketing.mobile.services.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import timber.log.Timber

class DispatchHandler(val kind: Int = 1) : ComponentFactory<Any>, OnFailureListener, Easing, DatabaseProcessing {
    /**
     * Dispatches on kind to one registrar call and returns its result directly. Kinds 1 to 4
     * ignore the container, and any kind above 15 or below 0 falls to the last branch.
     */
    override fun create(container: ComponentContainer): Any? {
        when (this.kind) {
            0 -> return AbtRegistrar.a(container)
            1 -> return ExecutorsRegistrar.a.get()
            2 -> return ExecutorsRegistrar.c.get()
            3 -> return ExecutorsRegistrar.b.get()
            4 -> return UiExecutor.INSTANCE
            5 -> return TransportRegistrar.c(container)
            6 -> return TransportRegistrar.b(container)
            7 -> return TransportRegistrar.a(container)
            8 -> return FirebaseDynamicLinkRegistrar.a(container)
            9 -> return FirebaseInstallationsRegistrar.a(container)
            10 -> return DefaultUserAgentPublisher.b(container)
            11 -> return FirebaseSessionsRegistrar.f(container)
            12 -> return FirebaseSessionsRegistrar.e(container)
            13 -> return FirebaseSessionsRegistrar.d(container)
            14 -> return FirebaseSessionsRegistrar.c(container)
            15 -> return FirebaseSessionsRegistrar.a(container)
            else -> return FirebaseSessionsRegistrar.b(container)
        }
    }

    /**
     * Only kind 3 reshapes the fraction; every other kind is the identity curve, so 0.4 stays 0.4.
     */
    override fun transform(fraction: Float): Float {
        when (this.kind) {
            3 -> {
                // Bounce-out curve built from four parabolic segments
                val result: Float
                // Each segment is 7.5625 times a squared distance plus a rising floor, so the
                // curve touches down three times before settling; for example, 0.2 gives 7.5625 ×
                // 0.04 = 0.3025.
                if (fraction < 0.36363637f) {
                    result = 7.5625f * fraction * fraction
                } else {
                    val curve: Float
                    val offset: Float
                    if (fraction < 0.72727275f) {
                        val shifted = fraction - 0.54545456f
                        curve = 7.5625f * shifted * shifted
                        offset = 0.75f
                    } else if (fraction < 0.90909094f) {
                        val shifted = fraction - 0.8181818f
                        curve = 7.5625f * shifted * shifted
                        offset = 0.9375f
                    } else {
                        // At fraction 1.0 the shift is about 0.0455, which squared and times
                        // 7.5625 is 0.015625, and adding 0.984375 lands exactly on 1.0.
                        val shifted = fraction - 0.95454544f
                        curve = 7.5625f * shifted * shifted
                        offset = 0.984375f
                    }
                    result = curve + offset
                }
                return result
            }
            else -> {
                return fraction
            }
        }
    }

    /**
     * Kind 0 reports an in-app review failure; any other kind, including the default 1, reports a
     * dynamic-link failure with the exception concatenated into the text.
     */
    override fun onFailure(e: Exception) {
        when (this.kind) {
            0 -> {
                Timber.e(e, "In-app review launchReviewFlow failed")
                return
            }
            else -> {
                Timber.e("getDynamicLink:onFailure:" + e)
                return
            }
        }
    }

    /**
     * Deletes the kind lowest ids and reports whether the statement ran; a null database returns
     * false.
     */
    override fun a(database: SQLiteDatabase?): Boolean {
        var result = false
        if (database != null) {
            // kind becomes the LIMIT and ')' closes the subquery, so kind 5 ends the text with
            // "limit 5)".
            val sql = AppUtils.appendIntChar(
                StringBuilder(
                    "DELETE FROM TB_AEP_DATA_ENTITY WHERE id in (SELECT id from TB_AEP_DATA_ENTITY order by id ASC limit "
                ), this.kind, ')'
            )
            try {
                val statement = database.compileStatement(sql)
                var removed = false
                try {
                    val updatedRowsCount = statement.executeUpdateDelete()
                    Log.c(String.format("remove n - Removed %d DataEntities", updatedRowsCount))

                    // Any non-negative count is success, so deleting zero rows from an empty table
                    // still returns true.
                    removed = updatedRowsCount > -1
                } catch (th: Throwable) {
                    if (statement != null) {
                        try {
                            statement.close()
                        } catch (s: Throwable) {
                            th.addSuppressed(s)
                        }
                    }
                    throw th
                }
                statement.close()
                result = removed
            } catch (e: SQLiteException) {
                Log.d(
                    AppUtils.concatThree(
                        "removeRows - Error in deleting rows from table(TB_AEP_DATA_ENTITY). Returning 0. Error: (",
                        e.message.toString(),
                        ")"
                    )
                )
            }
            return result
        }
        return result
    }
}
