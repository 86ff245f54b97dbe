/*
 * Attaches semantics to a Modifier by appending an AppendedSemanticsElement that holds the
 * configuration and the merge flag.
 */
package compose.semantics;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

import ti.Function1;

public final class SemanticsUtils {
    /**
     * Shared counter starting at 0; AtomicInteger lets threads update it without extra locking.
     */
    public static final AtomicInteger idGenerator = new AtomicInteger(0);

    public static final Modifier appendSemantics(Modifier modifier, boolean mergeDescendants, Function1<? super SemanticsPropertySetter, hi.j_2> configuration) {
        // The element takes the configuration first and the merge flag second, the reverse of this
        // method's parameter order.
        return modifier.d(new AppendedSemanticsElement(configuration, mergeDescendants));
    }
}
