/*
 * Lets Coil load images embedded in data URIs by Base64-decoding the payload into an in-memory
 * source. The Factory accepts a URI only when its scheme is data and its media type is one of the
 * listed image types. It returns null otherwise, so Coil can try other fetchers.
 */
package com.raltetia.core.uicomponent.image

import android.net.Uri
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.ByteString.Companion.decodeBase64
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream

internal class DataUriFetcher(private val data: Uri, private val options: Options) : Fetcher {
    override suspend fun fetch(): SourceResult {
        // Everything after the first comma is treated as the Base64 payload.
        val base64 = data.toString()
            .substringAfter(',')
            .decodeBase64()?.toByteArray()

        val source = ByteArrayInputStream(base64).source().buffer()
        val imageSource = ImageSource(source, options.context, null)

        // Parsed the same way as in Factory; for example, "data:image/png;base64,..." yields
        // "image/png".
        val mimeType = data.toString()
            .substringAfter(':')
            .substringBefore(';')

        // MEMORY is reported because the bytes come from the URI string itself, not from disk or
        // network.
        return SourceResult(
            source = imageSource,
            mimeType = mimeType,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (data.scheme == "data") {
                val mimeType = data.toString()
                    .substringAfter(':')
                    .substringBefore(';')

                // Matching is exact, so a type such as "image/gif" falls through to null.
                if (supportedMimeTypes.contains(mimeType)) {
                    return DataUriFetcher(data, options)
                }
            }
            return null
        }
    }

    companion object {
        // Image media types accepted from data URIs
        private val supportedMimeTypes = arrayOf(
            "image/png",
            "image/jpg",
            "image/jpeg",
            "image/svg+xml"
        )
    }
}
