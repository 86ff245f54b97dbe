/*
 * A modifier node that hands the content scope it gets in onKeyEvent to a handler that can be
 * replaced, and does not draw the wrapped content itself.
 */
package app.keyinput;

import androidx.compose.ui.Modifier;

import draw.ContentDrawScope;
import lang.Unit;
import ti.Function1;

import node.ModifierNode;

public final class KeyEventCallbackNode extends Modifier.Node implements ModifierNode {
    public Function1<? super ContentDrawScope, Unit> handler;

    public KeyEventCallbackNode(Function1<? super ContentDrawScope, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public final void onKeyEvent(ContentDrawScope scope) {
        this.handler.invoke(scope);
    }
}
