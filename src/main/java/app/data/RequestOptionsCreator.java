/*
 * Rebuilds a RequestOptions from a Parcel. It reads field headers until it reaches the end
 * position returned by the opening call, keeping field 1 as an int code and field 2 as a flag.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creates {@link RequestOptions} instances from a {@link Parcel}. */
public final class RequestOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.t(parcel);
    int code = 0;
    // Fields that are absent from the parcel keep these defaults, 0 and false.
    boolean flag = false;
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id, so a header whose low
      // 16 bits are 2 selects the flag.
      switch ((char) readHeader) {
        case 1:
          code = SafeParcelReader.o(parcel, readHeader);
          break;
        case 2:
          flag = SafeParcelReader.k(parcel, readHeader);
          break;
        // Ids other than 1 and 2 land here, and the header is passed on so the loop can move past
        // the field.
        default:
          SafeParcelReader.s(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.j(parcel, validate);
    return new RequestOptions(code, flag);
  }

  @Override
  public final Object[] newArray(int size) {
    return new RequestOptions[size];
  }
}
