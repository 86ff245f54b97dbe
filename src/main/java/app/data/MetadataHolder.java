/*
 * Immutable snapshot of a MetadataBuilder that casts each untyped builder field to its stored
 * type.
 */
package app.data;

import app.metadata.MetadataBuilder;

public final class MetadataHolder {
    public final Boolean enabledA;
    public final Boolean enabledB;
    public final Boolean enabledC;
    public final Long id;
    public final RoutingInfo sessionInfo;

    public MetadataHolder(MetadataBuilder builder) {
        // A builder field holding another type fails here with ClassCastException, and null values
        // are kept.
        this.id = (Long) builder.id;
        this.sessionInfo = (RoutingInfo) builder.routing;
        this.enabledA = (Boolean) builder.firstFlag;
        this.enabledB = (Boolean) builder.secondFlag;
        this.enabledC = (Boolean) builder.thirdFlag;
    }
}
