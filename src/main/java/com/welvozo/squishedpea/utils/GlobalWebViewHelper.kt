/*
 * An empty class whose empty companion object gives extension functions a receiver to attach to.
 */
package com.welvozo.squishedpea.utils

class GlobalWebViewHelper {
    companion object
}
