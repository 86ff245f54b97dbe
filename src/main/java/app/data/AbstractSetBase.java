/*
 * Base raw-type set that sends removeAll to CollectionUtils.removeAllFrom and keeps AbstractSet's
 * retainAll behind a null check.
 */
package app.data;

import collections.CollectionUtils;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Objects;

public abstract class AbstractSetBase extends AbstractSet {

    @Override
    public boolean removeAll(Collection collection) {
        return CollectionUtils.removeAllFrom(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        // A null argument throws NullPointerException here.
        Objects.requireNonNull(collection);
        return super.retainAll((Collection<?>) collection);
    }
}
