package app.util

import android.app.Dialog
import android.os.StatFs
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.ap.imms.headmaster.DialogPerformClickListener
import com.ap.imms.headmaster.RiceQualityInspectionActivity
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import net.sqlcipher.database.SQLiteDatabase
import p4.r_2
import p4.t0_2
import d3.b_2
import j3.m0_2
import j3.n0_2
import j3.v_2
import q1.Composer
import q1.e1_2
import q1.i_2
import c2.a_2
import d1.c_2
import u2.b0_2

object MiscHelpers : r_2, n0_2 {

    fun textLength(editText: EditText): Int =
        editText.text.toString().length

    /**
     * Multiplies before dividing, so 10 blocks with factor 4096 and divisor 1024 give 40. Products
     * beyond Long.MAX_VALUE wrap around.
     */
    fun availableBlocksScaled(statFs: StatFs, factor: Long, divisor: Long): Long =
        statFs.getAvailableBlocksLong() * factor / divisor

    /**
     * The key reaches the composer before the read; a null state value throws
     * NullPointerException.
     */
    fun getNonNullValue(composer: Composer, key: Int, state: e1_2<*>): Any {
        composer.e(key)
        return state.value!!
    }

    fun appendFloatWithSeparator(builder: StringBuilder, v: Float, sep: Char): String =
        builder.append(v).append(sep).toString()

    fun appendIntWithSeparator(builder: StringBuilder, v: Int, sep: Char): String =
        builder.append(v).append(sep).toString()

    fun concatWithInt(prefix: String, v: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(v).append(suffix)

    /**
     * Order matters: key goes to the composer before the creation call and nextKey after it,
     * bracketing that call.
     */
    fun createWithGroups(composer: i_2, key: Int, style: a_2, filter: Boolean, innerComposer: i_2, nextKey: Int): b0_2 {
        composer.e(key)
        val result = c_2.c(style, filter, innerComposer)
        composer.e(nextKey)
        return result
    }

    /**
     * Throws the Kotlin "parameter specified as non-null is null" exception when [flag] is 0,
     * naming the first caller outside the intrinsics class.
     */
    fun throwIfParameterMissing(flag: Int, parameterName: String) {
        // Any non-zero flag returns without effect.
        if (flag == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val name = Intrinsics::class.java.name
            var index = 0
            // Skips frames up to the first intrinsics frame, then past every consecutive one, so
            // the chosen element is the caller being checked. With no intrinsics frame on the
            // stack, the index runs off the array and throws.
            while (stackTrace[index].className != name) index++
            while (stackTrace[index].className == name) index++
            val element = stackTrace[index]
            val message = "Parameter specified as non-null is null: method " + element.className + "." +
                    element.methodName + ", parameter " + parameterName
            val e = NullPointerException(message)
            Intrinsics.g(Intrinsics::class.java.name, e)
            throw e
        }
    }

    fun setVisibilityAndBindClick(view: ImageView, gone: Int, dialog: Dialog, which: Int, otherView: ImageView) =
        view.setVisibility(gone).also { otherView.setOnClickListener(DialogPerformClickListener(dialog, which)) }

    fun makeUnmodifiableCopy(map: java.util.HashMap<Any?, Any?>) {
        Collections.unmodifiableMap(java.util.HashMap(map))
    }

    fun execAll(database: SQLiteDatabase, a: String, b: String, c: String, d: String) {
        // Statements run in argument order. A failing one throws and leaves the later ones unrun.
        // No transaction is opened here, so earlier ones are not rolled back by this method.
        database.execSQL(a); database.execSQL(b); database.execSQL(c); database.execSQL(d)
    }

    /**
     * Values start at 1. Anything outside 1..7 throws NullPointerException instead of returning a
     * name.
     */
    fun afStateName(afState: Int): String = when (afState) {
        1 -> "UNKNOWN"
        2 -> "INACTIVE"
        3 -> "SCANNING"
        4 -> "PASSIVE_FOCUSED"
        5 -> "PASSIVE_NOT_FOCUSED"
        6 -> "LOCKED_FOCUSED"
        7 -> "LOCKED_NOT_FOCUSED"
        else -> null!!
    }

    /**
     * Unmatched values return the text "null", not a null reference.
     */
    fun workRequestResultName(result: Int): String = when (result) {
        1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
        2 -> "DROP_WORK_REQUEST"
        else -> "null"
    }

    fun mouseButtonName(buttonId: Int): String = when (buttonId) {
        1 -> "Left"; 2 -> "Middle"; 3 -> "Right"; else -> "null"
    }

    fun layoutPassName(pass: Int): String = when (pass) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }

    
    override fun a(v: View, insets: t0_2): t0_2 =
        RiceQualityInspectionActivity.applyWindowInsets(v, insets)

    override fun filter(input: b_2): m0_2 =
        m0_2(input, v_2.a_2.a)
    
}
