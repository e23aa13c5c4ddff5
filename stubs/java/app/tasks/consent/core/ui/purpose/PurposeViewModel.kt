// Stand-in for the consent SDK's purpose screen model (the SDK is not served): only the members
// that the app's merged listeners use.
package app.tasks.consent.core.ui.purpose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** One purpose of the consent screens: its item and whether all its vendors are selected. */
class PurposeViewModel(val item: Any?) : ViewModel() {
    val selectionState = MutableLiveData<Boolean>()
}
