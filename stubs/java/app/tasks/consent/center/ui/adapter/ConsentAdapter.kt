// Stand-in for the consent SDK's preference-centre list (the SDK is not served): each group row has
// a toggle; a change is told to the listener and shown on the row.
package app.tasks.consent.center.ui.adapter

import android.widget.CompoundButton
import android.widget.TextView
import app.tasks.consent.center.ui.model.ConsentGroup

class ConsentAdapter(val groups: MutableList<Any>, val listener: Listener) {

    fun interface Listener {
        fun onOptionChanged(groupId: String, isChecked: Boolean)
    }

    class ConsentViewHolder(val toggle: CompoundButton, val statusText: TextView)

    fun markActive(toggle: CompoundButton) {
        toggle.isChecked = true
    }

    fun markOptOut(toggle: CompoundButton) {
        toggle.isChecked = false
    }

    /** Shows the group's state on its row. */
    fun updateGroupState(holder: ConsentViewHolder, group: ConsentGroup, isActive: Boolean) {
        holder.statusText.text = if (isActive) "Active" else "Opted out"
        group.status = if (isActive) "ACTIVE" else "OPT_OUT"
    }
}
