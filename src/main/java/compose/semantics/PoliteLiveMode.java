/*
 * Value type for the polite live mode. Every instance equals every other.
 */
package compose.semantics;

public final class PoliteLiveMode {
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PoliteLiveMode)) {
            return false;
        }
        ((PoliteLiveMode) o).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant because all instances are equal, which keeps it consistent with
        // equals.
        return Integer.hashCode(0);
    }

    @Override
    public String toString() {
        return "Polite";
    }
}
