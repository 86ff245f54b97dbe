/*
 * Read-only list over the first length slots of a shared Object array, with its start offset fixed
 * at 0. It hands out that array for bulk copies and checks the index and rejects null elements on
 * reads.
 */
package app.data;

import java.util.Objects;

public final class ArrayBackedList extends ReadOnlyList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);
    /**
     * Held by reference, not copied. Slots at and past length are never read by get and never
     * copied by copyIntoArray.
     */
    public final transient Object[] elements;
    public final transient int length;

    public ArrayBackedList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    /**
     * Copies length elements into target starting at offset and returns the next free position, so
     * offset 3 with length 4 returns 7.
     */
    @Override
    public final int copyIntoArray(int offset, Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        System.arraycopy(source, 0, target, offset, count);
        return offset + count;
    }

    @Override
    public final int endOffset() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
