/*
 * Singleton encoder callback for XfRecord. Its class setup builds five ChainEntry instances, each
 * from a builder derived from the previous entry through RequestBuilder.nextBuilder, and passes
 * the last entry to MiscHelpers.makeUnmodifiableCopy.
 */
package app.data;

import app.chain.ChainBuilder;
import app.encoding.HandlerCallback;
import app.encoding.HandlerContext;
import app.factory.ChainFactory;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import java.io.IOException;

public final class XfEncoder implements HandlerCallback {
    public static final XfEncoder INSTANCE = new XfEncoder();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        ChainBuilder second = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        ChainBuilder third = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, second.build()));
        // The tags run 1, 2, 4, 5, 6, so no entry here carries tag 3 and the fifth entry carries
        // tag 6.
        third.tag = 4;
        ChainBuilder fourth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, third.build()));
        fourth.tag = 5;
        ChainBuilder fifth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, fourth.build()));
        fifth.tag = 6;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, fifth.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts run before the throw, so a wrong argument type raises ClassCastException.
        XfRecord record = (XfRecord) obj;
        HandlerContext context = (HandlerContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }
}
