/*
 * Handler callback for ModelO values with one shared INSTANCE. Its static block builds three
 * chained builders tagged 1 to 3.
 */
package app.data;

import app.util.MiscHelpers;
import app.util.RequestBuilder;
import chain.ChainFactory;
import encoding.HandlerCallback;
import encoding.HandlerContext;
import java.io.IOException;
import proto.ChainBuilder;

public final class ModelEncoderO implements HandlerCallback {
    public static final ModelEncoderO INSTANCE = new ModelEncoderO();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        // Each built entry is wrapped as a ChainEntry and appended, and the returned builder takes
        // the next tag.
        ChainBuilder second = RequestBuilder.append(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        ChainBuilder third = RequestBuilder.append(ChainFactory.create(ChainEntry.class, second.build()));
        third.tag = 3;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, third.build()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // These casts require a ModelO value and a HandlerContext context.
        ModelO model = (ModelO) value;
        HandlerContext encoderContext = (HandlerContext) context;
        throw null;
    }
}
