/*
 * Singleton encoder callback for XgRecord. Its class setup builds five ChainEntry instances tagged
 * 1 to 5, each from a builder that RequestBuilder.nextBuilder derives from the previous entry, and
 * passes the last entry to MiscHelpers.makeUnmodifiableCopy.
 */
package app.data;

import app.chain.ChainBuilder;
import app.encoding.HandlerCallback;
import app.encoding.HandlerContext;
import app.factory.ChainFactory;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import java.io.IOException;

public final class XgEncoder implements HandlerCallback {
    public static final XgEncoder INSTANCE = new XgEncoder();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        // Each new builder depends on the entry just built, so the order of these steps sets the
        // order of the entries.
        ChainBuilder second = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        ChainBuilder third = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, second.build()));
        third.tag = 3;
        ChainBuilder fourth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, third.build()));
        fourth.tag = 4;
        ChainBuilder fifth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, fourth.build()));
        fifth.tag = 5;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, fifth.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts run before the throw, so a wrong argument type raises ClassCastException.
        XgRecord record = (XgRecord) obj;
        HandlerContext context = (HandlerContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }
}
