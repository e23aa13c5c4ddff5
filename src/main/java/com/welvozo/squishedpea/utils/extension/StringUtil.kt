/*
 * Gathers stateless String helpers for display text, URLs, dates, hashing and number parsing. The
 * date helpers build new SimpleDateFormat objects on every call. Several helpers fall back to the
 * input, an empty string or null on bad input, but parseIsoDate and the integer parsers let parse
 * exceptions reach the caller.
 */
package com.welvozo.squishedpea.utils.extension

import android.net.Uri
import android.util.Patterns
import android.webkit.URLUtil
import com.welvozo.squishedpea.utils.asString
import java.io.IOException
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.commons.lang.StringEscapeUtils
import timber.log.Timber

val String.expandAbbreviations: String
    get() = if (this.length == 2) {
        this.replace("lb", "pounds", false)
            .replace("oz", "ounces", false)
    } else {
        this.replace("Est", "Estimated")
            .replace("EBT", "E B T")
            .replace("Exp", "Expiring")
    }

/**
 * Provides a default string value if the receiver is null or empty.
 */
fun String?.orDefault(defaultValue: String): String {
    return if (this.isNullOrEmpty()) defaultValue else this
}


val String.isWebUrl: Boolean
    get() {
        // Both checks must pass: an http or https prefix, and a full match of the platform web URL
        // pattern.
        return try {
            (URLUtil.isHttpsUrl(this) || URLUtil.isHttpUrl(this)) && Patterns.WEB_URL.matcher(this).matches()
        } catch (e: MalformedURLException) {
            false
        }
    }

/**
 * Converts MM/dd date to MMMM dd format.
 * Returns the original string if converting fails.
 */
fun String.formatMonthDay(): String {
    val sourceFormat = SimpleDateFormat("MM/dd", Locale.US)
    val targetFormat = SimpleDateFormat("MMMM dd", Locale.US)

    return try {
        // A null parse result or any thrown exception returns the receiver unchanged.
        sourceFormat.parse(this)?.let { targetFormat.format(it) } ?: this
    } catch (e: Exception) {
        this
    }
}

/**
 * Truncates zip code and returns a 5 digit zip code
 */
fun String?.truncateZipCode(): String? {
    return this?.let { if (it.length <= 5) it else it.substring(0,5) }
}

/**
 * Returns the host of the URI in the string, or an empty string if there is none
 */
fun String.extractDomain(): String {
    return try {
        URI(this.trimStart()).host ?: ""
    } catch (e: URISyntaxException) {
        Timber.e("Error getting domain from string '$this': ${e.message}")
        ""
    }
}

fun String.parseIsoDate(): Date? {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return dateFormat.parse(this)
}

fun String?.toUsDate(): String {
    if (this == null) return ""
    return try {
        val sdfDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dt: Date = sdfDate.parse(this) ?: return ""

        val myFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        myFormat.format(dt) ?: ""
    } catch (ex: ParseException) {
        ""
    }
}

fun String.normalizeWhitespace(): String {
    // Runs of whitespace become one space, but the ends are not trimmed: "  a\t b " splits into
    // empty, a, b, empty and joins to " a b ".
    return split(Regex("\\s+")).joinToString(" ") { it }
}

/** The same, in the call form the cards use. */
@JvmName("normalizeWhitespaceOf")
fun normalizeWhitespace(text: String): String = text.normalizeWhitespace()

fun String.sha256Hex(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val bytes = digest.digest(toByteArray())
    // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned (-1 as ff),
    // so the 32-byte digest gives 64 characters.
    return bytes.fold("") { str, byte -> str + "%02x".format(byte) }
}


/**
 * Builds an absolute https URI, using the host of [baseUrl] for relative paths
 */
fun String.toAbsoluteUri(baseUrl: String): Uri = if (!isWebUrl) {
    val schemePrefix = "https://"
    val https = "$schemePrefix$this"
    if (!https.isWebUrl) {
        // Neither form is a web URL, so the receiver is treated as a path. The base loses its
        // scheme prefix and trailing slashes, the path loses its leading slashes, and one slash
        // joins them.
        val absoluteUrl = schemePrefix + baseUrl.replace(schemePrefix, "").replace("http://", "")
            .trimEnd('/') + '/' + trimStart('/')
        Uri.parse(absoluteUrl.trim())
    } else {
        Uri.parse(https)
    }
} else {
    Uri.parse(trim())
}


fun String.capitalizeLowercase(): String {
    val locale = Locale.getDefault()
    return this.lowercase(locale).replaceFirstChar { it.titlecase(locale) }
}

fun String.capitalize(): String {
    val locale = Locale.getDefault()
    // Only a lowercase first character changes and the rest is kept, so "hELLO" becomes "HELLO",
    // where capitalizeLowercase gives "Hello".
    return if (isNotEmpty()) this[0].let { if (it.isLowerCase()) it.titlecase(locale) else asString(it) } + substring(1) else this
}

fun unescapeJava2(st: String): String {
    var retStr: String? = null
    try {
        val writer = StringWriter(st.length)
        StringEscapeUtils.unescapeJava(writer, st)
        retStr = writer.toString()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return retStr!!
}

fun parseIntOrZero(value: String?): Int {
    if (value.isNullOrEmpty()) return 0
    return value.toInt()
}

fun parseIntOrNull(value: String): Int? {
    if (value.isEmpty()) return null
    return value.toInt()
}

/**
 * This function and the String extension would both compile to a static capitalize(String), so the
 * JVM name keeps them apart.
 */
@JvmName("capitalizeText")
fun capitalize(text: String): String = text.capitalize()
