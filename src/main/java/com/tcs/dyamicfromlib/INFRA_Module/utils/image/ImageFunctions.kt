/*
 * Converts between camera frames, bitmaps and Base64 text, and stamps photos with a time and
 * location watermark. The overlay is drawn on a mutable copy, so the input bitmap is left
 * unchanged. Encoding shrinks the image to a fixed 480x320 JPEG at quality 25 before Base64.
 * Decoding returns null instead of throwing.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Base64
import android.util.Log

import androidx.camera.core.ImageProxy

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun addOverlayToBitmap(bitmap: Bitmap, latitude: Double, longitude: Double): Bitmap {
    Log.i("", "addOverlayToBitmap: ${bitmap.width} , ${bitmap.height}")
    // Drawing needs a mutable bitmap, so the overlay is painted on this ARGB_8888 copy and the
    // copy is what gets returned.
    val bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bitmapCopy)

    val paint = Paint().apply {
        color = Color.RED
        textSize = 10f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        isAntiAlias = true
        isSubpixelText = true
        isLinearText = true
        textAlign = Paint.Align.LEFT
    }

    val bgPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    val waterMarkTimeStamp =
        SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date())
    val waterMarkLatitude = "Latitude : %.5f".format(latitude)
    val waterMarkLongitude = "Longitude : %.5f".format(longitude)
    val waterMarkLatitudeLongitude = "$waterMarkLatitude, $waterMarkLongitude"

    val padding = 3f
    val textMargin = 2f
    val fm = paint.fontMetrics
    // Ascent is negative, so descent minus ascent gives the full line height that sizes both
    // boxes.
    val textHeight = fm.descent - fm.ascent

    /*DRAW TopRect*/
    val topRect = RectF(
        maxOf(
            0f, bitmap.width - paint.measureText(waterMarkTimeStamp) - padding * 4
        ), padding, bitmap.width.toFloat() - padding, textHeight + padding + textMargin * 2
    )
    // The timestamp box hugs the top-right corner, with its left edge clamped at 0. For example,
    // width 480 and text width 90 give a left edge of 480 - 90 - 12 = 378.
    canvas.drawRect(topRect, bgPaint)
    // The baseline is top + margin - ascent, which puts the tops of the glyphs textMargin below
    // the top of the box.
    canvas.drawText(
        waterMarkTimeStamp,
        topRect.left + textMargin,
        topRect.top + textMargin - fm.ascent,
        paint
    )

    /*DRAW BottomRect*/
    val bottomRect = RectF(
        bitmap.width.toFloat() - paint.measureText(waterMarkLatitudeLongitude) - padding * 2,
        bitmap.height.toFloat() - textHeight - padding * 2,
        bitmap.width.toFloat() - padding,
        bitmap.height.toFloat() - padding
    )
    // The coordinates box sits padding away from the bottom-right corner and is sized to the
    // combined latitude and longitude text.
    canvas.drawRect(bottomRect, bgPaint)
    canvas.drawText(
        waterMarkLatitudeLongitude,
        bottomRect.left + textMargin,
        bottomRect.top + textMargin - fm.ascent,
        paint
    )
    return bitmapCopy
}

//BASE64 CONVERSION
fun base64ToBitmap(base64Str: String): Bitmap? {
    var decodedBitmap: Bitmap? = null
    try {
        // Invalid Base64 throws and is caught here, and undecodable bytes make decodeStream return
        // null, so either case yields a null result.
        val decodedBytes = Base64.decode(base64Str, Base64.DEFAULT)
        decodedBitmap = BitmapFactory.decodeStream(ByteArrayInputStream(decodedBytes))
    } catch (e: Exception) {
        e.toString()
    }
    return decodedBitmap
}

// Function to encode the image bitmap to a Base64 string
fun encodeImageBitmapToBase64(bitmap: Bitmap): String {
    var encodedImage = ""
    try {
        val targetWidth = 480
        val targetHeight = 320
        val scaledImageBitmap =
            Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        val baos = ByteArrayOutputStream()
        scaledImageBitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos)
        val imageBytes = baos.toByteArray()
        // Encode the byte array to a Base64 string
        encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
    } catch (e: Exception) {
        e.toString()
    }
    return encodedImage
}

fun imageProxyToBitmap(image: ImageProxy): Bitmap {
    val planeProxy = image.planes[0]
    val buffer: ByteBuffer = planeProxy.buffer
    // Only the first plane is read, so decoding works only when that plane holds a complete
    // encoded image, such as a JPEG capture.
    val bytes = ByteArray(buffer.remaining())
    buffer.get(bytes)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
