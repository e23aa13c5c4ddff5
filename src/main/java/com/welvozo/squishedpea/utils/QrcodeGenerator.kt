package com.welvozo.squishedpea.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import timber.log.Timber

/** Draws QR codes, as the wallet shows its code at the register. */
object QrcodeGenerator {
    private const val SIZE = 600

    /** The QR code of [text] as a bitmap; an empty or unencodable text gives a blank (white) one. */
    fun generateQrCode(text: String): Bitmap {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (text.isEmpty()) return bitmap
        try {
            val matrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, null)
            for (x in 0 until SIZE) {
                for (y in 0 until SIZE) {
                    bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "QR code could not be made")
        }
        return bitmap
    }
}
