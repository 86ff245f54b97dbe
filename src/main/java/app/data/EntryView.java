/*
 * Presents an EntryStore's flat keyValues array as a read-only list of immutable map entries.
 */
package app.data;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryView extends ReadOnlyList {
    public final EntryStore map;

    public EntryView(EntryStore store) {
        super();
        this.map = store;
    }

    @Override
    public final Object get(int index) {
        EntryStore store = this.map;
        IndexChecks.checkIndex(index, store.entryCount);
        // Keys and values alternate, so entry 2 takes its key from slot 4 and its value from slot
        // 5, and a null in either slot throws.
        int keyIndex = index * 2;
        Object key = store.keyValues[keyIndex];
        Objects.requireNonNull(key);
        Object value = store.keyValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
