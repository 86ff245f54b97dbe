/*
 * Presents a BackingStore's values as a Collection: size and clear go straight to the store, so
 * the view tracks its current contents.
 */
package app.data;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class CollectionView extends AbstractCollection {
    public final BackingStore backingMap;

    public CollectionView(BackingStore backingStore) {
        this.backingMap = backingStore;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final Iterator iterator() {
        BackingStore backingStore = this.backingMap;
        Map map = backingStore.getMap();
        // When the store exposes a Map, iteration uses that map's values; with a null map a
        // BackingIterator walks the store itself.
        if (map != null) {
            return map.values().iterator();
        } else {
            return new BackingIterator(backingStore);
        }
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
