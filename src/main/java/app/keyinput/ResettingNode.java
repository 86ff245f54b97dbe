/*
 * Modifier node contract that adds a reset call to the node interface.
 */
package app.keyinput;

import node.ModifierNode;

public interface ResettingNode extends ModifierNode {
    void reset();
}
