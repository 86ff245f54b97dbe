/*
 * Handles datastore corruption by throwing the same CorruptionException back, so the read fails
 * instead of recovering.
 */
package app.datastore.handlers;

import androidx.datastore.core.CorruptionException;

public final class RethrowCorruptionHandler<T> implements a5.a_2<T> {
    @Override
    public Object a(CorruptionException corruptionException) throws CorruptionException {
        throw corruptionException;
    }

}
