/*
 * Forwards density, font scale and size to a layout scope that can be replaced and defaults to the
 * fixed scope; it also builds and keeps a key mapper from a shortcut-modifier callback.
 */
package app.keyinput;

import keys.KeyEventWrapper;
import unit.Density;
import ti.Function1;

public final class DensityDelegate implements Density {
    public KeyCodeMapper keyHandler;
    public LayoutScope scope = DefaultLayoutScope.INSTANCE;

    @Override
    public final float getDensity() {
        return this.scope.getDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.scope.getDensity().getFontScale();
    }

    public final KeyCodeMapper createKeyHandler(Function1<? super KeyEventWrapper, Boolean> onKeyEvent) {
        // Keeps the new mapper in keyHandler and returns that same object.
        return this.keyHandler = new KeyCodeMapper(onKeyEvent);
    }

    public final long getSize() {
        return this.scope.getSize();
    }
}
