/*
 * Routes a list-row click to the owning adapter's callback, picking the adapter type by mode: 0
 * and 1 pass the row's item, 2 passes the image position and marks it selected, and any other mode
 * passes the row's service type.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.deli.search.view.adapters.DeliRecentViewAdapter
import com.welvozo.squishedpea.deli.search.view.adapters.DeliRecentlySearchAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductImagesAdapter
import com.welvozo.squishedpea.methodselector.view.adapter.MethodSelectorAdapter

class AdapterItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast in each branch throws ClassCastException if the adapter is not the type its
        // mode expects, and position, fixed at construction, must still index the list when the
        // click arrives.
        when (mode) {
            0 -> {
                val listAdapter = adapter as DeliRecentViewAdapter
                listAdapter.onItemClick?.invoke(listAdapter.items[position])
            }
            1 -> {
                val listAdapter = adapter as DeliRecentlySearchAdapter
                listAdapter.onItemClick?.invoke(listAdapter.items[position])
            }
            2 -> {
                val listAdapter = adapter as ProductImagesAdapter
                (listAdapter).onImageClick?.invoke(position)
                listAdapter.selectedPosition = position
                listAdapter.l(listAdapter.getItemCount())
            }
            else -> {
                val listAdapter = adapter as MethodSelectorAdapter
                listAdapter.onItemClick?.invoke(listAdapter.methodSelectorList[position].serviceType)
            }
        }
    }
}
