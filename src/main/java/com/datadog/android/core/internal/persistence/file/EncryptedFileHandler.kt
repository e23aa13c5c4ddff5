package com.datadog.android.core.internal.persistence.file

import com.datadog.android.core.internal.persistence.file.batch.BatchFileHandler
import com.datadog.android.core.internal.utils.b
import com.datadog.android.security.Encryption
import java.io.File

internal class EncryptedFileHandler(private val encryption: Encryption, delegate: BatchFileHandler) : FileHandler {

    private val delegate: FileHandler = delegate

    override fun b(file: File, append: Boolean, data: ByteArray): Boolean {
        val encrypted: ByteArray = encryption.encrypt(data)

        // Non-empty input that yields an empty result from encryption.encrypt aborts with false and
        // nothing written; empty input still goes to the delegate.
        val writeEncrypted = data.isNotEmpty() && encrypted.isEmpty()
        if (writeEncrypted) {
            b.b("Encryption of non-empty data produced empty result, aborting write operation.")
            return false
        }

        return delegate.b(file, append, encrypted)
    }

    /**
     * Each item the delegate reads goes through encryption.decrypt separately.
     */
    override fun d(file: File): List<ByteArray> = delegate.d(file).map {
        encryption.decrypt(it)
    }

    override fun a(target: File): Boolean = delegate.a(target)

    override fun c(srcDir: File, destDir: File): Boolean = delegate.c(srcDir, destDir)

    companion object
}
