/*
 * Resolves a named file inside a fixed subdirectory of app storage.
 */
package com.raltetia.core.utilities

import android.content.Context
import java.io.File

fun Context.getAssetFile(name: String): File {
    val dir = File(filesDir, "rokt_widget").apply { mkdir() }
    return File(dir, name)
}
