/*
 * Handles two clicks on the SDK list screen. Action 0 runs the fragment's navigation click, and
 * any other action shows the filter sheet in the host activity's fragment manager under the tag
 * OT_SDK_FILTER.
 */
package app.ui.listeners2

import android.view.View
import consent.internal.common.base.view.fragment.OtSdkListFragment

class OtFilterClickListener(val fragment: OtSdkListFragment, val action : Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (action) {

            0     ->  {
                fragment.onNavigationClick()
                return
            }

            else  ->  {
                with(fragment) {
                    // show the filter sheet unless it is already attached
                    if (!otSdkListFilterFragment.isAdded) {
                        // The isAdded check stops a repeated tap from showing the same sheet
                        // instance again while it is already added.
                        otSdkListFilterFragment.show(
                            requireActivity().supportFragmentManager,
                            "OT_SDK_FILTER"
                        )
                    }
                }
            }
        }
    }

}
