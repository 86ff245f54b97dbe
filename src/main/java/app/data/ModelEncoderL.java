/*
 * Handler callback for ModelL values, shared through one INSTANCE that exists before the static
 * block runs. The static block builds seven chain builders tagged 1 to 7, each from the entry
 * appended before it.
 */
package app.data;

import app.util.MiscHelpers;
import app.util.RequestBuilder;
import chain.ChainFactory;
import encoding.HandlerCallback;
import encoding.HandlerContext;
import java.io.IOException;
import proto.ChainBuilder;

public final class ModelEncoderL implements HandlerCallback {
    public static final ModelEncoderL INSTANCE = new ModelEncoderL();

    static {
        ChainBuilder first = new ChainBuilder();
        first.tag = 1;
        // Every step sets the tag, builds and wraps the entry with ChainFactory.create, and
        // appends it to obtain the next builder.
        ChainBuilder second = RequestBuilder.append(ChainFactory.create(ChainEntry.class, first.build()));
        second.tag = 2;
        ChainBuilder third = RequestBuilder.append(ChainFactory.create(ChainEntry.class, second.build()));
        third.tag = 3;
        ChainBuilder fourth = RequestBuilder.append(ChainFactory.create(ChainEntry.class, third.build()));
        fourth.tag = 4;
        ChainBuilder fifth = RequestBuilder.append(ChainFactory.create(ChainEntry.class, fourth.build()));
        fifth.tag = 5;
        ChainBuilder sixth = RequestBuilder.append(ChainFactory.create(ChainEntry.class, fifth.build()));
        sixth.tag = 6;
        ChainBuilder seventh = RequestBuilder.append(ChainFactory.create(ChainEntry.class, sixth.build()));
        seventh.tag = 7;
        // The builder tagged 7 is the one whose built entry goes to makeUnmodifiableCopy, after
        // tags 1 to 6 have been appended in order.
        MiscHelpers.makeUnmodifiableCopy(ChainFactory.create(ChainEntry.class, seventh.build()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Casts require a ModelL value and a HandlerContext context, or they throw
        // ClassCastException.
        ModelL model = (ModelL) value;
        HandlerContext encoderContext = (HandlerContext) context;
        throw null;
    }
}
