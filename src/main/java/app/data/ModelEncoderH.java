/*
 * Handler callback for ModelH values, with one shared INSTANCE. Its static block builds a single
 * chain builder tagged 1, with no append step.
 */
package app.data;

import app.util.MiscHelpers;
import chain.ChainFactory;
import encoding.HandlerCallback;
import encoding.HandlerContext;
import java.io.IOException;
import proto.ChainBuilder;

public final class ModelEncoderH implements HandlerCallback {
    public static final ModelEncoderH INSTANCE = new ModelEncoderH();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, first.build()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // These casts throw ClassCastException unless value is a ModelH and context a
        // HandlerContext.
        ModelH model = (ModelH) value;
        HandlerContext encoderContext = (HandlerContext) context;
        throw null;
    }
}
