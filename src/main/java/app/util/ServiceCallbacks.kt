/*
 * A single callback object that implements several unrelated interfaces, with the constructor's
 * type choosing the branch taken in apply and c. The other methods ignore type: they build a
 * Surface for a camera request, list a registrar's components, report the target SDK, encode
 * linear values to sRGB, adjust a proposed scale range, and forward a messaging response as a
 * String. Each method is called on its own by the owner of its interface, and type is the only
 * state they share.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.util.Base64
import android.util.JsonReader
import android.view.Surface
import com.ap.imms.fcm.MyMessagingService
import com.google.firebase.components.ComponentRegistrar
import java.io.IOException
import java.nio.charset.Charset
import l1.`r_2$a_2$b`
import app.data.lj_2

class ServiceCallbacks(@JvmField val type: Int) : androidx.camera.core.o_2.d_2, l1.r_2, j2.h, p4.d_2.a_2,
    x6.l_2.b_2, l9.o_2.a_2, we.f_2.a_2, ed.g_2, nd.a_2.a_3, b9.g_2 {

    /**
     * The texture's buffer size is taken from r.a, so the Surface handed back matches the
     * requested width and height.
     */
    override fun a(r: androidx.camera.core.r_2) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(r.a.getWidth(), r.a.getHeight())
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)

        r.a(surface, lj_2.H(), e0.c_2(surface, surfaceTexture))
    }

    /**
     * Type 6 advances a Cursor and returns whether another row exists; any other type expects an
     * md.f0_2, so a different argument fails with ClassCastException.
     */
    override fun apply(o: Any?): Any? = when (type) {
        6 -> (o as Cursor).moveToNext()
        else -> {
            val report = o as md.f0_2
            nd.a_2.a.a(report).toByteArray(Charset.forName("UTF-8"))
        }
    }

    override fun b(registrar: ComponentRegistrar): List<*> = registrar.components

    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any? = when (type) {
        9 -> nd.a_2.b(reader)
        else -> {
            val encoder: xd.d_2 = nd.a_2.a
            val builder = md.o_2.a_2()
            // Reads one JSON object field by field; unknown names are skipped so extra fields do
            // not break parsing, and endObject must close the object before the builder is built.
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "name" -> {
                        val name = reader.nextString() ?: throw NullPointerException("Null name")
                        builder.c = name
                    }
                    "size" -> builder.b = reader.nextLong()
                    "uuid" -> {
                        // uuid arrives as Base64 without line wrapping; it is decoded to bytes,
                        // then turned into a String using md.f0_2.a as the charset.
                        val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        builder.d = String(bytes, md.f0_2.a)
                    }
                    "baseAddress" -> builder.a = reader.nextLong()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            builder.a()
        }
    }

    /**
     * Returns the target SDK version of the application, or an empty string when it is unknown.
     */
    override fun d(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    /**
     * sRGB encoding of a linear value, mirrored for negative input.
     */
    override fun h(x: Double): Double {
        val coefficients: FloatArray = j2.e_2.a
        // Works on the magnitude and restores the sign at the end: x = -0.001 is below the
        // threshold, so the result is -0.001 / 0.0774, about -0.0129.
        var magnitude = if (x < 0.0) -x else x
        val divisor: Double
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            divisor = 0.07739938080495357
        }
        return Math.copySign(magnitude / divisor, x)
    }

    override fun i(request: l1.r0_2): l1.q_2 {
        var proposedScaleRange = request.d
        if (proposedScaleRange == null) {
            proposedScaleRange = l1.u_2.a(request, `r_2$a_2$b`.a)
        } else {
            val previous = request.e
            val adjustStart: Boolean = request.a
            var start = proposedScaleRange.a
            var end = proposedScaleRange.b
            val adjusted: l1.q_2.a_2
            val newStart: l1.q_2.a_2
            // When adjustStart is false the end is adjusted instead, and the variables are
            // shuffled so start holds the old end for the change check below while end holds the
            // adjusted value.
            if (adjustStart) {
                adjusted = l1.u_2.b(request, previous, start)
                newStart = adjusted
            } else {
                adjusted = l1.u_2.b(request, previous, end)
                newStart = start
                start = end
                end = adjusted
            }

            // If the boundary did not change, the proposed range is returned as is. Otherwise
            // reversed is true when request.b() is 1, or when it is 3 and newStart.b exceeds
            // end.b, because && binds tighter than ||.
            if (adjusted != start) {
                val reversed = request.b() == 1
                        || request.b() == 3 &&
                        newStart.b > end.b
                proposedScaleRange = l1.u_2.e(l1.q_2(newStart, end, reversed), request)
            }
        }
        return proposedScaleRange
    }

    override fun onResponse(o: Any?) {
        MyMessagingService.handleResponse(o as String)
    }
}
