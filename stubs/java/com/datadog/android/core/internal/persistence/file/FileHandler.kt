// Stand-in for the RUM/logging SDK's file handler contract, written from its callers:
// b writes data to a file, d reads the items back, a deletes, c moves a folder's files.
package com.datadog.android.core.internal.persistence.file

import java.io.File

interface FileHandler {
    fun b(file: File, append: Boolean, data: ByteArray): Boolean

    fun d(file: File): List<ByteArray>

    fun a(target: File): Boolean

    fun c(srcDir: File, destDir: File): Boolean
}
