/*
 * Singleton encoder callback for U2Record. Its class setup links three ChainEntry instances tagged
 * 1 to 3, taking each next builder from the entry before it, and passes the last entry to
 * MiscHelpers.makeUnmodifiableCopy.
 */
package app.data;

import app.chain.ChainBuilder;
import app.encoding.HandlerCallback;
import app.encoding.HandlerContext;
import app.factory.ChainFactory;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import java.io.IOException;

public final class U2Encoder implements HandlerCallback {
    public static final U2Encoder INSTANCE = new U2Encoder();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        ChainBuilder second = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        ChainBuilder third = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, second.build()));
        third.tag = 3;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, third.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts come first, so an argument that is not a U2Record raises ClassCastException
        // instead.
        U2Record record = (U2Record) obj;
        HandlerContext context = (HandlerContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }
}
