package app.data;

/** Argument checks. */
public final class ArgumentChecks {

  /**
   * Checks that a value is non-negative.
   *
   * @param value the value to check
   * @param valueName the name to print as the argument in the exception
   * @throws IllegalArgumentException if {@code value} is negative
   */
  public static void checkNonNegative(int value, String valueName) {
    // Zero passes. For example, value -1 with name "n" throws "n cannot be negative but was: -1".
    if (value < 0) {
      throw new IllegalArgumentException(valueName + " cannot be negative but was: " + value);
    }
  }
}
