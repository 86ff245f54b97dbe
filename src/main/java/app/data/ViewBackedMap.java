package app.data;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

/** Map that lazily creates and caches its entry set and values views. */
public abstract class ViewBackedMap extends AbstractMap {
    /**
     * Transient views are left out of serialization and rebuilt on the first call after a null
     * check.
     */
    public transient EntrySetView cachedEntrySet;

    public transient ActivityClickListener cachedValues;

    /**
     * Returns the entries of the {@link java.util.Map}.
     */
    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = this.cachedEntrySet;
        if (entrySetView != null) {
            return entrySetView;
        }
        // This cast means only ViewBackedMapImpl subclasses can call entrySet; any other subclass
        // gets ClassCastException.
        ViewBackedMapImpl viewBackedMapImpl = (ViewBackedMapImpl) this;
        EntrySetView entrySetView2 = new EntrySetView(viewBackedMapImpl);
        this.cachedEntrySet = entrySetView2;
        return entrySetView2;
    }

    /**
     * Returns the values of the {@link java.util.Map}.
     */
    @Override
    public final Collection values() {
        ActivityClickListener activityClickListener = this.cachedValues;
        if (activityClickListener != null) {
            return activityClickListener;
        }
        // The values view wraps this map directly and needs no cast.
        ActivityClickListener activityClickListener2 = new ActivityClickListener(this);
        this.cachedValues = activityClickListener2;
        return activityClickListener2;
    }
}
