/*
 * Modifier node whose J leaves the given SemanticsConfig untouched, adding no semantics
 * properties.
 */
package compose.semantics;

import androidx.compose.ui.Modifier;

import w2.e1_2;

public final class ClearSemanticsNode extends Modifier.c_2 implements e1_2 {
    @Override
    public void J(SemanticsConfig semanticsConfiguration) {
    }
}
