/*
 * Singleton encoder callback for RdRecord. Its class setup builds one ChainEntry tagged 1 and
 * passes it to MiscHelpers.makeUnmodifiableCopy.
 */
package app.data;

import app.chain.ChainBuilder;
import app.encoding.HandlerCallback;
import app.encoding.HandlerContext;
import app.factory.ChainFactory;
import app.util.MiscHelpers;
import java.io.IOException;

public final class RdEncoder implements HandlerCallback {
    public static final RdEncoder INSTANCE = new RdEncoder();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, first.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Wrong argument types fail at these casts with ClassCastException before the throw is
        // reached.
        RdRecord record = (RdRecord) obj;
        HandlerContext context = (HandlerContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }
}
