// Stand-in for the consent SDK's list adapters (the SDK is not served): only the members that the
// app's merged listeners use.
package consent.sdk.internal.ui.screens.views.adapters

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import consent.sdk.internal.ui.screens.model.UiConfig

/** A list row: its title and the view behind it. */
open class ItemViewHolder(itemView: View, val title: TextView, val container: View) : RecyclerView.ViewHolder(itemView)

open class PurposeAdapter(val config: UiConfig, val host: Any?) {
    var focusedPosition: Int = RecyclerView.NO_POSITION

    class PurposeViewHolder(itemView: View, title: TextView, container: View) : ItemViewHolder(itemView, title, container)
}

open class JsonAdapter(val config: UiConfig, val host: Any?) {
    var focusedPosition: Int = RecyclerView.NO_POSITION

    class JsonViewHolder(itemView: View, title: TextView, container: View) : ItemViewHolder(itemView, title, container)
}

open class VendorAdapter(val config: UiConfig, val host: Any?) {
    var focusedPosition: Int = RecyclerView.NO_POSITION

    class VendorViewHolder(itemView: View, title: TextView, container: View) : ItemViewHolder(itemView, title, container)
}

open class OptionsAdapter(val config: UiConfig) {
    class OptionItem(val title: TextView, val container: View)

    companion object {
        @JvmStatic
        fun applyColors(item: OptionItem, textColor: String, backgroundColor: String) {
            item.title.setTextColor(Color.parseColor(textColor))
            item.container.setBackgroundColor(Color.parseColor(backgroundColor))
        }
    }
}

/** The purposes to pick from; the picked ones by group id, with their names. */
open class PurposeListAdapter(val listener: Any?) {
    val selectedPurposes: MutableMap<String, String> = LinkedHashMap()

    class PurposeItemViewHolder(itemView: View, val checkBox: CheckBox) : RecyclerView.ViewHolder(itemView)
}
