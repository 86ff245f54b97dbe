/*
 * Indexed view whose elements are read straight from the backing store's value array by position.
 */
package app.data;

public final class ArrayView extends IndexedView {
    public final BackingStore source;

    public ArrayView(BackingStore backingStore) {
        super(backingStore);
        this.source = backingStore;
    }

    @Override
    public final Object elementAt(int index) {
        Object sentinel = BackingStore.SENTINEL;
        return this.source.valueArray()[index];
    }
}
