/*
 * Bridges SharedPreferences change callbacks into the owning LiveSharedPreferences, updating its
 * changedKeys set and its keyChanges stream.
 */
package R

import android.content.SharedPreferences
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences

class LiveSharedPreferenceListener(val owner: LiveSharedPreferences) : SharedPreferences.OnSharedPreferenceChangeListener {
    // Records each changed key once and publishes every change
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key is dropped before either collection is touched, so neither ever receives
        // null.
        if (key != null) {
            if (!owner.changedKeys.contains(key)) {
                owner.changedKeys.add(key)
            }
            owner.keyChanges.onNext(key)
        }
    }
}
