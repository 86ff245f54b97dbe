package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreatorB implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int value = SafeParcelReader.t(source);
        String str = null, str2 = null, str3 = null, str4 = null,
                str5 = null, str6 = null, str7 = null;
        // Reads fields by id until the end of the object; unknown ids are skipped.
        while (source.dataPosition() < value) {
            int i = source.readInt();
            switch ((char) i) {
                case '\u0001':
                    str = SafeParcelReader.f(source, i);
                    break;
                case '\u0002':
                    str2 = SafeParcelReader.f(source, i);
                    break;
                case '\u0003':
                    str3 = SafeParcelReader.f(source, i);
                    break;
                case '\u0004':
                    str4 = SafeParcelReader.f(source, i);
                    break;
                case '\u0005':
                    str5 = SafeParcelReader.f(source, i);
                    break;
                case '\u0006':
                    str6 = SafeParcelReader.f(source, i);
                    break;
                case '\u0007':
                    str7 = SafeParcelReader.f(source, i);
                    break;
                default:
                    SafeParcelReader.s(source, i);
                    break;
            }
        }
        SafeParcelReader.j(source, value);
        return new SafeParcelText(str, str2, str3, str4, str5, str6, str7);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelText[size];
    }
}
