/*
 * Mutable holder of the five fields that ConfigHolder copies in its constructor.
 */
package app.data;

public final class ItemBuilder {
    public Boolean enabled;
    public SessionInfo sessionInfo;
    public ReadOnlyList sessionIds;
    public ReadOnlyList extras;
    public RoutingInfo routing;
}
