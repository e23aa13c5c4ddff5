// Stand-in for the bot-protection SDK's cookie helper (the SDK is not served): only the member
// that the app's web view calls.
package co.datadome.sdk

object DataDomeUtils {
    /** A cookie is valid when it is "datadome=" followed by a value without separators. */
    @JvmStatic
    fun isValidCookie(cookie: String?): Boolean {
        val value = cookie?.removePrefix("datadome=") ?: return false
        return value != cookie && value.isNotEmpty() && value.none { it == ';' || it.isWhitespace() }
    }
}
