/*
 * Copies an input stream into a named file under the app's asset directory and reports success as
 * a boolean instead of throwing.
 */
package com.raltetia.core.utilities

import android.content.Context
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssetUtil @Inject constructor(
    private val appContext: Context,
) {
    fun saveAsset(name: String, input: InputStream): Boolean = try {
        // Both streams are closed by use even when copying fails; any exception, including one
        // from opening the file, is turned into false.
        FileOutputStream(appContext.getAssetFile(name)).use { fos ->
            input.use { inputStream ->
                inputStream.copyTo(fos, 1024)
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}
