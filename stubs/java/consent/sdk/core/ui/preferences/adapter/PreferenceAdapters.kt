// Stand-in for the consent SDK's preference lists (the SDK is not served): only the members that
// the app's merged listeners use.
package consent.sdk.core.ui.preferences.adapter

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the custom preference options. */
open class OtConsentItem(var activity: Context?) {
    var customPrefArray: ArrayList<Parcelable> = ArrayList()
    var itemLabel: String? = null
    var itemDesc: String? = null
    var descTextColor: String? = null
    var purposeToggleState: Boolean = false
    var preferenceId: String? = null
    var toggleState: Boolean = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/** A row of the topic preference options. */
open class ArrivedOrderClickListener(var activity: Context?) {
    var topicPrefArray: ArrayList<Parcelable> = ArrayList()
    var itemLabel: String? = null
    var itemDesc: String? = null
    var textColor: String? = null
    var purposeToggleState: Boolean = false
    var selectedId: String? = null
    var toggleState: Boolean = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
