/*
 * Routes a click to an after-cutoff callback chosen by caseIndex: 1 runs the secondary callback,
 * and 0 or any other value runs the primary; a null callback does nothing.
 */
package com.welvozo.squishedpea.customviews

import android.view.View

class AfterCutoffClickListener(
    val afterCutoffData: ContextualModuleWidget.AfterCutoffData,
    val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (caseIndex) {
        0 -> afterCutoffData.onPrimaryButtonClick?.invoke()
        1 -> afterCutoffData.onSecondaryButtonClick?.invoke()
        else -> afterCutoffData.onPrimaryButtonClick?.invoke()
    }
  }
}
