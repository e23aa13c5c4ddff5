/*
 * Builds a camera frame from a ZXing bit matrix: the matrix becomes one luminance byte array, an
 * anonymous Image wraps it as its only plane, and getImage hands that Image out. The proxy's own
 * planes are empty and its bitmap blank.
 */
package com.welvozo.squishedpea

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.nio.ByteBuffer

/** A YUV camera frame showing [code] as a barcode of [format], drawn by ZXing: what a scanner's analyzer is handed. */
class BarcodeFrame(code: String, format: BarcodeFormat) : ImageProxy {
    /**
     * 320 by 80 is only the requested size, so w and h read the matrix's actual size back.
     */
    private val bits = MultiFormatWriter().encode(code, format, 320, 80)
    private val w = bits.width
    private val h = bits.height
    /**
     * Row-major, one byte per pixel: index i is column i % w, row i / w; a bar is 0 (black), a gap
     * -1 (0xFF unsigned, white). With w = 320, index 645 is column 5 of row 2.
     */
    private val y = ByteArray(w * h) { if (bits[it % w, it / w]) 0 else -1 }
    private val image = object : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888; override fun getWidth() = w; override fun getHeight() = h
        override fun getTimestamp() = 0L; override fun getTransform() = 0; override fun getScalingMode() = 0; override fun close() {}
        override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
            // Row stride w and pixel stride 1 match the packed array.
            override fun getRowStride() = w; override fun getPixelStride() = 1; override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(y)
        })
    }
    override fun getImage(): Image = image
    override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
    override fun toBitmap(): Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    override fun getFormat() = ImageFormat.YUV_420_888; override fun getWidth() = w; override fun getHeight() = h
    override fun getCropRect() = Rect(0, 0, w, h); override fun setCropRect(rect: Rect?) {}; override fun close() {}
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
}
