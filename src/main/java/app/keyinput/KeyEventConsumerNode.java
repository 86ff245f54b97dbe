/*
 * A modifier node whose handler, which can be replaced, gets the scope as a plain DrawScope.
 * Whatever the handler draws sits beneath the wrapped content, because that content is drawn after
 * it.
 */
package app.keyinput;

import androidx.compose.ui.Modifier;

import draw.ContentDrawScope;
import draw.DrawScope;
import lang.Unit;
import ti.Function1;

import node.ModifierNode;

public final class KeyEventConsumerNode extends Modifier.Node implements ModifierNode {
    public Function1<? super DrawScope, Unit> handler;

    public KeyEventConsumerNode(Function1<? super DrawScope, Unit> handler) {
        this.handler = handler;
    }

    // Runs the handler first, then draws the wrapped content.
    @Override
    public final void onKeyEvent(ContentDrawScope scope) {
        this.handler.invoke(scope);
        scope.drawContent();
    }
}
