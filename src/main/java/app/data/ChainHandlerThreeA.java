/*
 * Keeps one shared handler instance and, at class load, creates ChainEntry objects through
 * ChainFactory for indexes 1 to 3; the first two go to ChainSteps.add and the third to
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

public final class ChainHandlerThreeA implements HandlerCallback {
    public static final ChainHandlerThreeA INSTANCE = new ChainHandlerThreeA();

    // One chain entry per index, 1 through 3.
    static {
        RequestBuilder builder = new RequestBuilder();
        builder.index = 1;
        // The returned builder replaces the local one before index 2 is set.
        builder = ChainSteps.add(ChainFactory.create(ChainEntry.class, builder.build()));
        builder.index = 2;
        builder = ChainSteps.add(ChainFactory.create(ChainEntry.class, builder.build()));
        builder.index = 3;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, builder.build()));
    }

    @Override
    public final void handle(Object listener, Object context) throws IOException {
        // The first argument must be a FetchSessionTimeoutListener.
        FetchSessionTimeoutListener fetchListener = (FetchSessionTimeoutListener) listener;
        HandlerContext handlerContext = (HandlerContext) context;
        throw null;
    }
}
