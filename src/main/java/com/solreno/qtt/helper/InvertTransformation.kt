/*
 * Picasso transformation that flips the red, green and blue bits of every pixel while keeping
 * alpha, returning a mutable ARGB_8888 copy.
 */
package com.solreno.qtt.helper

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class InvertTransformation : Transformation {
    private val RGB_MASK = 0x00FFFFFF
    override fun transform(source: Bitmap?): Bitmap {
        return if (source != null) {
            val inverted = source.copy(Bitmap.Config.ARGB_8888, true)
            val width = inverted.width
            val height = inverted.height
            val pixels = IntArray(width * height)
            inverted.getPixels(pixels, 0, width, 0, 0, width, height)
            for (i in pixels.indices) {
                // XOR with 0x00FFFFFF leaves the alpha byte untouched, e.g. 0xFF102030 becomes
                // 0xFFEFDFCF.
                pixels[i] = pixels[i] xor RGB_MASK
            }
            inverted.setPixels(pixels, 0, width, 0, 0, width, height)
            // Recycled only after its pixels were copied into the new bitmap.
            source.recycle()
            inverted
        } else {
            Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
        }
    }

    override fun key(): String {
        return "invert()"
    }
}
