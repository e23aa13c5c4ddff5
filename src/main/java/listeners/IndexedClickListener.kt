package listeners

import android.view.View
import com.welvozo.squishedpea.databinding.CardDeliProductDetailWeightBinding

/**
 * Click listener that the deli product detail's observer sets on the weight's value. [index] 19 (the
 * only case) is the weight choice's expand/collapse: the tap shows or hides the weight buttons and
 * swaps the two icons. [target] is the weight card's binding.
 */
class IndexedClickListener(
    val index: Int,
    val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            19 -> with(target as CardDeliProductDetailWeightBinding) {
                // After each click exactly one of the two icons is visible; the buttons show with
                // the collapse icon.
                if (icDeliWeightCollapse.visibility == View.VISIBLE) {
                    icDeliWeightCollapse.visibility = View.GONE
                    icWeightExpand.visibility = View.VISIBLE
                    layoutContainerBtnDeliWeight.visibility = View.GONE
                } else {
                    icWeightExpand.visibility = View.GONE
                    icDeliWeightCollapse.visibility = View.VISIBLE
                    layoutContainerBtnDeliWeight.visibility = View.VISIBLE
                }
            }
        }
    }
}
