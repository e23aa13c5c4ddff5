package com.raltetia.core.utilities

/**
 * A font the SDK downloads: its name, where it comes from and, once stored, the local file.
 */
data class DownloadableFont(
    val name: String,
    val url: String,
    val filePath: String? = null,
)
