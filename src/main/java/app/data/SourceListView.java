/*
 * Indexed view that returns a new StoreEntry for the backing store and the position on every read.
 */
package app.data;

public final class SourceListView extends IndexedView {
    public final BackingStore source;

    public SourceListView(BackingStore backingStore) {
        super(backingStore);
        this.source = backingStore;
    }

    @Override
    public final Object elementAt(int index) {
        return new StoreEntry(this.source, index);
    }
}
