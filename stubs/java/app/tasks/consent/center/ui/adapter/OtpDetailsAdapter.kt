// Stand-in for the consent SDK's purpose-details list (the SDK is not served): groups is the JSON of
// the purpose groups; switching a child updates its parent's consent status.
package app.tasks.consent.center.ui.adapter

import android.widget.CompoundButton
import org.json.JSONArray

class OtpDetailsAdapter(val groups: JSONArray) {

    /** Consent status by group id: 1 given, 0 withdrawn. */
    val statusByGroup = mutableMapOf<String, Int>()

    class OtpDetailsViewHolder(val parentSwitch: CompoundButton)

    /** A child group switched: the parent's status follows it when [updateParent] is set. */
    fun updateParentStatus(parentId: String, childId: String, isChecked: Boolean, updateParent: Boolean) {
        val status = if (isChecked) 1 else 0
        statusByGroup[childId] = status
        if (updateParent) statusByGroup[parentId] = status
    }
}
