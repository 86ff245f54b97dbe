/*
 * Handler callback for ModelD values exposed as one INSTANCE. The class initializer builds two
 * chain builders, tagged 1 and 2.
 */
package app.data;

import app.util.MiscHelpers;
import app.util.RequestBuilder;
import chain.ChainFactory;
import encoding.HandlerCallback;
import encoding.HandlerContext;
import java.io.IOException;
import proto.ChainBuilder;

public final class ModelEncoderD implements HandlerCallback {
    public static final ModelEncoderD INSTANCE = new ModelEncoderD();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        // Appending the tag-1 entry yields the second builder, whose built entry goes to
        // makeUnmodifiableCopy.
        ChainBuilder second = RequestBuilder.append(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, second.build()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any type other than ModelD throws ClassCastException at this cast.
        ModelD model = (ModelD) value;
        HandlerContext encoderContext = (HandlerContext) context;
        throw null;
    }
}
