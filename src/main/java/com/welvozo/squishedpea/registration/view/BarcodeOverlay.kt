package com.welvozo.squishedpea.registration.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view laid over the camera preview while a barcode is scanned.
 */
class BarcodeOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
