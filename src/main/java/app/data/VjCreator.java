/*
 * Rebuilds a VjRecord from a parcel until an end position. It reads an int from field 1 and
 * strings from fields 2 to 4, and passes any other field id to SafeParcelReader.s.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VjCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String firstText = null;
        String secondText = null;
        // Stays 0 if field 1 never appears, and the text fields stay null when absent.
        int number = 0;
        String thirdText = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                number = SafeParcelReader.o(parcel, header);
            } else if (fieldId == 2) {
                firstText = SafeParcelReader.f(parcel, header);
            } else if (fieldId == 3) {
                secondText = SafeParcelReader.f(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.s(parcel, header);
            } else {
                thirdText = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        // The constructor order differs from the wire order, because field 1 arrives first but is
        // passed last.
        return new VjRecord(firstText, secondText, thirdText, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VjRecord[size];
    }
}
