/*
 * Extends Modifier.b_2 with a getter for a SemanticsConfig.
 */
package compose.semantics;

import androidx.compose.ui.Modifier;

public interface SemanticsNodeProvider extends Modifier.b_2 {
    SemanticsConfig getSemanticsConfiguration();
}
