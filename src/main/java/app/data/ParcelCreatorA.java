package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreatorA implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int value = SafeParcelReader.t(source);
        String str = null;
        int field2 = 0; int field3 = 0; int field4 = 0; int field5 = 0; int field6 = 0; int field7 = 0; boolean flag = false;
        // Reads fields by id until the end of the object; unknown ids are skipped.
        while (source.dataPosition() < value) {
            int i = source.readInt();
            switch ((char) i) {
                case '\u0002':
                    field2 = SafeParcelReader.o(source, i);
                    break;
                case '\u0003':
                    field3 = SafeParcelReader.o(source, i);
                    break;
                case '\u0004':
                    field4 = SafeParcelReader.o(source, i);
                    break;
                case '\u0005':
                    field5 = SafeParcelReader.o(source, i);
                    break;
                case '\u0006':
                    field6 = SafeParcelReader.o(source, i);
                    break;
                case '\u0007':
                    field7 = SafeParcelReader.o(source, i);
                    break;
                case '\b':
                    flag = SafeParcelReader.k(source, i);
                    break;
                case '\t':
                    str = SafeParcelReader.f(source, i);
                    break;
                default:
                    SafeParcelReader.s(source, i);
                    break;
            }
        }
        SafeParcelReader.j(source, value);
        return new SafeParcelValue(field2, field3, field4, field5, field6, field7, flag, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelValue[size];
    }
}
