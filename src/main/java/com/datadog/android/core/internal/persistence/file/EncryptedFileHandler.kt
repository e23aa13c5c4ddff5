package com.datadog.android.core.internal.persistence.file

import com.datadog.android.core.internal.persistence.file.batch.BatchFileHandler
import com.datadog.android.core.internal.utils.b
import com.datadog.android.security.Encryption
import java.io.File

internal class EncryptedFileHandler(private val encryption: Encryption, delegate: BatchFileHandler) : FileHandler {

    private val delegate: FileHandler = delegate

    override fun writeData(file: File, append: Boolean, data: ByteArray): Boolean {
        val encrypted: ByteArray = encryption.encrypt(data)

        // Non-empty input that yields an empty result from encryption.encrypt aborts with false and
        // nothing written; empty input still goes to the delegate.
        if (data.isNotEmpty() && encrypted.isEmpty()) {
            b.b("Encryption of non-empty data produced empty result, aborting write operation.")
            return false
        }

        return delegate.writeData(file, append, encrypted)
    }

    /**
     * Each item the delegate reads goes through encryption.decrypt separately.
     */
    override fun readData(file: File): List<ByteArray> = delegate.readData(file).map {
        encryption.decrypt(it)
    }

    override fun delete(target: File): Boolean = delegate.delete(target)

    override fun moveFiles(srcDir: File, destDir: File): Boolean = delegate.moveFiles(srcDir, destDir)

    companion object
}
