/*
 * Rebuilds a SafeStrings object from a parcel by reading tagged fields until an end position,
 * keeping up to fourteen strings. Each loop step reads one int header and picks the target slot
 * from its low 16 bits, then lets SafeParcelReader.f read the string for that header.
 * SafeParcelReader.j runs once after the loop with the same end value, and then the fourteen
 * strings go to the constructor in field order.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeStringsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is taken before any header is read, and the loop below runs while the data position
        // is less than it.
        int end = SafeParcelReader.t(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        String eighth = null;
        String ninth = null;
        String tenth = null;
        String eleventh = null;
        String twelfth = null;
        String thirteenth = null;
        String fourteenth = null;
        // Missing fields stay null, and when a field id appears twice the later value wins.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, so header 0x12340003 selects field 3.
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.f(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.f(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.f(parcel, header);
                    break;
                case 4:
                    fourth = SafeParcelReader.f(parcel, header);
                    break;
                case 5:
                    fifth = SafeParcelReader.f(parcel, header);
                    break;
                case 6:
                    sixth = SafeParcelReader.f(parcel, header);
                    break;
                case 7:
                    seventh = SafeParcelReader.f(parcel, header);
                    break;
                case 8:
                    eighth = SafeParcelReader.f(parcel, header);
                    break;
                case 9:
                    ninth = SafeParcelReader.f(parcel, header);
                    break;
                case 10:
                    tenth = SafeParcelReader.f(parcel, header);
                    break;
                case 11:
                    eleventh = SafeParcelReader.f(parcel, header);
                    break;
                case 12:
                    twelfth = SafeParcelReader.f(parcel, header);
                    break;
                case 13:
                    thirteenth = SafeParcelReader.f(parcel, header);
                    break;
                case 14:
                    fourteenth = SafeParcelReader.f(parcel, header);
                    break;
                // Any id outside 1 to 14, including 0, goes to SafeParcelReader.s instead of being
                // stored.
                default:
                    SafeParcelReader.s(parcel, header);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        return new SafeStrings(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as SafeStrings so that callers receive a correctly typed array of the requested
        // size.
        return new SafeStrings[size];
    }
}
