/*
 * Modifier element that is handed a content scope through onKeyEvent.
 */
package app.keyinput;

import androidx.compose.ui.Modifier;

import draw.ContentDrawScope;

public interface KeyEventReceiver extends Modifier.Element {
    void onKeyEvent(ContentDrawScope scope);
}
