/*
 * Describes a scroll axis with two suppliers, one for the current position and one for the
 * maximum, plus a flag for reverse scrolling.
 */
package compose.semantics;

public final class ScrollAxisRange {
    /**
     * Suppliers are kept instead of numbers, so each read calls them and sees the latest value.
     */
    public final kotlin.jvm.functions.Function0<Float> value;
    public final kotlin.jvm.functions.Function0<Float> maxValue;
    public final boolean reverseScrolling;

    public ScrollAxisRange(kotlin.jvm.functions.Function0<Float> value, kotlin.jvm.functions.Function0<Float> maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    @Override
    public String toString() {
        // Invokes both suppliers, so the text reflects the values at the moment it is called.
        return "ScrollAxisRange(value=" + ((Number) this.value.invoke()).floatValue() + ", maxValue=" + ((Number) this.maxValue.invoke()).floatValue() + ", reverseScrolling=" + this.reverseScrolling + ')';
    }
}
