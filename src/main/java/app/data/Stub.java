/*
 * Final class whose equals and hashCode both throw NullPointerException when called.
 */
package app.data;

public final class Stub {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
