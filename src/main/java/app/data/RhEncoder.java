/*
 * Singleton encoder callback for RhRecord. Its class setup builds two ChainEntry instances tagged
 * 1 and 2, with the second builder derived from the first entry through
 * RequestBuilder.nextBuilder, and passes the last entry to MiscHelpers.makeUnmodifiableCopy.
 */
package app.data;

import app.chain.ChainBuilder;
import app.encoding.HandlerCallback;
import app.encoding.HandlerContext;
import app.factory.ChainFactory;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import java.io.IOException;

public final class RhEncoder implements HandlerCallback {
    public static final RhEncoder INSTANCE = new RhEncoder();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        ChainBuilder second = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, second.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Wrong argument types fail at these casts before the throw is reached.
        RhRecord record = (RhRecord) obj;
        HandlerContext context = (HandlerContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }
}
