/*
 * Modifier node that writes semantics by running a stored configuration against the
 * SemanticsConfig handed to J. It reports through o1 and i0 whether descendants are merged or
 * cleared.
 */
package compose.semantics;

import androidx.compose.ui.Modifier;

import ti.Function1;

import w2.e1_2;

public final class SemanticsModifierNode extends Modifier.c_2 implements e1_2 {
    /**
     * Not final, so the flag can change after construction; o1 reads it on each call.
     */
    public boolean mergeDescendants;
    public final boolean clearDescendants;
    public Function1<? super SemanticsPropertySetter, hi.j_2> configuration;

    public SemanticsModifierNode(boolean mergeDescendants, Function1 configuration) {
        this.mergeDescendants = mergeDescendants;
        // Always false for this class, so i0 never reports clearing.
        this.clearDescendants = false;
        this.configuration = configuration;
    }

    @Override
    public void J(SemanticsConfig semanticsConfiguration) {
        // Only the configuration writes to the config; nothing else is set here.
        this.configuration.invoke(semanticsConfiguration);
    }

    @Override
    public boolean i0() {
        return this.clearDescendants;
    }

    @Override
    public boolean o1() {
        return this.mergeDescendants;
    }

}
