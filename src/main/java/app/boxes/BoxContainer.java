/*
 * Keeps an ordered list of child boxes that it can total by size and write to a FileChannel in
 * sequence. It also acts as a one-item Iterator over the next field, with EOF as the end marker.
 * next() hands back the buffered box and clears the slot. When hasNext or next finds the slot
 * empty, next is set to EOF, which both methods then treat as the end.
 */
package app.boxes;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import boxio.WritableBox;

public class BoxContainer implements Iterator, Closeable {
    /**
     * Sentinel with no content; next is compared to it by identity to detect an exhausted
     * iterator.
     */
    public static final AbstractBox EOF = new AbstractBox("eof ") {
        @Override
        public final long getContentSize() {
            return 0;
        }

        @Override
        public final void writeContent(ByteBuffer byteBuffer) {}

    };

    static {
        android.support.v4.media.a_2.a(BoxContainer.class);
    }

    public WritableBox next = null;
    public ArrayList children = new ArrayList();

    @Override
    public void close() throws IOException {
        throw null;
    }

    public final long getContainerSize() {
        long size = 0;
        // Sum of each child's getSize; an empty list gives 0.
        for (int i = 0; i < this.children.size(); i++) {
            size += ((WritableBox) this.children.get(i)).getSize();
        }
        return size;
    }

    public final void writeChildren(FileChannel fc) throws IOException {
        // Children reach the channel in the order addBox added them.
        for (WritableBox box : (ArrayList<WritableBox>) children) {
            box.writeTo(fc);
        }
    }

    public final void addBox (final WritableBox b) {
        if (b != null) {
            // Copying before adding leaves any list obtained earlier from children unchanged. Null
            // boxes are skipped; a box added twice is kept and counted twice.
            this.children = new ArrayList(this.children);
            b.release();
            this.children.add(b);
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.next == EOF) {
            return false;
        }
        if (this.next != null) {
            return true;
        }
        // nothing is buffered, so the end has been reached
        try {
            // Here next is null, so the throw is always taken and the catch records the end; later
            // calls return at the first check.
            if (this.next == null || this.next == EOF) {
                this.next = EOF;
                throw new NoSuchElementException();
            }
            return true;
        } catch (NoSuchElementException e) {
            this.next = EOF;
            return false;
        }
    }

    @Override
    public final Object next () {
        if (this.next == null || this.next == EOF) {
            this.next = EOF;
            throw new NoSuchElementException();
        } else {
            WritableBox next = this.next;
            this.next = null;
            return next;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(getClass().getSimpleName()).append("[");
        // Children are joined with ';' inside the simple class name, e.g. two children of a
        // FreeBox print as FreeBox[x;y]; an empty container gives Name[].
        for (int i = 0; i < this.children.size(); i++) {
            if (i > 0) {
                buffer.append(";");
            }
            buffer.append(((WritableBox) this.children.get(i)).toString());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
