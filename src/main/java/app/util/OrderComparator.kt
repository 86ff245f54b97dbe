package app.util

import app.util.d0_2
import java.io.File
import java.nio.charset.Charset
import java.util.Comparator

/**
 * Comparator whose ordering depends on [type]: 0 and 1 compare library entries, any other value
 * orders files by name in descending order.
 */
class OrderComparator(@JvmField val type: Int) : Comparator<Any> {

    /**
     * Compares its two models for order.
     */
    override fun compare(o1: Any, o2: Any): Int = when (type) { 
        // Both arguments must be of the class this type expects; a mismatched item fails the cast
        // with ClassCastException instead of being ordered.
        1 -> (o1 as q1.n0_2).b.compareTo((o2 as q1.n0_2).b)
        0 -> (o1 as d0_2.a_2).b().compareTo((o2 as d0_2.a_2).b())
        else -> {
            val charset: Charset = pd.d_2.e
            (o2 as File).name.compareTo((o1 as File).name)
        }
    }
}
