/*
 * Rebuilds a StringPairEntry from a Parcel, reading id 2 and id 3 as strings and id 4 as an int
 * code until the end position is reached.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creates {@link StringPairEntry} instances from a {@link Parcel}. */
public final class StringPairEntryCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.t(parcel);
    String firstText = null;
    String secondText = null;
    int code = 0;
    while (parcel.dataPosition() < validate) {
      int header = parcel.readInt();
      // There is no case for id 1, so a field with that id goes to the default branch like any
      // unknown id.
      switch ((char) header) {
        case 2:
          firstText = SafeParcelReader.f(parcel, header);
          break;
        case 3:
          secondText = SafeParcelReader.f(parcel, header);
          break;
        case 4:
          code = SafeParcelReader.o(parcel, header);
          break;
        default:
          SafeParcelReader.s(parcel, header);
          break;
      }
    }
    SafeParcelReader.j(parcel, validate);
    // Ids missing from the parcel leave the strings null and the code 0.
    return new StringPairEntry(firstText, secondText, code);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StringPairEntry[size];
  }
}
