/*
 * Container box whose serialized form is a header, built from its four-character type and total
 * size, followed by each child box written in order.
 */
package app.boxes;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import boxio.WritableBox;

public class FreeBox extends BoxContainer implements WritableBox {
    public final String type;

    public FreeBox (String type) {
        this.type = type;
    }

    @Override
    public long getSize() {
        long size = this.getContainerSize();
        // The header is 8 bytes, or 16 once children plus 8 reach 2^32; 100 bytes of children give
        // 108.
        return size + (size + 8 >= 4294967296L ? 16 : 8);
    }

    @Override
    public void writeTo(FileChannel fc) throws IOException {
        fc.write(this.buildHeader());
        super.writeChildren(fc);
    }

    public final ByteBuffer buildHeader() {
        byte[] bs;
        ByteBuffer header;
        // Large form: big-endian size field 1, type bytes at 4 to 7, then the 64-bit size at
        // offset 8. The type must encode to at least four bytes; any further bytes are dropped.
        if (this.getSize() >= 4294967296L) {
            bs = new byte[16];
            bs[3] = 1;
            bs[4] = this.type.getBytes()[0];
            bs[5] = this.type.getBytes()[1];
            bs[6] = this.type.getBytes()[2];
            bs[7] = this.type.getBytes()[3];
            header = ByteBuffer.wrap(bs);
            header.position(8);
            header.putLong(this.getSize());
        } else {
            bs = new byte[8];
            bs[4] = this.type.getBytes()[0];
            bs[5] = this.type.getBytes()[1];
            bs[6] = this.type.getBytes()[2];
            bs[7] = this.type.getBytes()[3];
            header = ByteBuffer.wrap(bs);
            // ByteBuffer is big-endian by default, so this fills bytes 0 to 3 ahead of the type.
            header.putInt((int)this.getSize());
        }
        header.rewind();
        return header;
    }

    @Override
    public final void release() {
    }
}
