/*
 * Keeps one shared handler instance and, at class load, creates two ChainEntry objects through
 * ChainFactory: index 1 goes to ChainSteps.add, index 2 to MiscHelpers.makeUnmodifiableCopy.
 */
package app.data;

import app.util.RequestBuilder;
import factory.ChainFactory;
import handler.HandlerCallback;
import handler.HandlerContext;
import java.io.IOException;
import util.ChainSteps;
import app.util.MiscHelpers;

public final class ChainHandlerTwoC implements HandlerCallback {
    public static final ChainHandlerTwoC INSTANCE = new ChainHandlerTwoC();

    // One chain entry per index, 1 through 2.
    static {
        RequestBuilder builder = new RequestBuilder();
        builder.index = 1;
        // Index 2 is set on the builder ChainSteps.add returns, not the one created above.
        builder = ChainSteps.add(ChainFactory.create(ChainEntry.class, builder.build()));
        builder.index = 2;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, builder.build()));
    }

    @Override
    public final void handle(Object requestI, Object context) throws IOException {
        // The first argument must be a RequestTypeI, or the cast throws ClassCastException.
        RequestTypeI requestTypeI = (RequestTypeI) requestI;
        HandlerContext handlerContext = (HandlerContext) context;
        throw null;
    }
}
