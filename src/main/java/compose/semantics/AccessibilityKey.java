/*
 * Identifies a semantics property by name and carries a merge value and a required flag.
 * Constructors default the merge value to DefaultMergePolicy.instance.
 */
package compose.semantics;

public final class AccessibilityKey<T> {
    public final String name;
    public boolean required;
    public final ti.o_2<T, T, T> merge;

    public AccessibilityKey(String name) {
        this(name, (ti.o_2<? super T, ? super T, ? extends T>) DefaultMergePolicy.instance);
    }

    public AccessibilityKey(String name, ti.o_2<? super T, ? super T, ? extends T> merge) {
        this.name = name;
        // Unchecked cast from the wildcard type; the caller must pass a value fitting T.
        this.merge = (ti.o_2<T, T, T>) merge;
    }

    // Creates a required key; the int argument is not read
    public AccessibilityKey(String name, int ignored) {
        this(name);
        this.required = true;
    }

    public AccessibilityKey(String name, boolean required, ti.o_2<? super T, ? super T, ? extends T> merge) {
        this(name, merge);
        // required is set after delegation, overriding the false it starts with.
        this.required = required;
    }

    @Override
    public String toString() {
        // Only the name is printed, so keys with equal names print alike.
        return "AccessibilityKey: " + this.name;
    }
}
