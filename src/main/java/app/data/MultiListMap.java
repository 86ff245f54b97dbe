package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/** Multimap that keeps the values of each key in a list. */
public class MultiListMap
        extends InternetDialogListener implements ListValuedMultimap {

  /** Returns a list view of the values stored under the given key. */
  @Override
  public final List wrapList(Object key) {
    // For an absent key, a new list is wrapped but not put into the map here.
    List<Object> list = (List) secondaryPortConfigsMap.get(key);
    if (list == null) {
      list = new ArrayList<>(3);
    }
    // A new ArrayList is RandomAccess, so absent keys always take the first branch.
    return (list instanceof RandomAccess) ? new RandomAccessListWrapper(this, key, list, null)
                                          : new ParseResponseClickListener(this, key, list, null);
  }

  public MultiListMap(BackingStore backingMapSupplier) {
    super(backingMapSupplier);
  }
}
