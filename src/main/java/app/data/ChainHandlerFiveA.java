/*
 * Keeps one shared handler instance and, at class load, creates ChainEntry objects through
 * ChainFactory for indexes 1 to 5; the first four go to ChainSteps.add and the fifth to
 * MiscHelpers.makeUnmodifiableCopy.
 */
package app.data;

import app.util.RequestBuilder;
import factory.ChainFactory;
import handler.HandlerCallback;
import handler.HandlerContext;
import java.io.IOException;
import util.ChainSteps;
import app.util.MiscHelpers;

public final class ChainHandlerFiveA implements HandlerCallback {
    public static final ChainHandlerFiveA INSTANCE = new ChainHandlerFiveA();

    // One chain entry per index, 1 through 5.
    static {
        RequestBuilder builder = new RequestBuilder();
        builder.index = 1;
        // The returned builder replaces the local one, so index 2 is set on what ChainSteps.add
        // handed back.
        builder = ChainSteps.add(ChainFactory.create(ChainEntry.class, builder.build()));
        builder.index = 2;
        builder = ChainSteps.add(ChainFactory.create(ChainEntry.class, builder.build()));
        builder.index = 3;
        builder = ChainSteps.add(ChainFactory.create(ChainEntry.class, builder.build()));
        builder.index = 4;
        builder = ChainSteps.add(ChainFactory.create(ChainEntry.class, builder.build()));
        builder.index = 5;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, builder.build()));
    }

    @Override
    public final void handle(Object requestA, Object context) throws IOException {
        // A request of another type fails this cast with ClassCastException.
        RequestTypeA requestTypeA = (RequestTypeA) requestA;
        HandlerContext handlerContext = (HandlerContext) context;
        throw null;
    }
}
