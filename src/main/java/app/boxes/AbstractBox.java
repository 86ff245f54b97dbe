/*
 * Base for a length-prefixed box that writes itself to a FileChannel as a header followed by the
 * subclass's content and an optional extra buffer. The header holds the size and four-character
 * type, plus 16 more bytes for "uuid". Subclasses supply getContentSize and writeContent. getSize,
 * needs64BitSize and writeHeader each derive the size from those and from the parsed and
 * hasChildren flags, so they must agree for the written size to match the bytes. The constructor
 * sets both flags true, which selects the full write path.
 */
package app.boxes;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import boxio.WritableBox;
import boxutil.BoxTypes;
import app.data.AppUtils;

public abstract class AbstractBox implements WritableBox {
    public static final android.support.v4.media.a_2 LOG = android.support.v4.media.a_2.a(AbstractBox.class);
    public final String type;
    public boolean hasChildren;
    /**
     * Extra bytes written after writeContent's output; getSize and needs64BitSize both count its
     * limit, and null counts as zero.
     */
    public ByteBuffer content = null;

    public abstract long getContentSize();

    public abstract void writeContent(ByteBuffer byteBuffer);

    public boolean parsed;

    public AbstractBox(String type) {
        this.type = type;
        this.parsed = true;
        this.hasChildren = true;
    }

    @Override
    public final long getSize() {
        long contentSize = this.parsed ? this.hasChildren ? getContentSize() : 0 : -1;
        // The header grows from 8 to 16 bytes once content reaches 4294967288, where content plus
        // 8 would overflow 32 bits; "uuid" adds 16. Example: content 100, type "moov", no extra
        // buffer gives 108.
        return contentSize + ((((contentSize >= 4294967288L ? 8 : 0) + 8) + ("uuid".equals(this.type) ? 16 : 0)) + (this.content != null ? this.content.limit() : 0));
    }

    @Override
    public final void writeTo(FileChannel fc) throws IOException {
        if (!this.parsed) {
            ByteBuffer byteBuffer = ByteBuffer.allocate(((!needs64BitSize() ? 16 : 8) + ("uuid".equals(this.type) ? 16 : 0)));
            writeHeader(byteBuffer);
            fc.write((ByteBuffer) byteBuffer.rewind());
            throw null;
        } else if (!this.hasChildren) {
            ByteBuffer byteBuffer2 = ByteBuffer.allocate(((!needs64BitSize() ? 16 : 8) + ("uuid".equals(this.type) ? 16 : 0)));
            writeHeader(byteBuffer2);
            fc.write((ByteBuffer) byteBuffer2.rewind());
            throw null;
        } else {
            // The buffer is sized from getSize, so writeContent must put no more than
            // getContentSize bytes or ByteBuffer.put throws BufferOverflowException.
            ByteBuffer bb = ByteBuffer.allocate(AppUtils.toIntChecked(getSize()));
            writeHeader(bb);
            writeContent(bb);
            if (this.content != null) {
                // Rewinding copies the extra buffer from position zero to its limit, whatever
                // position earlier reads left it at.
                this.content.rewind();
                while (this.content.remaining() > 0) {
                    bb.put(this.content);
                }
            }
            fc.write((ByteBuffer) bb.rewind());
        }
    }

    public final void writeHeader(ByteBuffer byteBuffer) {
        // When needs64BitSize reports the total fits, a 4-byte size precedes the type; otherwise
        // the size field holds 1 and the real size follows the type as 8 bytes.
        if (needs64BitSize()) {
            byteBuffer.putInt((int) getSize());
            byteBuffer.put(BoxTypes.toBytes(this.type));
        } else {
            byteBuffer.putInt((int) 1);
            byteBuffer.put(BoxTypes.toBytes(this.type));
            byteBuffer.putLong(getSize());
        }
        if ("uuid".equals(this.type)) {
            byteBuffer.put((byte[]) null);
        }
    }

    // true when the whole box still fits a 32-bit size field
    public final boolean needs64BitSize() {
        int sizeOfHeader = 8;
        if ("uuid".equals(this.type)) {
            sizeOfHeader = 8 + 16;
        }
        if (!this.parsed) {
            return sizeOfHeader + -1L < 4294967296L;
        }
        if (!this.hasChildren) {
            throw null;
        }
        // Example: content 4294967000 with an 8-byte header gives 4294967008, below 2^32, so the
        // 4-byte size form is chosen.
        return getContentSize() + (this.content != null ? this.content.limit() : 0) + sizeOfHeader < 4294967296L;
    }

    /**
     * Both methods are synchronized on the box, so concurrent callers reach mapContent one at a
     * time.
     */
    public final synchronized void parseDetails() {
        mapContent();
        LOG.c("parsing details of " + this.type);
    }

    public final synchronized void mapContent() {
        if (this.parsed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            LOG.c("mem mapping " + this.type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        throw null;
    }

    @Override
    public final void release() {
    }
}
