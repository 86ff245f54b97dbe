package app.util

import android.app.Dialog
import android.graphics.Matrix
import android.widget.ImageView
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.x2_2
import com.ap.imms.headmaster.DialogViewClickDispatcher
import com.ap.imms.helper.Common
import com.ap.imms.imms.TMFTrainingActivity
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Intrinsics
import q1.i_2
import q1.n2_2
import w2.`e_2$a_2$a`
import w2.`e_2$a_2$g`
import app.data.lj_2
import u3.e_2
import vd.b_2

object ViewStateUtils : androidx.lifecycle.u_2<Any?> {

    /**
     * Trimming drops every char at or below ' ' from both ends, so control characters are not
     * counted.
     */
    fun getSessionIdLength(): Int = Common.getSessionId().trim { it <= ' ' }.length

    /**
     * Integer math multiplies before dividing: i=3, w=100, width=40 gives 300/40 = 7, then the
     * offset is added.
     */
    fun scaleAndOffset(i: Int, w: Int, width: Int, negativeScale: Int): Int =
        i * w / width + negativeScale

    /**
     * hashCode 5, b 2 and c 31 give 217; larger products wrap as Int.
     */
    fun hashMix(a: Any, b: Int, c: Int): Int = (a.hashCode() + b) * c

    fun createScaleMatrix(sx: Float, sy: Float): Matrix =
        Matrix().apply { postScale(sx, sy) }

    fun getCurrentLocal(composer: i_2, key: Int): Any? {
        composer.e(key)
        return composer.n(f1_2.c())
    }

    /**
     * capacity only presizes the builder and does not limit the output length.
     */
    fun concatMixed(capacity: Int, pre: String, v: Int, mid: String, suffix: Int): String =
        StringBuilder(capacity).append(pre).append(v).append(mid).append(suffix).toString()

    fun concat3(a: String, b: String, c: String): String = a + b + c

    fun formatNow(formatter: SimpleDateFormat): String =
        StringBuilder(formatter.format(Date())).toString()

    fun newBuilderWith(first: String): StringBuilder = StringBuilder().append(first)

    /**
     * The arguments go only to the check; the returned builder is always empty.
     */
    fun newBuilderChecked(first: String?, second: String?): StringBuilder {
        Intrinsics.d(first, second)
        return StringBuilder()
   }

    /**
     * The order is fixed: the state call, then composer.h(), then the wrapper around nextComposer.
     */
    fun createWithState(composer: i_2, value: x2_2, setter: `e_2$a_2$g`, nextComposer: i_2): n2_2<i_2> {
        lj_2.b0(composer, value, setter)
        composer.h()
        return n2_2(nextComposer)
    }

    fun buildWithConfig(i: Int, builder: b_2.a_2): b_2 {
        val inner = e_2()
        inner.b(i)
        builder.b(inner.c())
        return builder.a()
    }

    
        fun setupAnimation(key: Int, composer: i_2, slot: Int, block: `e_2$a_2$a`) {
            composer.C(key)
            composer.I(slot, block)
        }

            fun setVisibilityAndBindClick(view: ImageView, gone: Int, dialog: Dialog, position: Int, other: ImageView) {
        view.apply { setVisibility(gone) }
            .also { other.setOnClickListener(DialogViewClickDispatcher(dialog, position)) }
            }

    
    /**
     * Values outside 1..5 throw NullPointerException rather than returning a name.
     */
    fun exposureStateName(es: Int): String = when (es) {
        1 -> "UNKNOWN"; 2 -> "INACTIVE"; 3 -> "METERING"; 4 -> "CONVERGED"; 5 -> "LOCKED"
        else -> throw null!!
    }
    /**
     * Unmatched values return the text "null", not a null reference.
     */
    fun constraintTypeName(t: Int): String = when (t) {
        1 -> "UNKNOWN"; 2 -> "HORIZONTAL_DIMENSION"; 3 -> "VERTICAL_DIMENSION"
        4 -> "LEFT"; 5 -> "RIGHT"; 6 -> "TOP"; 7 -> "BOTTOM"; 8 -> "BASELINE"
        else -> "null"
    }
    fun animationEventName(ev: Int): String = when (ev) {
        1 -> "BoundReached"; 2 -> "Finished"; else -> "null"
    }
    
    override fun b(value: Any?) {
        TMFTrainingActivity.onWorkStatusChanged(value as androidx.work.q_2)
    }
}
