/*
 * Immutable holder that copies five fields from an ItemBuilder, compares them field by field in
 * equals and hashes them in matching order.
 */
package app.data;

import app.common.Equality;
import java.util.Arrays;

public final class ConfigHolder {
    public final Boolean enabled;
    public final ReadOnlyList extras;
    public final SessionInfo sessionInfo;
    public final ReadOnlyList sessionIds;
    public final RoutingInfo routing;

    /**
     * Reads each builder field once, so later changes to the builder do not reach this holder,
     * though the lists and info objects themselves are shared.
     */
    public ConfigHolder(ItemBuilder builder) {
        this.routing = builder.routing;
        this.enabled = builder.enabled;
        this.sessionInfo = builder.sessionInfo;
        this.sessionIds = builder.sessionIds;
        this.extras = builder.extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigHolder)) {
            return false;
        }
        ConfigHolder configHolder = (ConfigHolder) obj;
        return Equality.areEqual(this.routing, configHolder.routing) && Equality.areEqual(null, null) && Equality.areEqual(this.enabled, configHolder.enabled) && Equality.areEqual(null, null) && Equality.areEqual(this.sessionInfo, configHolder.sessionInfo) && Equality.areEqual(this.sessionIds, configHolder.sessionIds) && Equality.areEqual(this.extras, configHolder.extras);
    }

    @Override
    public final int hashCode() {
        // Hashes a seven-slot array whose order mirrors the comparisons in equals, with null in
        // slots 1 and 3, and Arrays.hashCode counts those nulls as 0.
        return Arrays.hashCode(new Object[]{this.routing, null, this.enabled, null, this.sessionInfo, this.sessionIds, this.extras});
    }
}
