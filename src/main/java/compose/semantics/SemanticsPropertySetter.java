/*
 * Sets a value under an AccessibilityKey, with the key's type parameter tying the value's type to
 * the key.
 */
package compose.semantics;

public interface SemanticsPropertySetter {
    <T> void setProperty(AccessibilityKey<T> key, T value);
}
