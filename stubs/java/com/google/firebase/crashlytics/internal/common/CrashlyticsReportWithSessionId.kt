// Stand-in for a Crashlytics report waiting on disk to be sent; b() is its file.
package com.google.firebase.crashlytics.internal.common

import java.io.File

class CrashlyticsReportWithSessionId(val sessionId: String, private val file: File) {
    fun b(): File = file
}
