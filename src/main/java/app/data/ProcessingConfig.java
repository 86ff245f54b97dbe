/*
 * Immutable snapshot of a ProcessingConfigBuilder that casts its five untyped fields into
 * metadata, session, size and value lists, and options.
 */
package app.data;

import app.config.ProcessingConfigBuilder;

public final class ProcessingConfig {
    public final MetadataHolder info;
    public final ProcessingOptions options;
    public final SessionInfo sessionInfo;
    public final ReadOnlyList sizes;
    public final ReadOnlyList values;

    public ProcessingConfig(ProcessingConfigBuilder builder) {
        // Each cast fails with ClassCastException when a field holds the wrong type, and null
        // values are kept as they are.
        this.info = (MetadataHolder) builder.metadata;
        this.sessionInfo = (SessionInfo) builder.session;
        this.sizes = (ReadOnlyList) builder.sizes;
        this.values = (ReadOnlyList) builder.values;
        this.options = (ProcessingOptions) builder.options;
    }
}
