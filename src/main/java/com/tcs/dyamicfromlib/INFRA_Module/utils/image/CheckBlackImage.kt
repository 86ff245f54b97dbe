/*
 * Counts pixels whose red, green and blue channels are all below 50, ignoring alpha, and reports
 * the bitmap as black when their share of all pixels reaches the threshold, 90% by default.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils.image

import android.graphics.Bitmap
import android.graphics.Color

fun isBlackImage(bitmap: Bitmap, threshold: Float = 0.90f): Boolean {
    val width = bitmap.width
    val height = bitmap.height
    var blackPixelCount = 0

    for (x in 0 until width) {
        for (y in 0 until height) {
            if (isDarkPixel(bitmap.getPixel(x, y))) {
                blackPixelCount++
            }
        }
    }

    // Example: a 100x100 bitmap with 9,000 dark pixels gives 9000 / 10000 = 0.9, which meets the
    // default threshold.
    val ratio = blackPixelCount.toFloat() / (width * height)
    return ratio >= threshold
}

fun isDarkPixel(pixel: Int): Boolean {
    val r = Color.red(pixel)
    val g = Color.green(pixel)
    val b = Color.blue(pixel)

    return r < 50 && g < 50 && b < 50
}
