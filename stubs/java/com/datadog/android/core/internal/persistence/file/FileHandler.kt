// Stand-in for the RUM/logging SDK's file handler contract, written from its callers.
package com.datadog.android.core.internal.persistence.file

import java.io.File

interface FileHandler {
    fun writeData(file: File, append: Boolean, data: ByteArray): Boolean

    fun readData(file: File): List<ByteArray>

    fun delete(target: File): Boolean

    fun moveFiles(srcDir: File, destDir: File): Boolean
}
