/*
 * Rebuilds a SafeParcelBundle from a Parcel. Ids 1 to 6 fill six ints, id 7 a flag and id 8 a
 * string, taken in whatever order they appear until the end position from the opening call is
 * reached.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creates {@link SafeParcelBundle} instances from a {@link Parcel}. */
public final class SafeParcelBundleCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    boolean flag = false;
    String text = null;
    int sixth = 0;
    int fifth = 0;
    int fourth = 0;
    int third = 0;
    int second = 0;
    // Absent fields stay 0, false or null. For example, a parcel carrying only ids 1 and 8 yields
    // first and text set, with everything else at its default.
    int first = 0;
    int validate = SafeParcelReader.t(parcel);
    while (parcel.dataPosition() < validate) {
      int header = parcel.readInt();
      // Only the low 16 bits of the header select the case.
      switch ((char) header) {
        case 1:
          first = SafeParcelReader.o(parcel, header);
          break;
        case 2:
          second = SafeParcelReader.o(parcel, header);
          break;
        case 3:
          third = SafeParcelReader.o(parcel, header);
          break;
        case 4:
          fourth = SafeParcelReader.o(parcel, header);
          break;
        case 5:
          fifth = SafeParcelReader.o(parcel, header);
          break;
        case 6:
          sixth = SafeParcelReader.o(parcel, header);
          break;
        case 7:
          flag = SafeParcelReader.k(parcel, header);
          break;
        case 8:
          text = SafeParcelReader.f(parcel, header);
          break;
        default:
          SafeParcelReader.s(parcel, header);
          break;
      }
    }
    SafeParcelReader.j(parcel, validate);
    // The arguments go first through sixth, then flag and text, which is the reverse of the
    // declaration order above.
    return new SafeParcelBundle(first, second, third, fourth, fifth, sixth, flag, text);
  }

  @Override
  public final Object[] newArray(int size) {
    // Required by Parcelable.Creator: returns a SafeParcelBundle array of the given size with all
    // slots null.
    return new SafeParcelBundle[size];
  }
}
