/*
 * Turns an Android key event into an integer command code, or 0 when no command applies. The
 * event's key code is converted to a key value and compared with named constants. Modifiers are
 * checked in a fixed order that picks the table: callback with Shift, callback alone, Ctrl without
 * the callback, Shift alone, then no modifier. Letter shortcuts apply only when the callback
 * answers true.
 */
package app.keyinput;

import android.view.KeyEvent;

import keymapping.KeyConstants;
import keymapping.KeyEventListener;

import keys.KeyEventWrapper;
import keys.KeyUtilsKt;

import keycodes.AndroidKeyCodes;

import ti.Function1;

// Maps a key event to a numeric command code; the callback tells whether the shortcut modifier is held.
public final class KeyCodeMapper implements KeyEventListener {
    /**
     * It is invoked a second time whenever the first check fails, so it must give the same answer
     * for the same event.
     */
    public final Function1 callback;

    public KeyCodeMapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public int mapKeyEvent(KeyEvent event) {
        // Shortcut modifier plus Shift: only Z maps, to 47, the same code the modifier gives with
        // Y; any other key yields 0.
        if (((Boolean) this.callback.invoke(new KeyEventWrapper(event))).booleanValue() && event.isShiftPressed()) {
            if (KeyUtilsKt.keysEqual(AndroidKeyCodes.toKey(event.getKeyCode()), KeyConstants.KEY_Z)) {
                return 47;
            }
            return 0;
        } else if (((Boolean) this.callback.invoke(new KeyEventWrapper(event))).booleanValue()) {
            long key = AndroidKeyCodes.toKey(event.getKeyCode());
            if (KeyUtilsKt.keysEqual(key, KeyConstants.KEY_C) || KeyUtilsKt.keysEqual(key, KeyConstants.INSERT)) {
                return 17;
            }
            if (KeyUtilsKt.keysEqual(key, KeyConstants.KEY_V)) {
                return 18;
            }
            if (KeyUtilsKt.keysEqual(key, KeyConstants.KEY_X)) {
                return 19;
            }
            if (KeyUtilsKt.keysEqual(key, KeyConstants.KEY_A)) {
                return 26;
            }
            if (KeyUtilsKt.keysEqual(key, KeyConstants.KEY_Y)) {
                return 47;
            }
            return KeyUtilsKt.keysEqual(key, KeyConstants.KEY_Z) ? 46 : 0;
        } else if (event.isCtrlPressed()) {
            return 0;
        } else {
            // Shift alone: the arrow, page and home/end keys get the codes 27–32, 39 and 40, each
            // different from its unshifted code; Shift+Insert gives 18, the code that V and the
            // Paste key also produce.
            if (event.isShiftPressed()) {
                long key2 = AndroidKeyCodes.toKey(event.getKeyCode());
                if (KeyUtilsKt.keysEqual(key2, KeyConstants.DIRECTION_LEFT)) {
                    return 27;
                }
                if (KeyUtilsKt.keysEqual(key2, KeyConstants.DIRECTION_RIGHT)) {
                    return 28;
                }
                if (KeyUtilsKt.keysEqual(key2, KeyConstants.DIRECTION_UP)) {
                    return 29;
                }
                if (KeyUtilsKt.keysEqual(key2, KeyConstants.DIRECTION_DOWN)) {
                    return 30;
                }
                if (KeyUtilsKt.keysEqual(key2, KeyConstants.PAGE_UP)) {
                    return 31;
                }
                if (KeyUtilsKt.keysEqual(key2, KeyConstants.PAGE_DOWN)) {
                    return 32;
                }
                if (KeyUtilsKt.keysEqual(key2, KeyConstants.MOVE_HOME)) {
                    return 39;
                }
                if (KeyUtilsKt.keysEqual(key2, KeyConstants.MOVE_END)) {
                    return 40;
                }
                if (!KeyUtilsKt.keysEqual(key2, KeyConstants.INSERT)) {
                    return 0;
                }
                return 18;
            } else {
                // No modifier: arrows give 1, 2, 11 and 12; page up/down 13 and 14; home/end 7 and
                // 8; Enter 44; Backspace 20; Delete 21. The Paste, Cut and Copy keys give 18, 19
                // and 17, matching the shortcut codes.
                long key3 = AndroidKeyCodes.toKey(event.getKeyCode());
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.DIRECTION_LEFT)) {
                    return 1;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.DIRECTION_RIGHT)) {
                    return 2;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.DIRECTION_UP)) {
                    return 11;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.DIRECTION_DOWN)) {
                    return 12;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.PAGE_UP)) {
                    return 13;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.PAGE_DOWN)) {
                    return 14;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.MOVE_HOME)) {
                    return 7;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.MOVE_END)) {
                    return 8;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.ENTER)) {
                    return 44;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.BACKSPACE)) {
                    return 20;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.DELETE)) {
                    return 21;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.PASTE)) {
                    return 18;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.CUT)) {
                    return 19;
                }
                if (KeyUtilsKt.keysEqual(key3, KeyConstants.COPY)) {
                    return 17;
                }
                // Only Tab reaches the final return and maps to 45; any other key has already
                // returned 0.
                if (!KeyUtilsKt.keysEqual(key3, KeyConstants.TAB)) {
                    return 0;
                }
            }
            return 45;
        }
    }
}
