/*
 * A function over changed preference keys. Mode 0 tests whether a key belongs to one
 * LivePreference, and any other mode posts that preference's stored value.
 */
package R

import com.welvozo.squishedpea.utils.sharedpreference.LivePreference

class LivePreferenceFunction(
    val preference: LivePreference<Any>,
    @field:JvmField
    val mode: Int
) : Function1<String, Any> {
    override fun invoke(key: String): Any {
        return when (mode) {
            0 -> {
                // Only changes to this preference's own key pass
                key == preference.key
            }
            else -> {
                val value = preference.sharedPreferences.all[key]
                // A missing or null stored value falls back to the preference's default.
                preference.postValue(value ?: preference.defaultValue)
                Unit
            }
        }
    }
}
