// Stand-in for a consent SDK helper (the SDK is not served).
package consent.sdk.internal.core.common

object GroupUtils {
    /** A group is a parent when it names no parent of its own. */
    @JvmStatic
    fun isParentGroup(parentId: String?): Boolean = parentId.isNullOrBlank()
}
