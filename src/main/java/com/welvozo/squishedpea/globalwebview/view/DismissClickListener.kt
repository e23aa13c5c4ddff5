/*
 * Closes the web view screen when its dismiss view is tapped. On the fuel sign-up page it first
 * reports success to the previous screen, but only if the client's base URL contains the link's
 * callBackUrl query parameter.
 */
package com.welvozo.squishedpea.globalwebview.view

import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult

class DismissClickListener(private val fragment: GlobalWebViewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.args.title == fragment.getString(R.string.txt_fuelsignup)) {
            val signUpDoneUrl = Uri.parse(fragment.args.linkOrPath).getQueryParameter("callBackUrl")
            if (fragment.customWebViewClient.baseUrl.contains(signUpDoneUrl.orEmpty())) {
                fragment.setPreviousResult("FuelSignUP", true)
            }
        }

        fragment.popBackStackToDefault()
    }
}
