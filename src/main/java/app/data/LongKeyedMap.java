/*
 * Interface for a map-like type that offers a Map form, its entries, and an entry check taking a
 * Long value.
 */
package app.data;

import java.util.Map;
import java.util.Set;

public interface LongKeyedMap {
  Map asMap();

  boolean containsEntry(Object unfilteredKey, Long filteredValue);

  Set entries();
}
