package handlers

import android.view.View
import androidx.navigation.findNavController

/**
 * A link or button that goes back one screen from where it is shown; [index] names the place
 * it is used (the shopping list's empty state uses 11).
 */
class BackNavigationClickListener(val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        view.findNavController().popBackStack()
    }
}
