// Stand-in for the RUM/logging SDK's batch file handler: it keeps each written item as one
// length-prefixed record, so that readData returns the items in the order they were written.
package com.datadog.android.core.internal.persistence.file.batch

import com.datadog.android.core.internal.persistence.file.FileHandler
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

open class BatchFileHandler : FileHandler {

    override fun writeData(file: File, append: Boolean, data: ByteArray): Boolean = try {
        file.parentFile?.mkdirs()
        DataOutputStream(FileOutputStream(file, append)).use {
            it.writeInt(data.size)
            it.write(data)
        }
        true
    } catch (e: IOException) {
        false
    }

    override fun readData(file: File): List<ByteArray> {
        if (!file.exists()) return emptyList()
        val items = mutableListOf<ByteArray>()
        DataInputStream(file.inputStream()).use { input ->
            while (true) {
                val size = try { input.readInt() } catch (e: EOFException) { break }
                val item = ByteArray(size)
                input.readFully(item)
                items.add(item)
            }
        }
        return items
    }

    override fun delete(target: File): Boolean = target.deleteRecursively()

    override fun moveFiles(srcDir: File, destDir: File): Boolean {
        if (!srcDir.exists()) return true
        destDir.mkdirs()
        return srcDir.listFiles().orEmpty().all { it.renameTo(File(destDir, it.name)) }
    }
}
