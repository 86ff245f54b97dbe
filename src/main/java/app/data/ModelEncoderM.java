/*
 * Handler callback for ModelM values with one shared INSTANCE. Its static block builds two chain
 * builders, tagged 1 and 2.
 */
package app.data;

import app.util.MiscHelpers;
import app.util.RequestBuilder;
import chain.ChainFactory;
import encoding.HandlerCallback;
import encoding.HandlerContext;
import java.io.IOException;
import proto.ChainBuilder;

public final class ModelEncoderM implements HandlerCallback {
    public static final ModelEncoderM INSTANCE = new ModelEncoderM();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        // The entry built with tag 1 is appended, and that returns the builder tagged 2.
        ChainBuilder second = RequestBuilder.append(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, second.build()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be a ModelM, or this cast throws ClassCastException.
        ModelM model = (ModelM) value;
        HandlerContext encoderContext = (HandlerContext) context;
        throw null;
    }
}
