/*
 * Singleton encoder callback for CiRecord objects. Its class setup builds eleven ChainEntry
 * instances tagged 1 through 11. Each step builds the current ChainBuilder and wraps the result
 * with ChainFactory.create for ChainEntry, then asks RequestBuilder.nextBuilder for the next
 * builder, so the order of these steps fixes the order of the entries. The last entry is handed to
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

public final class CiEncoder implements HandlerCallback {
    public static final CiEncoder INSTANCE = new CiEncoder();

    static {
        // Only the first builder is created directly, and every later one comes from the entry
        // built just before it.
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        ChainBuilder second = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        ChainBuilder third = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, second.build()));
        third.tag = 3;
        ChainBuilder fourth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, third.build()));
        fourth.tag = 4;
        ChainBuilder fifth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, fourth.build()));
        fifth.tag = 5;
        ChainBuilder sixth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, fifth.build()));
        sixth.tag = 6;
        ChainBuilder seventh = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, sixth.build()));
        seventh.tag = 7;
        ChainBuilder eighth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, seventh.build()));
        eighth.tag = 8;
        ChainBuilder ninth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, eighth.build()));
        ninth.tag = 9;
        ChainBuilder tenth = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, ninth.build()));
        tenth.tag = 10;
        ChainBuilder eleventh = RequestBuilder.nextBuilder(ChainFactory.create(ChainEntry.class, tenth.build()));
        eleventh.tag = 11;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, eleventh.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts run before the throw, so an argument of the wrong type fails here with
        // ClassCastException, while null arguments pass.
        CiRecord record = (CiRecord) obj;
        HandlerContext context = (HandlerContext) obj2;
        // Always throws a NullPointerException.
        throw null;
    }
}
